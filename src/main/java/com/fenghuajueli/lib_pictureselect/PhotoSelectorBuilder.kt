/*
 * Wraps PictureSelector's gallery picker in a small builder. builder creates one for a context,
 * mode, maxCount and minCount only store limits, and listener reads them to open the gallery, then
 * maps each picked LocalMedia to a PhotoItem. Because the setters only store values, they must all
 * be called before listener, and nothing opens until listener runs.
 */
package com.fenghuajueli.lib_pictureselect

import android.content.Context
import com.fenghuajueli.lib_pictureselect.config.PhotoConfig
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.torvato.lib_base.utils.GlideEngine

/** A picked item: the file it lies in. */
data class PhotoItem(val targetPath: String)

/** Opens the picture picker with the given limits; listener starts it and gets what was picked. */
class PhotoSelectorBuilder private constructor(private val context: Context) {
    /**
     * With these defaults the picker takes exactly one picture: both counts start at 1, and PHOTO
     * is the only mode.
     */
    private var mode = PhotoConfig.Mode.PHOTO
    private var maxCount = 1
    private var minCount = 1

    fun mode(mode: PhotoConfig.Mode) = apply { this.mode = mode }

    fun maxCount(count: Int) = apply { maxCount = count }

    fun minCount(count: Int) = apply { minCount = count }

    fun listener(onPicked: (List<PhotoItem>) -> Unit) {
        val mimeType = when (mode) {
            PhotoConfig.Mode.PHOTO -> SelectMimeType.ofImage()
        }
        PictureSelector.create(context).openGallery(mimeType)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setMaxSelectNum(maxCount)
            .setMinSelectNum(minCount)
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Each item takes realPath and falls back to path when realPath is null, so every
                // item names a file.
                override fun onResult(result: ArrayList<LocalMedia>) = onPicked(result.map { PhotoItem(it.realPath ?: it.path) })

                // A cancelled pick never calls onPicked.
                override fun onCancel() {}
            })
    }

    companion object {
        @JvmStatic
        fun builder(context: Context) = PhotoSelectorBuilder(context)
    }
}
