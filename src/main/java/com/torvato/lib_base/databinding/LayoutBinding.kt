/*
 * Supplies data binding for layouts that have no variables. A module's ModuleDataBinderMapper
 * lists its layouts, DataBindingUtil asks it for a binding by layout id or root tag, and the
 * matching bind function builds a LayoutBinding subclass that finds its views by id. Because there
 * are no variables, a binding never has work to run.
 */
package com.torvato.lib_base.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

/** What the data-binding compiler generates for a layout without variables: its views, looked up by id. */
abstract class LayoutBinding(component: Any?, root: View) : ViewDataBinding(component, root, 0) {
    init {
        // setRootTag stores the binding on the root view, which is where
        // DataBindingUtil.getBinding finds it later.
        setRootTag(root)
    }

    override fun invalidateAll() {}

    override fun hasPendingBindings() = false

    override fun setVariable(variableId: Int, value: Any?) = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int) = false

    override fun executeBindings() {}
}

/**
 * A module's data-binding mapper, as the compiler generates it: the layouts it owns (id, name and
 * how to bind one); a layout's root must carry the tag "layout/<name>_0".
 */
open class ModuleDataBinderMapper(
    private vararg val layouts: Triple<Int, String, (DataBindingComponent?, View) -> ViewDataBinding>
) : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // An unlisted layout id returns null, leaving the layout to the other modules' mappers.
        val (_, name, bind) = layouts.firstOrNull { it.first == layoutId } ?: return null
        val tag = view.tag ?: throw RuntimeException("view must have a tag")
        // For example, name fragment_soutu_setting needs the tag
        // "layout/fragment_soutu_setting_0"; a tag naming any other layout throws.
        if (tag == "layout/${name}_0") return bind(component, view)
        throw IllegalArgumentException("The tag for $name is invalid. Received: $tag")
    }

    override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null

    /**
     * This is the reverse lookup: a tag of an unlisted layout gives 0.
     */
    override fun getLayoutId(tag: String?) = layouts.firstOrNull { "layout/${it.second}_0" == tag }?.first ?: 0

    /**
     * Only id 0, BR._all, has a name, because no layout here declares variables.
     */
    override fun convertBrIdToString(localId: Int) = if (localId == 0) "_all" else null
}
