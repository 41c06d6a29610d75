/*
 * Asks for runtime permissions from any ComponentActivity without registering a launcher in
 * advance. requestPermission registers a one-off launcher under a fresh key, launches it for the
 * missing permissions, and unregisters it when the answer arrives. requestGallery picks the image
 * permission for the running SDK level and goes through the same path.
 */
package com.torvato.lib_base.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

object JtXXPermissions {
    /**
     * Counts registrations so each launcher gets its own key, such as JtXXPermissions#0 and then
     * #1, and overlapping requests never share a callback.
     */
    private var requests = 0

    /**
     * Runs [onGranted] once every permission in [permissions] is granted, asking for the missing
     * ones first; a refusal runs nothing. [context] is the activity that asks.
     */
    fun requestPermission(context: Context, description: String, permissions: List<String>, onGranted: () -> Unit) {
        val missing = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        // When every permission is already granted, onGranted runs at once without touching the
        // registry.
        if (missing.isEmpty()) return onGranted()
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // The keyed registry call can be made at any point in the activity's life, but it has no
        // lifecycle owner, so the callback unregisters it. A context that is not a
        // ComponentActivity makes the cast throw.
        launcher = (context as ComponentActivity).activityResultRegistry.register(
            "JtXXPermissions#${requests++}", ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An empty result would pass all() on its own, so isNotEmpty keeps an answerless
            // return from counting as granted.
            if (result.isNotEmpty() && result.values.all { it }) onGranted()
        }
        launcher.launch(missing.toTypedArray())
    }

    /** Asks for reading the gallery's pictures, then runs [onGranted]. */
    fun requestGallery(context: Context, onGranted: () -> Unit) {
        // From TIRAMISU on, READ_MEDIA_IMAGES covers gallery pictures; below it,
        // READ_EXTERNAL_STORAGE does.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.READ_MEDIA_IMAGES
        } else {
            Manifest.permission.READ_EXTERNAL_STORAGE
        }
        requestPermission(context, "", listOf(permission), onGranted)
    }
}
