/*
 * Builds its whole view in code: a vertical LinearLayout holds a text view with the title and one
 * "key: value" line per extra, above an image. Subclasses pass a title to the constructor or
 * override screenTitle.
 */
package com.torvato.lib_base.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide

/**
 * The screen of a tool whose own code is not part of this app: it shows its title, the extras it
 * was opened with, and the picked picture when "uri" or "path" names one.
 */
open class ExtrasScreenActivity(private val title: String = "") : AppCompatActivity() {

    open fun screenTitle() = title

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        val text = TextView(this).apply {
            textSize = 18f
            setPadding(32, 32, 32, 32)
            // For example, title T with the extra path=/a.png gives the text "T\npath: /a.png";
            // with no extras, only the title shows.
            text = (listOf(screenTitle()) + extras?.keySet().orEmpty().map { "$it: ${extras!!.get(it)}" }).joinToString("\n")
        }
        val image = ImageView(this)
        // uri is tried before path, and only the first present string extra is loaded; with
        // neither, the image stays empty.
        listOf("uri", "path").firstNotNullOfOrNull { intent.getStringExtra(it) }?.let { Glide.with(this).load(it).into(image) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(text)
            addView(image)
        })
    }
}
