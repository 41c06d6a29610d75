/*
 * Settings screen of five tabs: three open SettingActivity with a pageName extra, one opens
 * WebViewActivity on AppConfig.USER_SERVICE_URL, and one runs a clear-cache flow. That flow asks
 * for confirmation in BaseCommonDialog, then shows a progress dialog that a Timer closes two
 * seconds later. getScreenWidth sizes the confirmation dialog to the screen width minus 200
 * pixels.
 */
package com.torvato.module_home.setting

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.torvato.lib_base.constant.AppConfig
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel
import com.torvato.module_home.R
import com.torvato.module_home.databinding.FragmentSoutuSettingBinding
import com.torvato.module_home.dialog.BaseCommonDialog
import com.torvato.module_home.dialog.BaseLoadProgressDialog
import com.hjq.toast.Toaster
import java.util.Timer
import java.util.TimerTask

class SouTuSettingFragment : BaseMvvmFragment<FragmentSoutuSettingBinding, BaseViewModel>() {
    override fun initLayout(): Int {
        return R.layout.fragment_soutu_setting
    }

    override fun initBR(): Int {
        return 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // The first three tabs share one route and differ only in the pageName string passed
        // through goToSetting.
        binding.ivTab1.setOnClickListener {
            goToSetting("privacyParent")
        }
        binding.ivTab2.setOnClickListener {
            goToSetting("complaintParent")
        }
        binding.ivTab3.setOnClickListener {
            goToSetting("aboutUs")
        }
        binding.ivTab4.setOnClickListener {
            ARouter.getInstance()
                .build("/base/route/WebViewActivity").withString(
                    "url",
                    AppConfig.USER_SERVICE_URL
                ).navigation()
        }
        binding.ivTab5.setOnClickListener {
            clearCache()
        }
    }

    private fun clearCache() {
        // Both dialogs are built before showing so the positive-click callback can reach
        // loadDialog.
        val dialog = BaseCommonDialog(requireContext())
        val loadDialog = BaseLoadProgressDialog(requireContext(),"请等待...")
        dialog.setTitle("清除缓存")
        dialog.setMessage("你确定要清除缓存吗？")
            .setOnClickBottomListener(object : BaseCommonDialog.OnClickBottomListener {
                // The confirmation dialog is dismissed before progress is shown, so only one
                // dialog is visible at a time.
                override fun onPositiveClick() {
                    dialog.dismiss()
                    loadDialog.show()

                    // Runs on the Timer's own thread 2000 ms after the confirm click. It closes
                    // the progress dialog, shows the success toast and ends the Timer's thread.
                    val timer = Timer()
                    val task =  object : TimerTask() {
                        override fun run() {
                            loadDialog.dismiss()
                            Toaster.show("清除成功")
                            timer.cancel()
                        }
                    }
                    timer.schedule(task, 2000)

                }

                // Cancel only closes the dialog; no timer is created on this path.
                override fun onNegtiveClick() {
                    dialog.dismiss()
                }

            }).show()
        // The size is set after show(); width is screen width minus 200 px, for example 880 px on
        // a 1080 px wide display, and height wraps the content.
        dialog.window!!
            .setLayout(getScreenWidth(requireContext()) - 200, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    fun goToSetting(pageName: String) {
        ARouter.getInstance()
            .build("/base/route/SettingActivity")
            .withString("pageName", pageName)
            .navigation()
    }

    /**
     * Reads the full display width in pixels from the WindowManager's default display metrics.
     */
    fun getScreenWidth(context: Context) : Int {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics =  DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }
}
