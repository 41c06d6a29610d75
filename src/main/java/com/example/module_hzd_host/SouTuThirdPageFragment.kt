/*
 * Acts as a menu of image tools, where each of ten tap targets in the bound layout starts one
 * feature. Every handler first passes its action as a callback to AdUtils.checkFunction, and six
 * of them also nest that action inside JtXXPermissions.requestGallery. Four handlers open a
 * PictureSelector gallery limited to one image with no camera tile. They then hand the chosen file
 * either to an image editor route through ARouter or to a local activity through an Intent extra.
 * The rest open their screens directly with navigateTo, an ARouter path or a separate photo
 * selector.
 */
package com.example.module_hzd_host

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.jalreto.lib_koutu.activity.PhotoHandleActivity
import com.example.module_hzd_host.activity.FwLongPuzzleActivity
import com.example.module_hzd_host.activity.HpVideoImgToGifActivity
import com.example.module_hzd_host.activity.ImgTextActivity
import com.example.module_hzd_host.activity.VagueActivity
import com.example.module_hzd_host.databinding.FragmentSoutuThirdpageBinding
import com.fenghuajueli.lib_pictureselect.PhotoSelectorBuilder
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.GlideEngine
import com.torvato.lib_base.utils.JtXXPermissions
import com.cyredex.module_itjs_widget.xiaozujian.page.zhaopian.ZhaopianActivity
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class SouTuThirdPageFragment: BaseMvvmFragment<FragmentSoutuThirdpageBinding, BaseViewModel>() {

    override fun initLayout(): Int {
        return R.layout.fragment_soutu_thirdpage
    }

    override fun initBR(): Int {
        return 0
    }

    /**
     * Only wires click listeners here, so nothing launches until a tab is tapped, and each tap
     * builds its selector from scratch.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        //单图编辑
        binding.tvTab1.setOnClickListener {
            // The whole tool launch is passed in as a callback, so whether and when the picker
            // opens is decided inside AdUtils.checkFunction.
            AdUtils.checkFunction(requireContext()){
                JtXXPermissions.requestGallery(requireContext()){
                    // Min and max select are both 1, so onResult reads result[0] as the single
                    // picked image without a size check.
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .isDisplayCamera(false).forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {

                                // Sends only uri, the picked image's path. ivTab1 and ivTab6 use
                                // this same route but add a type extra, so this is the one launch
                                // of it without type.
                                ARouter.getInstance().build("/imageeditor/route/ACTIVITY_IMAGE_EDITOR")
                                    .withString("uri", result[0].path)
                                    .navigation()

                            }
                            // Cancelling the picker does nothing, and this screen stays as it was.
                            override fun onCancel() {

                            }
                        })
                }
            }

        }

        //长图拼接
        binding.tvTab2.setOnClickListener {
            AdUtils.checkFunction(requireContext()){
                JtXXPermissions.requestGallery(requireContext()){
                    // No picker is opened here, and the gallery request only gates opening
                    // FwLongPuzzleActivity.
                    navigateTo(FwLongPuzzleActivity::class.java)
                }
            }

        }

        //图片虚化
        binding.tvTab3.setOnClickListener {
            AdUtils.checkFunction(requireContext()){
                JtXXPermissions.requestGallery(requireContext()){
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .isDisplayCamera(false).forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {
                                // Unlike the editor routes, this passes realPath rather than path,
                                // under the key vague.
                                startActivity(Intent(activity, VagueActivity::class.java).
                                putExtra("vague", result[0].realPath))
                            }
                            override fun onCancel() {

                            }
                        })
                }
            }

        }

        //视频转GIF
        binding.tvTab4.setOnClickListener {
            AdUtils.checkFunction(requireContext()){
                // Video to GIF skips the gallery request and opens its activity as soon as the
                // check callback runs.
                navigateTo(HpVideoImgToGifActivity::class.java) }
        }

        //图片贴纸
        binding.ivTab1.setOnClickListener {
            AdUtils.checkFunction(requireContext()){
                JtXXPermissions.requestGallery(requireContext()){
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .isDisplayCamera(false).forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {

                                // Reuses the editor route from tvTab1 and adds type "贴纸", which is
                                // the only difference between the two launches.
                                ARouter.getInstance().build("/imageeditor/route/ACTIVITY_IMAGE_EDITOR")
                                    .withString("uri", result[0].path)
                                    .withString("type", "贴纸")
                                    .navigation()

                            }
                            override fun onCancel() {

                            }
                        })
                }
            }

        }

        //照片小组件
        binding.ivTab2.setOnClickListener {
            AdUtils.checkFunction(requireContext()){
               // This tool and the image-text one below need no gallery request and open their
               // activities directly.
               navigateTo(ZhaopianActivity::class.java)
            }
        }

        //图文
        binding.ivTab3.setOnClickListener {
            AdUtils.checkFunction(requireContext()){
                navigateTo(ImgTextActivity::class.java)
            }

        }

        //图片添加文字
        binding.ivTab4.setOnClickListener {
            AdUtils.checkFunction(requireContext()){
                // Reaches the add-text screen by ARouter path rather than by class reference, and
                // passes no extras.
                ARouter.getInstance().build("/hpImgAddWord/route/HpImgAddWordMainActivity").navigation()
            }
        }

        //抠图处理
        binding.ivTab5.setOnClickListener {
            AdUtils.checkFunction(requireContext()){
                JtXXPermissions.requestGallery(requireContext()){
                    // Uses a different picker library from the other tools. Its listener takes
                    // targetPath of the first entry and passes it as path to PhotoHandleActivity.
                    PhotoSelectorBuilder.builder(mContext)
                        .mode(PhotoConfig.Mode.PHOTO)
                        .maxCount(1)
                        .minCount(1)
                        .listener { mPathList ->
                            startActivity(
                                Intent(mContext, PhotoHandleActivity::class.java).putExtra(
                                    "path",
                                    mPathList[0].targetPath
                                )
                            )
                        }
                }

            }
        }

        //图片裁剪
        binding.ivTab6.setOnClickListener {
            AdUtils.checkFunction(requireContext()){
                JtXXPermissions.requestGallery(requireContext()){
                    PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
                        .setImageEngine(GlideEngine.createGlideEngine())
                        .setMaxSelectNum(1)
                        .setMinSelectNum(1)
                        .isDisplayCamera(false).forResult(object : OnResultCallbackListener<LocalMedia> {
                            override fun onResult(result: ArrayList<LocalMedia>) {

                                // Same editor route again with type "裁剪", so the three editor
                                // launches differ only in this extra.
                                ARouter.getInstance().build("/imageeditor/route/ACTIVITY_IMAGE_EDITOR")
                                    .withString("uri", result[0].path)
                                    .withString("type", "裁剪")
                                    .navigation()

                            }
                            override fun onCancel() {

                            }
                        })
                }
            }
        }

    }
}
