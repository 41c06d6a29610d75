/*
 * Wraps the scanning page's layout and looks up its five entry views once, when the binding is
 * constructed. The views are typed as TextView, so the layout must hold text views under these
 * ids.
 */
package com.chen.module_document_scaning.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.chen.module_document_scaning.R

class FragmentScaningBinding(private val rootView: View) : ViewBinding {
    val ivWjsmBanner: TextView = rootView.findViewById(R.id.ivWjsmBanner)
    val ivPzfy: TextView = rootView.findViewById(R.id.ivPzfy)
    val ivPzsw: TextView = rootView.findViewById(R.id.ivPzsw)
    val ivSyqc: TextView = rootView.findViewById(R.id.ivSyqc)
    val ivWjsb: TextView = rootView.findViewById(R.id.ivWjsb)

    override fun getRoot() = rootView

    companion object {
        /**
         * Inflates with a null parent and attachToRoot false, so the caller attaches getRoot
         * itself; a missing id makes the field initialisers throw.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = FragmentScaningBinding(inflater.inflate(R.layout.fragment_scaning, null, false))
    }
}
