/*
 * Defines hand-written bindings for the host module's layouts, all in one pattern: an open class
 * extending LayoutBinding that finds its views by id when constructed, and a final Impl subclass
 * whose constructor takes a DataBindingComponent. Bindings without fields, like those for the long
 * puzzle and GIF screens, only carry the root. Each lookup runs in a property initialiser, so a
 * layout missing an id, or holding a view of another type under it, fails as soon as its binding
 * is built.
 */
package com.example.module_hzd_host.databinding

import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.databinding.DataBindingComponent
import com.example.module_hzd_host.R
import com.torvato.lib_base.databinding.LayoutBinding

/**
 * FwLongPuzzleActivity's binding type; it exposes nothing but the root.
 */
open class ActivityFwLongPuzzleBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityFwLongPuzzleBindingImpl(component: DataBindingComponent?, root: View) : ActivityFwLongPuzzleBinding(component, root)

/**
 * HpVideoImgToGifActivity's binding type; it likewise exposes only the root.
 */
open class ActivityHpVideoImgToGifBinding(component: Any?, root: View) : LayoutBinding(component, root)
class ActivityHpVideoImgToGifBindingImpl(component: DataBindingComponent?, root: View) : ActivityHpVideoImgToGifBinding(component, root)

/**
 * The image-text layout's views; each declared type must match the view in the layout, or the
 * assignment throws ClassCastException.
 */
open class ActivityImgTextBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    val edit: EditText = root.findViewById(R.id.edit)
    val image: TextView = root.findViewById(R.id.image)
    val textButton: Button = root.findViewById(R.id.text_button)
    val textSave: Button = root.findViewById(R.id.text_save)
    val informationFlowContainer: FrameLayout = root.findViewById(R.id.informationFlowContainer)
}
class ActivityImgTextBindingImpl(component: DataBindingComponent?, root: View) : ActivityImgTextBinding(component, root)

/**
 * Shares field names with the image-text binding, but here image is an ImageView and the button
 * ids differ, so the two bindings cannot stand in for each other.
 */
open class ActivityVagueBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    val image: ImageView = root.findViewById(R.id.image)
    val edit: EditText = root.findViewById(R.id.edit)
    val button: Button = root.findViewById(R.id.button)
    val vagueSave: Button = root.findViewById(R.id.vague_save)
    val informationFlowContainer: FrameLayout = root.findViewById(R.id.informationFlowContainer)
}
class ActivityVagueBindingImpl(component: DataBindingComponent?, root: View) : ActivityVagueBinding(component, root)

/**
 * The web page layout: a back control, a title and the WebView it shows.
 */
open class ActivityWebviewNetworkBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    val ivBack: TextView = root.findViewById(R.id.ivBack)
    val tvTitle: TextView = root.findViewById(R.id.tvTitle)
    val webView: WebView = root.findViewById(R.id.webView)
}
class ActivityWebviewNetworkBindingImpl(component: DataBindingComponent?, root: View) : ActivityWebviewNetworkBinding(component, root)

/**
 * Its only view is a ComposeView, which lets Compose content be placed inside this view-based
 * layout.
 */
open class FragmentAllClassifyBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    val classifyFragmentComposeView: ComposeView = root.findViewById(R.id.classifyFragment_composeView)
}
class FragmentAllClassifyBindingImpl(component: DataBindingComponent?, root: View) : FragmentAllClassifyBinding(component, root)

open class FragmentSoutuHomepageBinding(component: Any?, root: View) : LayoutBinding(component, root)
class FragmentSoutuHomepageBindingImpl(component: DataBindingComponent?, root: View) : FragmentSoutuHomepageBinding(component, root)

/**
 * flContainer is the one frame this layout exposes for content.
 */
open class FragmentSoutuSecondpageBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    val flContainer: FrameLayout = root.findViewById(R.id.flContainer)
}
class FragmentSoutuSecondpageBindingImpl(component: DataBindingComponent?, root: View) : FragmentSoutuSecondpageBinding(component, root)

/**
 * Ten views, all typed as TextView: four tvTab and six ivTab entries, each id of which must exist
 * in the layout.
 */
open class FragmentSoutuThirdpageBinding(component: Any?, root: View) : LayoutBinding(component, root) {
    val tvTab1: TextView = root.findViewById(R.id.tvTab1)
    val tvTab2: TextView = root.findViewById(R.id.tvTab2)
    val tvTab3: TextView = root.findViewById(R.id.tvTab3)
    val tvTab4: TextView = root.findViewById(R.id.tvTab4)
    val ivTab1: TextView = root.findViewById(R.id.ivTab1)
    val ivTab2: TextView = root.findViewById(R.id.ivTab2)
    val ivTab3: TextView = root.findViewById(R.id.ivTab3)
    val ivTab4: TextView = root.findViewById(R.id.ivTab4)
    val ivTab5: TextView = root.findViewById(R.id.ivTab5)
    val ivTab6: TextView = root.findViewById(R.id.ivTab6)
}
class FragmentSoutuThirdpageBindingImpl(component: DataBindingComponent?, root: View) : FragmentSoutuThirdpageBinding(component, root)
