package com.chad.library

import com.torvato.lib_base.databinding.ModuleDataBinderMapper

/** Stand-in for the data-binding mapper that this outside library (not served) generates; it owns no layout here. */
class DataBinderMapperImpl : ModuleDataBinderMapper()
