/*
 * Hosts a Compose classification page in the fragment's ComposeView. When the user picks a
 * wallpaper there, the page hands back the full URL list and the chosen index. The tap then passes
 * through AdUtils.checkFunction, and only if that runs the block does WallpaperDetailActivity open
 * with both values.
 */
package com.example.module_hzd_host.fragment

import android.os.Bundle
import android.view.View

import androidx.compose.ui.platform.ViewCompositionStrategy

import com.example.module_hzd_host.R
import com.example.module_hzd_host.activity.WallpaperDetailActivity
import com.example.module_hzd_host.databinding.FragmentAllClassifyBinding
import com.example.module_hzd_host.network.ui.ClassifyPage
import com.torvato.lib_base.utils.AdUtils
import com.jtkj.common.base.BaseMvvmFragment
import com.jtkj.common.base.BaseViewModel

class AllClassifyFragment: BaseMvvmFragment<FragmentAllClassifyBinding,BaseViewModel>() {

    override fun initBR() = 0

    override fun initLayout() = R.layout.fragment_all_classify

    override fun initView(
        view: View?,
        savedInstanceState: Bundle?
    ) {
        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
    }
    private fun inflateCompose() {
        binding.classifyFragmentComposeView.apply {
            // Ties disposal of the composition to the view tree lifecycle, so the content is torn
            // down with the fragment's view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                ClassifyPage {wallpaperUrls, selectedIndex ->
                    val context = requireContext()
                    AdUtils.checkFunction(context) {
                        // requireContext throws IllegalStateException if the fragment is no longer
                        // attached when checkFunction runs this block.
                        WallpaperDetailActivity.go(requireContext(), wallpaperUrls, selectedIndex)
                    }
                }
            }
        }
    }
}
