/*
 * Main widget screen: on view setup it makes the status bar translucent, loads a feed ad and a
 * banner ad into their binding containers, and binds four widget tiles. Each tile opens an ARouter
 * path inside the callback passed to AdUtils.checkFunction. The two ads loaded in initView are
 * released in onDestroy.
 */
package com.cyredex.module_itjs_widget

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.BaseUtils
import com.cyredex.module_itjs_widget.databinding.FragmentMainWidgetBinding
import com.jtkj.common.base.BaseViewModel

class WidgetMainFragment2 : BaseMvvmFragment<FragmentMainWidgetBinding, BaseViewModel>() {

    override fun initLayout(): Int {
        return R.layout.fragment_main_widget
    }

    override fun initBR(): Int {
        return 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        BaseUtils.setStatusBarLucency(requireActivity())

        //加载信息流广告
        AdUtils.loadInformationFlowAd(requireContext(), binding.informationFlowContainer)

        AdUtils.loadBannerAd(requireContext(), binding.bannerContainer)

        // Navigation sits inside the checkFunction callback, so AdUtils decides whether and when
        // each page opens; tiles 2 to 4 use the same routes as the picker in WidgetSelectActivity.
        binding.widget1.setOnClickListener {
            AdUtils.checkFunction(requireContext()) {
                ARouter.getInstance().build("/hpImgToGif/HpImgToGifMainActivity").navigation()
            }
        }
        binding.widget2.setOnClickListener {
            AdUtils.checkFunction(requireContext()) {
                ARouter.getInstance().build("/otherwidget/route/ ACTIVITY_OTHER_WIDGET_DAOSHU").navigation()
            }
        }
        binding.widget3.setOnClickListener {
            AdUtils.checkFunction(requireContext()) {
                ARouter.getInstance().build("/otherwidget/route/ ACTIVITY_OTHER_WIDGET_PHOTO").navigation()
            }
        }
        binding.widget4.setOnClickListener {
            AdUtils.checkFunction(requireContext()) {
                ARouter.getInstance().build("/otherwidget/route/ ACTIVITY_OTHER_WIDGET_BUSHU").navigation()
            }
        }
    }

    /**
     * Releases both ads loaded in initView once the fragment itself is destroyed, after super has
     * run its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyInformationFlowAd()
        AdUtils.destroyBannerAd()
    }
}
