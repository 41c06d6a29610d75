/*
 * Shows one picture with a back button: onCreate loads the "path" extra into the image view with
 * Glide.
 */
package com.jalreto.lib_koutu.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.jalreto.lib_koutu.R

/** 抠图处理: shows the picture given as "path"; the cut-out tools are not part of this app. */
class PhotoHandleActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_handle)
        // Back only finishes this activity, which returns to whatever screen opened it.
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        Glide.with(this).load(intent.getStringExtra("path")).into(findViewById(R.id.iv_photo_handle))
    }
}
