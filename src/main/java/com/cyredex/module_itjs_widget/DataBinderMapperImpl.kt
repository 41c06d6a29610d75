/*
 * Registers this module's two data-bound layouts with the shared mapper, each given as its layout
 * id, its name and the constructor of its Impl binding.
 */
package com.cyredex.module_itjs_widget

import com.cyredex.module_itjs_widget.databinding.FragmentMainWidgetBindingImpl
import com.cyredex.module_itjs_widget.databinding.FragmentWidgetBindingImpl
import com.torvato.lib_base.databinding.ModuleDataBinderMapper

class DataBinderMapperImpl : ModuleDataBinderMapper(
    Triple(R.layout.fragment_main_widget, "fragment_main_widget", ::FragmentMainWidgetBindingImpl),
    Triple(R.layout.fragment_widget, "fragment_widget", ::FragmentWidgetBindingImpl)
)
