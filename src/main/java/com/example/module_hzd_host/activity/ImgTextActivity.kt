/*
 * Turns typed text into a PNG saved to the gallery. Generate copies the input into the preview
 * view and draws that view into a bitmap, and Save writes that bitmap through MediaStore. The two
 * click handlers share the captured bitmap and the save flag, so each Save needs a Generate before
 * it.
 */
package com.example.module_hzd_host.activity

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityImgTextBinding
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.AdUtils
import com.jtkj.common.base.BaseViewModel
import java.io.IOException

/**
 * 文字生成图片
 */
class ImgTextActivity : BaseMvvmActivity<ActivityImgTextBinding, BaseViewModel>() {
    /**
     * Set by Generate and cleared by Save, so Save acts only once for each generated bitmap.
     */
    private var save = false
    override fun initLayout() = R.layout.activity_img_text

    override fun initView() {
        AdUtils.loadInformationFlowAd(this, binding.informationFlowContainer)
        initListener()
    }

    private fun initListener() {
        var bitmap: Bitmap? = null
        val imageView = binding.image

        binding.textButton.setOnClickListener {
            save = true

            imageView.text = binding.edit.text.toString()

            // Sized to the view's current width and height; a new ARGB_8888 bitmap starts
            // transparent, so areas the view does not paint stay transparent in the PNG.
            bitmap = Bitmap.createBitmap(
                imageView.width,
                imageView.height,
                Bitmap.Config.ARGB_8888
            )

            val canvas = Canvas(bitmap!!)
            imageView.draw(canvas)
        }

        binding.textSave.setOnClickListener {
            if (save) {
                save = false
                val resolver = applicationContext.contentResolver
                val contentValues = ContentValues()
                contentValues.put(MediaStore.Images.Media.DISPLAY_NAME, "text_image.png")
                contentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                contentValues.put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_DCIM
                )

                resolver?.let { contentResolver ->
                    contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        contentValues
                    )?.let { uri ->
                        try {
                            // use closes the stream even if compress throws; PNG is lossless, so
                            // the quality value 100 is ignored.
                            contentResolver.openOutputStream(uri)?.use { outputStream ->
                                bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                                outputStream.flush()
                            }
                            // Reached only if opening the stream and compressing raise no
                            // IOException; if insert returns null, no message appears and the
                            // activity stays open.
                            Toast.makeText(this, "图片已保存至相册", Toast.LENGTH_SHORT).show()
                            finish()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                // Runs after every save attempt, whether or not it worked; a recycled bitmap
                // cannot be compressed again, which is why save was cleared above.
                bitmap!!.recycle()
            }
        }
    }

    override fun initBR() = 0

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyInformationFlowAd()
    }
}
