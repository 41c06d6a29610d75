/*
 * Declares this module's data-binding mapper, which adds nothing to ModuleDataBinderMapper's
 * inherited behavior.
 */
package com.torvato.module_hp_img_add_word

import com.torvato.lib_base.databinding.ModuleDataBinderMapper

class DataBinderMapperImpl : ModuleDataBinderMapper()
