/*
 * Base for data-binding activities: onCreate sets the initLayout content through DataBindingUtil,
 * keeps the binding with this activity as its lifecycle owner, then calls initView. binding is
 * assigned only inside onCreate, so reading it earlier throws.
 */
package com.torvato.lib_base.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel

/** A screen whose content view is set through DataBindingUtil; subclasses set up their views in initView. */
abstract class BaseMvvmActivity<VB : ViewDataBinding, VM : ViewModel> : AppCompatActivity() {
    lateinit var binding: VB

    abstract fun initLayout(): Int

    abstract fun initBR(): Int

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, initLayout())
        binding.lifecycleOwner = this
        initView()
    }
}
