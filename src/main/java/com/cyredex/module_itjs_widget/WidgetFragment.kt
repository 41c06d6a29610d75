/*
 * Fragment that inflates fragment_widget through the shared MVVM base class with the generic
 * BaseViewModel, and adds no view setup or listeners of its own.
 */
package com.cyredex.module_itjs_widget

import android.os.Bundle
import android.view.View
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.cyredex.module_itjs_widget.databinding.FragmentWidgetBinding
import com.jtkj.common.base.BaseViewModel

class WidgetFragment : BaseMvvmFragment<FragmentWidgetBinding, BaseViewModel>() {

    override fun initLayout(): Int {
        return R.layout.fragment_widget
    }

    override fun initBR(): Int {
        return 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }


}
