/*
 * This module's mapper owns one layout, fragment_soutu_setting, and binds it with
 * FragmentSoutuSettingBindingImpl once its root tag matches.
 */
package com.torvato.module_home

import com.torvato.lib_base.databinding.ModuleDataBinderMapper
import com.torvato.module_home.databinding.FragmentSoutuSettingBindingImpl

class DataBinderMapperImpl : ModuleDataBinderMapper(
    Triple(R.layout.fragment_soutu_setting, "fragment_soutu_setting", ::FragmentSoutuSettingBindingImpl)
)
