/*
 * Checks the tools tab and two of its tools under Robolectric. Tile tests click each tile and
 * follow the intents it starts: where a tile needs a picture, the picture picker opens first and
 * TestSupport.pick answers it, after which the tool must start with the picked path or Uri in its
 * extras, and each target is then built from that intent. The blur and text-to-picture tests build
 * their activities directly and read what was saved through the content resolver's shadow, which
 * records inserts instead of writing to a gallery.
 */
package com.example.module_hzd_host

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.MediaStore
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.aijianji.moduleimageeditor.ImageEditorActivity
import com.cyredex.module_itjs_widget.xiaozujian.page.zhaopian.ZhaopianActivity
import com.example.module_hzd_host.activity.FwLongPuzzleActivity
import com.example.module_hzd_host.activity.HpVideoImgToGifActivity
import com.example.module_hzd_host.activity.ImgTextActivity
import com.example.module_hzd_host.activity.VagueActivity
import com.jalreto.lib_koutu.activity.PhotoHandleActivity
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.torvato.module_hp_img_add_word.HpImgAddWordMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The tools page's tiles, blurring a picture and text to picture. */
@RunWith(AndroidJUnit4::class)
class ToolsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestSupport.resetRouter()

    /** Taps [tile] (picking a picture in the picker when [picks]); the target must open with [extras]. */
    @Suppress("UNCHECKED_CAST")
    private fun assertOpens(tile: View, target: Class<out Activity>, picks: Boolean, vararg extras: Pair<String, String?>) {
        // Advances the clock a second first, so a double-click guard lets this tile's tap through
        // right after the previous tile's.
        TestSupport.later()
        tile.performClick()
        if (picks) {
            // A picking tile must start PictureSelectorSupporterActivity before the tool; reading
            // that intent here leaves the tool's intent as the next one.
            assertEquals(PictureSelectorSupporterActivity::class.java.name, TestSupport.nextStarted()!!.component!!.className)
            TestSupport.pick("content://media/external/images/media/5", "/sdcard/DCIM/cat.png")
        }
        val intent = TestSupport.nextStarted()!!
        assertEquals(target.name, intent.component!!.className)
        // A null expected value asserts that the extra is absent or null, as with the first tile's
        // type.
        extras.forEach { (key, value) -> assertEquals(key, value, intent.getStringExtra(key)) }
        // Building the target from the intent checks that it can be created and resumed with those
        // extras.
        Robolectric.buildActivity(target, intent).setup()
    }

    @Test
    fun eachTileOpensItsTool() {
        // Granting the gallery permission first keeps a permission request from being the next
        // started intent.
        TestSupport.grant(Manifest.permission.READ_MEDIA_IMAGES)
        val tiles = TestSupport.openPage<SouTuThirdPageFragment>(1).binding
        val picked = "content://media/external/images/media/5"
        // The three ImageEditorActivity tiles differ only in type (none, 贴纸, 裁剪) and get the
        // content Uri, while VagueActivity and PhotoHandleActivity get the real file path.
        assertOpens(tiles.tvTab1, ImageEditorActivity::class.java, true, "uri" to picked, "type" to null)
        assertOpens(tiles.tvTab2, FwLongPuzzleActivity::class.java, false)
        assertOpens(tiles.tvTab3, VagueActivity::class.java, true, "vague" to "/sdcard/DCIM/cat.png")
        assertOpens(tiles.tvTab4, HpVideoImgToGifActivity::class.java, false)
        assertOpens(tiles.ivTab1, ImageEditorActivity::class.java, true, "uri" to picked, "type" to "贴纸")
        assertOpens(tiles.ivTab2, ZhaopianActivity::class.java, false)
        assertOpens(tiles.ivTab3, ImgTextActivity::class.java, false)
        assertOpens(tiles.ivTab4, HpImgAddWordMainActivity::class.java, false)
        assertOpens(tiles.ivTab5, PhotoHandleActivity::class.java, true, "path" to "/sdcard/DCIM/cat.png")
        assertOpens(tiles.ivTab6, ImageEditorActivity::class.java, true, "uri" to picked, "type" to "裁剪")
    }

    @Test
    fun aRefusedGalleryPermissionOpensNothing() {
        // No permission is granted here, so tapping the second tile must first start the
        // permission request.
        val page = TestSupport.openPage<SouTuThirdPageFragment>(1)
        page.binding.tvTab2.performClick()
        val ask = TestSupport.nextStarted()!!
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.action)
        TestSupport.refuse(page.requireActivity(), ask)
        // After the refusal nothing more may be started, so nextStarted returns null.
        assertNull(TestSupport.nextStarted())
    }

    /**
     * VagueActivity reads its picture from a real file in the stub data folder, passed as an
     * absolute path in the vague extra.
     */
    private fun openVague() = Robolectric.buildActivity(
        VagueActivity::class.java, Intent(app, VagueActivity::class.java).putExtra("vague", File(TestSupport.stubData, "风景/sea.png").absolutePath)
    ).setup().get()

    @Test
    fun theBlurredPictureIsSavedToTheGallery() {
        val vague = openVague()
        // 5 lies inside the accepted 1 to 25 radius, so the blur runs and save has a result to
        // store.
        vague.binding.edit.setText("5")
        vague.binding.button.performClick()
        vague.binding.vagueSave.performClick()
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(vague.isFinishing)
        // Exactly one insert must be recorded; its display name must be image_ followed only by
        // digits and .jpg.
        val row = shadowOf(vague.contentResolver).insertStatements.single().contentValues
        assertTrue(row.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches(Regex("image_\\d+\\.jpg")))
        assertEquals("image/jpeg", row.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test
    fun aBlankOrOutOfRangeRadiusBlursAndSavesNothing() {
        val vague = openVague()
        // An empty field gives the 请输入1-25之间的数字 toast; 0 and 26 fall just outside 1..25 on either
        // side, so after all three no blurred result exists and save must neither finish nor
        // insert.
        vague.binding.button.performClick()
        assertEquals("请输入1-25之间的数字", ShadowToast.getTextOfLatestToast())
        listOf("0", "26").forEach {
            vague.binding.edit.setText(it)
            vague.binding.button.performClick()
        }
        vague.binding.vagueSave.performClick()
        assertFalse(vague.isFinishing)
        assertTrue(shadowOf(vague.contentResolver).insertStatements.isEmpty())
    }

    @Test
    fun typedTextBecomesAPictureInTheGallery() {
        val page = Robolectric.buildActivity(ImgTextActivity::class.java).setup().get()
        // Lets whatever the activity posts at start run before the text is typed.
        TestSupport.idle()
        page.binding.edit.setText("你好")
        page.binding.textButton.performClick()
        assertEquals("你好", page.binding.image.text.toString())
        page.binding.textSave.performClick()
        // A fixed name text_image.png under DCIM with PNG type; a second save would add a second
        // row and break single().
        val row = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals("text_image.png", row.getAsString(MediaStore.Images.Media.DISPLAY_NAME))
        assertEquals("image/png", row.getAsString(MediaStore.Images.Media.MIME_TYPE))
        assertEquals("DCIM", row.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals("图片已保存至相册", ShadowToast.getTextOfLatestToast())
        assertTrue(page.isFinishing)
    }
}
