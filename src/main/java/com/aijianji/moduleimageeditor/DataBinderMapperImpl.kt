/*
 * Gives this module a data binding mapper built with no layout entries.
 */
package com.aijianji.moduleimageeditor

import com.torvato.lib_base.databinding.ModuleDataBinderMapper

class DataBinderMapperImpl : ModuleDataBinderMapper()
