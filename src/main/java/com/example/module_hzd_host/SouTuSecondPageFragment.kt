/*
 * Shows an AllClassifyFragment inside this fragment's flContainer slot once its view is built.
 */
package com.example.module_hzd_host

import android.os.Bundle
import android.view.View

import com.example.module_hzd_host.databinding.FragmentSoutuSecondpageBinding
import com.example.module_hzd_host.fragment.AllClassifyFragment
import com.torvato.lib_base.fragment.BaseMvvmFragment
import com.torvato.lib_base.model.BaseViewModel

class SouTuSecondPageFragment: BaseMvvmFragment<FragmentSoutuSecondpageBinding, BaseViewModel>() {

    override fun initLayout(): Int {
        return R.layout.fragment_soutu_secondpage
    }

    override fun initBR(): Int {
        return 0
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // childFragmentManager ties the child to this fragment's lifecycle, and replace drops
        // whatever flContainer already holds.
        childFragmentManager.beginTransaction().replace(R.id.flContainer, AllClassifyFragment()).commit()
    }
}
