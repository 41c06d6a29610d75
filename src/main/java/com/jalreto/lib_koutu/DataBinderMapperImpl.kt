/*
 * This module's data-binding mapper owns no layouts, so every lookup through it finds nothing.
 */
package com.jalreto.lib_koutu

import com.torvato.lib_base.databinding.ModuleDataBinderMapper

class DataBinderMapperImpl : ModuleDataBinderMapper()
