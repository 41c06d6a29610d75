/*
 * Blurs a local image by a radius the user types and saves the result as a JPEG in the gallery.
 * The image path comes from the "vague" intent extra. The blur button decodes that file, blurs it
 * with RenderScript into blurredBitmap and shows it, and the save button passes blurredBitmap to
 * insertImageIntoGallery. The save flag links the two handlers: only a valid blur sets it, so
 * blurredBitmap is not read before it is assigned.
 */
package com.example.module_hzd_host.activity

import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.util.Log
import android.widget.Toast
import com.bumptech.glide.Glide
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityVagueBinding
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.utils.AdUtils
import com.jtkj.common.base.BaseViewModel

class VagueActivity : BaseMvvmActivity<ActivityVagueBinding, BaseViewModel>() {

    private lateinit var blurredBitmap: Bitmap
    private var save = false

    override fun initLayout(): Int {
        return R.layout.activity_vague
    }

    override fun initView() {
        AdUtils.loadInformationFlowAd(this, binding.informationFlowContainer)

        val imageUrl = intent.getStringExtra("vague")

        Glide.with(this).load(imageUrl.toString()).into(binding.image)

        initListener()
    }

    private fun initListener() {
        binding.button.setOnClickListener {
            val imageUrl = intent.getStringExtra("vague")
            Log.e("VagueActivity", "initListener: $imageUrl")
            val number = binding.edit.text.toString()
            // The "vague" extra must be present; a blank path or a blank input both show the 1-25
            // prompt.
            if (imageUrl!!.isBlank() || number.isBlank()) {
                Toast.makeText(this, "请输入1-25之间的数字", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val nums = number.toInt()
            // Numbers outside 1..25 do nothing and show no message; 25 is the largest radius
            // ScriptIntrinsicBlur accepts.
            if (nums in 1..25) {
                save = true
                // decodeFile reads the extra as a file-system path, while Glide in initView also
                // accepts URLs.
                val bitmap = BitmapFactory.decodeFile(imageUrl)
                val rs = RenderScript.create(this)
                val input = Allocation.createFromBitmap(rs, bitmap)
                // The output has the same type as the input, so the same size and pixel format;
                // U8_4 matches the four bytes per pixel of ARGB_8888.
                val output = Allocation.createTyped(rs, input.type)
                val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                // The typed text becomes the radius, e.g. "10" gives 10f.
                script.setRadius(number.toFloat())
                script.setInput(input)
                script.forEach(output)
                // copyTo needs a bitmap with the allocation's width, height and pixel format,
                // hence ARGB_8888 at the source size.
                blurredBitmap =
                    Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
                output.copyTo(blurredBitmap)
                // Frees the native RenderScript objects; the context is destroyed last because the
                // others were created from it.
                input.destroy()
                output.destroy()
                script.destroy()
                rs.destroy()
                binding.image.setImageDrawable(BitmapDrawable(resources, blurredBitmap))
            }
        }

        binding.vagueSave.setOnClickListener {
            if (save) {
                save = false
                val time = System.currentTimeMillis()
                // The millisecond time keeps names apart, giving names of the form
                // image_<millis>.jpg.
                val fileName = "image_$time.jpg"
                val description = "Image saved from SampleApp-图片模糊"
                if (insertImageIntoGallery(blurredBitmap, fileName, description) != null) {
                    Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * Inserts a MediaStore row, writes the bitmap into it as a JPEG at quality 100 and returns the
     * row's Uri, or null when the insert returns null or the write throws. The title argument is
     * stored as DISPLAY_NAME.
     */
    private fun insertImageIntoGallery(
        bitmap: Bitmap,
        title: String,
        description: String
    ): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, title)
            put(MediaStore.Images.Media.DESCRIPTION, description)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // DATE_ADDED is in seconds and DATE_TAKEN in milliseconds, hence the division: 1500000
            // ms becomes 1500 s.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
            put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis())
        }

        val uri: Uri? = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)

        uri?.let {
            try {
                contentResolver.openOutputStream(it)?.use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    stream.flush()
                }
            } catch (e: Exception) {
                // The stream is closed by use. Removes the inserted row so a failed write leaves no
                // empty gallery entry, and signals failure with null.
                contentResolver.delete(uri, null, null)
                return null
            }
        }

        return uri
    }

    override fun initBR(): Int {
        return 0
    }

    override fun onDestroy() {
        super.onDestroy()
        AdUtils.destroyInformationFlowAd()
    }
}
