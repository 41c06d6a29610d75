/*
 * Provides two Compose helpers for the host screens: a progress dialog driven only by its show
 * flag, and an image loader that turns either kind of ImageSource into a model string Coil can
 * load.
 */
package com.example.module_hzd_host.network.lce

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import com.example.module_hzd_host.R

/** A progress dialog with [message], shown while [show] holds. */
@Composable
fun IndicatorDialog(show: Boolean, message: String) {
    if (!show) return
    // The empty dismiss handler ignores back presses and outside taps; only show turning false
    // removes the dialog.
    Dialog(onDismissRequest = {}) {
        Surface(shape = RoundedCornerShape(12.dp)) {
            Row(Modifier.padding(24.dp), verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator()
                Text(message, Modifier.padding(start = 16.dp))
            }
        }
    }
}

/** Loads [source] with Coil, with a placeholder while it loads and an error image if it fails. */
@Composable
fun LoadAsyncImageSource(source: ImageSource, modifier: Modifier = Modifier, contentDescription: String? = null) {
    AsyncImage(
        model = when (source) {
            is ImageSource.Url -> source.url
            is ImageSource.Asset -> "file:///android_asset/${source.path}"
        },
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = ContentScale.Crop,
        placeholder = painterResource(R.drawable.module_ic_coil_placeholder),
        error = painterResource(R.drawable.module_ic_coil_error)
    )
}
