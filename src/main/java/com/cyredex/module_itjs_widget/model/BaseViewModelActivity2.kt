/*
 * Fixes the order of setup in onCreate: build the view model, build the binding, show the
 * binding's root, then call initView.
 */
package com.cyredex.module_itjs_widget.model

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

/** A screen with a view model and a view binding that subclasses create; initView sets it up. */
abstract class BaseViewModelActivity2<VM : ViewModel, VB : ViewBinding> : AppCompatActivity() {
    lateinit var viewModel: VM
    lateinit var binding: VB

    abstract fun createViewModel(): VM

    abstract fun createViewBinding(): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModel is set before createViewBinding runs, so that factory may use it; binding is
        // still unset there, and reading it throws UninitializedPropertyAccessException.
        viewModel = createViewModel()
        binding = createViewBinding()
        setContentView(binding.root)
        initView()
    }
}
