/*
 * Binding for fragment_soutu_setting: the open class finds the five tab views by id when it is
 * constructed, and the Impl subclass offers the constructor shape that the mapper's bind function
 * expects.
 */
package com.torvato.module_home.databinding

import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import com.torvato.lib_base.databinding.LayoutBinding
import com.torvato.module_home.R

open class FragmentSoutuSettingBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    /**
     * Each id must exist in the layout: a missing view gives null, and the non-null property then
     * throws during construction.
     */
    val ivTab1: TextView = root.findViewById(R.id.ivTab1)
    val ivTab2: TextView = root.findViewById(R.id.ivTab2)
    val ivTab3: TextView = root.findViewById(R.id.ivTab3)
    val ivTab4: TextView = root.findViewById(R.id.ivTab4)
    val ivTab5: TextView = root.findViewById(R.id.ivTab5)
}
class FragmentSoutuSettingBindingImpl(component: DataBindingComponent?, root: View) : FragmentSoutuSettingBinding(component, root)
