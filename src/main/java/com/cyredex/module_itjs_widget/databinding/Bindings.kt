/*
 * Holds hand-written bindings for this module's layouts. The two data-binding pairs share one
 * pattern: an open class extends LayoutBinding and finds its views by id when constructed, and an
 * Impl subclass adds the DataBindingComponent-typed constructor that the module's mapper refers
 * to. ActivityWidgetSelectBinding is a plain ViewBinding instead, built around an inflated
 * activity_widget_select. Every lookup runs in a property initialiser, so a layout without one of
 * these ids fails as soon as its binding is built.
 */
package com.cyredex.module_itjs_widget.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.cyredex.module_itjs_widget.R
import com.torvato.lib_base.databinding.LayoutBinding
import net.lucode.hackware.magicindicator.MagicIndicator

open class FragmentMainWidgetBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    val informationFlowContainer: FrameLayout = root.findViewById(R.id.informationFlowContainer)
    val bannerContainer: FrameLayout = root.findViewById(R.id.bannerContainer)
    val widget1: TextView = root.findViewById(R.id.widget1)
    val widget2: TextView = root.findViewById(R.id.widget2)
    val widget3: TextView = root.findViewById(R.id.widget3)
    val widget4: TextView = root.findViewById(R.id.widget4)
}
class FragmentMainWidgetBindingImpl(component: DataBindingComponent?, root: View) : FragmentMainWidgetBinding(component, root)

/**
 * Looks up no views, so this binding only carries its root.
 */
open class FragmentWidgetBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentWidgetBindingImpl(component: DataBindingComponent?, root: View) : FragmentWidgetBinding(component, root)

class ActivityWidgetSelectBinding(private val rootView: View) : ViewBinding {
    val magicIndicator: MagicIndicator = rootView.findViewById(R.id.magicIndicator)
    val rvWidgetView: RecyclerView = rootView.findViewById(R.id.rvWidgetView)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates with no parent, so the caller places getRoot into its own view hierarchy.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityWidgetSelectBinding(inflater.inflate(R.layout.activity_widget_select, null, false))
    }
}
