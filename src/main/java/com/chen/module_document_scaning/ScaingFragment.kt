/*
 * Shows a set of tappable images. Each one asks for camera permission and, once it is granted,
 * opens a file-scan, photo-recognition or watermark-removal screen. When the fragment is created,
 * it starts loading secrets in its lifecycle coroutine scope, separately from any click. The
 * nested SecretKeyManager reads one named secret as a flow and passes each emitted value to the
 * caller's callback, within the caller's lifecycle.
 */
package com.chen.module_document_scaning

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.chen.module_document_scaning.activity.image.WatermarkRemoveActivity
import com.chen.module_document_scaning.activity.scan.FileScanActivity
import com.chen.module_document_scaning.databinding.FragmentScaningBinding
import com.chen.module_document_scaning.tradition.ui.activity.TakePhotoActivity
import com.torvato.lib_base.utils.JtXXPermissions
import com.jtkj.common.mvvm.viewModel.BaseViewModel2
import com.jtkj.common.mvvm.viewModel.BaseViewModelFragment2
import com.sy.lib_secretkey.SecretkeyUtils
import kotlinx.coroutines.launch

class ScaingFragment : BaseViewModelFragment2<BaseViewModel2, FragmentScaningBinding>() {
    override fun createViewModel(): BaseViewModel2 {
        return BaseViewModel2()
    }

    override fun createViewBinding(): FragmentScaningBinding {
        return FragmentScaningBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, not in a view callback, so loading starts once per fragment
        // instance rather than each time the view is rebuilt.
        getSecrets()
    }

    private fun getSecrets() {
        // The coroutine is tied to the fragment's lifecycleScope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            SecretkeyUtils.loadSecrets()
        }
    }

    override fun initView(view: View) {

        //文件扫描
        binding.ivWjsmBanner.setOnClickListener {

            // The trailing lambda runs only after permission is granted. Every listener here
            // requests only CAMERA.
            JtXXPermissions.requestPermission(
                requireContext(),
                "",
                listOf(Manifest.permission.CAMERA)
            ) {
                FileScanActivity.start(requireActivity())
            }
        }
        //拍照翻译
        binding.ivPzfy.setOnClickListener {
            JtXXPermissions.requestPermission(
                requireContext(),
                "",
                listOf(Manifest.permission.CAMERA)
            ) {
            }
        }
        // ivPzsw and ivWjsb both open TakePhotoActivity, through two different start methods.
        binding.ivPzsw.setOnClickListener {
            JtXXPermissions.requestPermission(
                requireContext(),
                "",
                listOf(Manifest.permission.CAMERA)
            ) {
                TakePhotoActivity.startRecoStuff(requireActivity())
            }
        }
        binding.ivSyqc.setOnClickListener {
            JtXXPermissions.requestPermission(
                requireContext(),
                "",
                listOf(Manifest.permission.CAMERA)
            ) {
                WatermarkRemoveActivity.start(requireActivity())
            }
        }
        binding.ivWjsb.setOnClickListener {
            JtXXPermissions.requestPermission(
                requireContext(),
                "",
                listOf(Manifest.permission.CAMERA)
            ) {
                TakePhotoActivity.startRecoPicText(requireActivity())
            }
        }
    }

    override fun initData() {
    }


    object SecretKeyManager {

        @JvmStatic
        fun fetchSecrets(lifecycleOwner: LifecycleOwner, callback: (String) -> Unit) {
            val TXSJKEY = "TXSJ_common_key"

            lifecycleOwner.lifecycleScope.launch {

                SecretkeyUtils.getSecretValueByKey(TXSJKEY, "").collect { value ->
                    callback(value)
                }
            }

        }
    }

}
