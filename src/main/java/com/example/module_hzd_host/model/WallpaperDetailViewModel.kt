/*
 * Runs the wallpaper detail screen's long actions off the main thread and reports them through a
 * dialog state flow and a toast. Every action goes through runWithDialog, which sets the dialog
 * state, does the work on the IO dispatcher, logs any failure, clears the dialog and then toasts
 * the matching text. Images are first read whole into memory as bytes, then either decoded for the
 * wallpaper or written unchanged to MediaStore. The favourite map is only exposed read-only and is
 * never changed here.
 */
package com.example.module_hzd_host.model

import android.app.WallpaperManager
import android.content.ContentValues
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.module_hzd_host.status.DialogState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.net.URL

/**
 * The wallpaper detail screen's actions. Each one takes an image by URL, or by asset path when
 * isAsset holds, shows its dialog while it runs and toasts how it ended.
 */
class WallpaperDetailViewModel : ViewModel() {
    /**
     * Exposed as dialogState, a read-only view, so only this class can change it.
     */
    private val _dialogState = MutableStateFlow<DialogState>(DialogState.None)
    val dialogState: StateFlow<DialogState> = _dialogState.asStateFlow()

    private val favorites = MutableStateFlow<Map<Int, Boolean>>(emptyMap())

    /** Favourite marks by page index. */
    fun isFavorite(): StateFlow<Map<Int, Boolean>> = favorites.asStateFlow()

    fun setAsWallpaper(context: Context, url: String, isAsset: Boolean) =
        setWallpaper(context, url, isAsset, WallpaperManager.FLAG_SYSTEM)

    fun setAsLockScreenWallpaper(context: Context, url: String, isAsset: Boolean) =
        setWallpaper(context, url, isAsset, WallpaperManager.FLAG_LOCK)

    private fun setWallpaper(context: Context, url: String, isAsset: Boolean, which: Int) =
        runWithDialog(context, DialogState.SettingWallpaper, "设置成功", "设置失败") {
            val bytes = readImage(context, url, isAsset)
            // decodeByteArray returns null for bytes it cannot decode; throwing turns that into
            // the failure toast instead of handing null to the wallpaper manager.
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("not an image: $url")
            // The null crop hint uses the whole bitmap, true allows backup, and which picks the
            // home screen (FLAG_SYSTEM) or the lock screen (FLAG_LOCK).
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, which)
        }

    /** Saves the image, as it was fetched, to the gallery's Pictures folder. */
    fun downloadAndSaveImage(context: Context, url: String, isAsset: Boolean) =
        runWithDialog(context, DialogState.Downloading, "已保存到相册", "下载失败") {
            val bytes = readImage(context, url, isAsset)
            // The text after the last dot picks the MIME type: a.PNG gives png, while a.jpg or a
            // URL with no dot at all gives jpeg.
            val type = url.substringAfterLast('.').lowercase().takeIf { it in listOf("png", "gif", "webp") } ?: "jpeg"
            val values = ContentValues().apply {
                // jpeg is saved under a .jpg name, and the millisecond timestamp keeps names of
                // separate saves apart.
                put(MediaStore.Images.Media.DISPLAY_NAME, "wallpaper_${System.currentTimeMillis()}.${if (type == "jpeg") "jpg" else type}")
                put(MediaStore.Images.Media.MIME_TYPE, "image/$type")
                // RELATIVE_PATH is a MediaStore column from API 29 on.
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = context.contentResolver
            // insert returns null when no row can be made; throwing sends that case down the
            // failure path.
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: throw IOException("no gallery row")
            resolver.openOutputStream(uri)!!.use { it.write(bytes) }
        }

    private fun runWithDialog(context: Context, state: DialogState, done: String, failed: String, work: () -> Unit) {
        viewModelScope.launch {
            _dialogState.value = state
            // withContext moves only the work to IO; the dialog updates and the toast run on
            // viewModelScope's main dispatcher.
            val result = runCatching { withContext(Dispatchers.IO) { work() } }
            result.exceptionOrNull()?.let { Log.e("WallpaperDetail", "${state.title} failed", it) }
            _dialogState.value = DialogState.None
            Toast.makeText(context, if (result.isSuccess) done else failed, Toast.LENGTH_SHORT).show()
        }
    }

    private fun readImage(context: Context, source: String, isAsset: Boolean): ByteArray =
        if (isAsset) context.assets.open(source).use { it.readBytes() } else URL(source).readBytes()
}
