/*
 * Base for data-binding fragments: onAttach keeps the context, onCreateView inflates initLayout
 * through DataBindingUtil with the view lifecycle as owner, and onViewCreated calls initView.
 * navigateTo builds its intent from the context kept in onAttach, so it works only once the
 * fragment has been attached.
 */
package com.torvato.lib_base.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A page whose layout is inflated through DataBindingUtil; subclasses name the layout and set up
 * their views in initView.
 */
abstract class BaseMvvmFragment<VB : ViewDataBinding, VM : ViewModel> : Fragment() {
    lateinit var binding: VB
    /**
     * Assigned in onAttach and never cleared.
     */
    lateinit var mContext: Context

    abstract fun initLayout(): Int

    abstract fun initBR(): Int

    abstract fun initView(view: View, savedInstanceState: Bundle?)

    /** Opens the activity [clazz]. */
    fun navigateTo(clazz: Class<*>) {
        startActivity(Intent(mContext, clazz))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, initLayout(), container, false)
        // The owner is the view lifecycle, not the fragment's, so bound LiveData stops at
        // onDestroyView.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }
}
