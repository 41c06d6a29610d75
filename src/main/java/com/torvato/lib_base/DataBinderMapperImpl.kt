/*
 * The base library's data-binding mapper owns no layouts, so its lookups return null or 0.
 */
package com.torvato.lib_base

import com.torvato.lib_base.databinding.ModuleDataBinderMapper

class DataBinderMapperImpl : ModuleDataBinderMapper()
