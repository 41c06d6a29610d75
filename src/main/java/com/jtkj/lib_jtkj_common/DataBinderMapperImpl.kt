/*
 * This module's data-binding mapper owns no layouts, so its lookups return null or 0.
 */
package com.jtkj.lib_jtkj_common

import com.torvato.lib_base.databinding.ModuleDataBinderMapper

class DataBinderMapperImpl : ModuleDataBinderMapper()
