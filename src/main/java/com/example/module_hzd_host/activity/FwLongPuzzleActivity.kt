/*
 * Supplies the base MVVM screen with the activity_fw_long_puzzle layout and the plain
 * BaseViewModel, adds no views or logic of its own, and returns 0 from initBR.
 */
package com.example.module_hzd_host.activity

import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityFwLongPuzzleBinding
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.model.BaseViewModel

/** 长图拼接: the screen the tools page opens; the stitching tools are not part of this app. */
class FwLongPuzzleActivity : BaseMvvmActivity<ActivityFwLongPuzzleBinding, BaseViewModel>() {
    override fun initLayout() = R.layout.activity_fw_long_puzzle

    override fun initBR() = 0

    override fun initView() {}
}
