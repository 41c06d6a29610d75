/*
 * Draws the file scanning screen in Compose: a white full-screen surface holding a header row and
 * two large coloured tiles. The screen keeps no state of its own, and every tap goes straight to
 * the caller's lambdas, so whoever hosts it decides the navigation. ScanEntry is the shared tile,
 * given only its label, its background colour and its click.
 */
package com.chen.module_document_scaning.file_scan

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** 文件扫描: a title with a back button over its two entries. */
@Composable
fun FileScanScreen(onFirst: () -> Unit, onSecond: () -> Unit, onBack: () -> Unit) {
    Surface(Modifier.fillMaxSize(), color = Color.White) {
        // statusBarsPadding is applied before the 16dp padding, so the content first clears the
        // status bar and then gets its margin.
        Column(Modifier.statusBarsPadding().padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, contentDescription = "返回") }
                Text("文件扫描", style = MaterialTheme.typography.titleLarge)
            }
            // The first tile, 拍照扫描, calls onFirst, and the second, 导入图片, calls onSecond.
            ScanEntry("拍照扫描", Color(0xFF3949AB), onFirst)
            ScanEntry("导入图片", Color(0xFF00897B), onSecond)
        }
    }
}

@Composable
private fun ScanEntry(text: String, color: Color, onClick: () -> Unit) {
    // Passing onClick first selects the clickable Surface overload, which gives the tile its
    // ripple and click handling; each tile is 80dp tall with 16dp above it.
    Surface(onClick, Modifier.fillMaxWidth().padding(top = 16.dp).height(80.dp), shape = RoundedCornerShape(12.dp), color = color) {
        Box(contentAlignment = Alignment.Center) { Text(text, color = Color.White) }
    }
}
