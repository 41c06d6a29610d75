/*
 * Tests the wallpaper screens against the local stub server that TestSupport starts before each
 * test and stops after it. The Compose tests launch real activities and find nodes by text or
 * content description, waiting while network loads finish. WallpaperViewModel is also driven
 * directly, polling its wallpaperData until it becomes AppUiSuccess or AppUiError. The detail
 * screen is opened through WallpaperDetailActivity.go, whose started intent is then launched, and
 * its effects are read from WallpaperManager and the content resolver's shadow. The empty compose
 * rule attaches to whatever activity ActivityScenario launches.
 */
package com.example.module_hzd_host

import android.Manifest
import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.provider.MediaStore
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_hzd_host.activity.WallpaperDetailActivity
import com.example.module_hzd_host.model.WallpaperViewModel
import com.example.module_hzd_host.network.lce.AppUiError
import com.example.module_hzd_host.network.lce.AppUiSuccess
import com.torvato.lib_base.constant.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Wallpaper categories, random sets and the detail screen, against the stub wallpaper server. */
@RunWith(AndroidJUnit4::class)
class WallpaperTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @get:Rule
    val temp = TemporaryFolder()

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestSupport.startServer()
        TestSupport.resetRouter()
    }

    @After
    fun tearDown() = TestSupport.stopServer()

    /**
     * Polls up to 5000 ms until some node has exactly that text; waitUntil throws when the time
     * runs out, which fails the test.
     */
    private fun waitForText(text: String) = compose.waitUntil(5000) {
        compose.onAllNodes(androidx.compose.ui.test.hasText(text)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * SERVER_URL ends in a slash and holds the current server's port, so this must be called after
     * startServer.
     */
    private fun url(path: String) = AppConfig.SERVER_URL + path

    @Test
    fun categoriesShowAndATappedImageOpensTheDetail() {
        ActivityScenario.launch(MainActivity::class.java)
        // Category names come from the stub server's folders, such as 风景.
        waitForText("风景")
        compose.onNodeWithText("风景").performClick()
        // 风景 2 is the second image, so the index must be 1, and the list must hold every image of
        // that category sorted by name, with the folder name percent-encoded in the URL.
        compose.onNodeWithContentDescription("风景 2").performClick()
        val detail = TestSupport.nextStarted()!!
        assertEquals(WallpaperDetailActivity::class.java.name, detail.component!!.className)
        assertEquals(listOf("desert.png", "forest.png", "sea.png").map { url("%E9%A3%8E%E6%99%AF/$it") },
            detail.getStringArrayListExtra("wallpaper_urls"))
        assertEquals(1, detail.getIntExtra("wallpaper_index", -1))
    }

    @Test
    fun aFailedFetchShowsReloadWhichRecovers() {
        // Stopping the server before launch makes the first fetch fail and shows the reload
        // button; the restarted server has a new port, so the reload must read SERVER_URL afresh
        // to succeed.
        TestSupport.stopServer()
        ActivityScenario.launch(MainActivity::class.java)
        waitForText("重新加载")
        TestSupport.startServer()
        compose.onNodeWithText("重新加载").performClick()
        waitForText("动漫")
    }

    @Test
    fun sectionalGivesAtMost30ShuffledImagesAndAllGivesEvery() {
        // 20 and 15 empty files in two folders give 35 images in two categories; only the folder
        // layout decides the URLs.
        listOf("a" to 20, "b" to 15).forEach { (name, count) ->
            val dir = temp.newFolder(name)
            repeat(count) { File(dir, "$it.png").writeText("") }
        }
        TestSupport.startServer(temp.root)
        val every = (0 until 20).map { url("a/$it.png") } + (0 until 15).map { url("b/$it.png") }
        val model = WallpaperViewModel(app)
        model.fetchSectionalWallpapers()
        assertTrue(TestSupport.waitFor { model.wallpaperData.value is AppUiSuccess })
        val part = (model.wallpaperData.value as AppUiSuccess).data
        // 30 distinct URLs out of 35: the sectional fetch takes at most 30, repeats none, and each
        // must be a served one; the order is not asserted.
        assertEquals(30, part.toSet().size)
        assertTrue(every.containsAll(part))
        // sectionalWallpapers must hold the same list as the success state.
        assertEquals(part, model.sectionalWallpapers.value)
        model.fetchAllWallpapers()
        // fetchAllWallpapers reuses wallpaperData, which is already a success, so the wait is on
        // the size reaching 35 rather than on the state's type.
        assertTrue(TestSupport.waitFor { (model.wallpaperData.value as AppUiSuccess).data.size == 35 })
        assertEquals(every.toSet(), (model.wallpaperData.value as AppUiSuccess).data.toSet())
    }

    @Test
    fun aFailedFetchGivesAppUiError() {
        TestSupport.stopServer()
        val model = WallpaperViewModel(app)
        model.fetchSectionalWallpapers()
        assertTrue(TestSupport.waitFor { model.wallpaperData.value is AppUiError })
        // With no server the fetch fails and sectionalWallpapers must be an empty list, not null.
        assertEquals(emptyList<String>(), model.sectionalWallpapers.value)
    }

    private fun openDetail(urls: List<String>, index: Int): Intent {
        // go needs only some activity to start from; its intent is taken from the application's
        // record and launched by the test.
        WallpaperDetailActivity.go(Robolectric.buildActivity(Activity::class.java).get(), urls, index)
        return TestSupport.nextStarted()!!
    }

    @Test
    fun detailSetsDesktopAndLockWallpapersAndDownloads() {
        // Granted so the download is not held up by a permission request.
        TestSupport.grant(Manifest.permission.READ_MEDIA_IMAGES)
        val images = listOf(url("%E9%A3%8E%E6%99%AF/desert.png"), url("%E9%A3%8E%E6%99%AF/sea.png"))
        val scenario = ActivityScenario.launch<WallpaperDetailActivity>(openDetail(images, 1))
        val wallpapers = WallpaperManager.getInstance(app)
        // The home-screen button must set only the system wallpaper; the lock wallpaper stays
        // unset until its own button is pressed.
        compose.onNodeWithText("设置为主页面壁纸").performClick()
        assertTrue(TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "设置成功" })
        assertNotNull(wallpapers.getWallpaperFile(WallpaperManager.FLAG_SYSTEM))
        assertNull(wallpapers.getWallpaperFile(WallpaperManager.FLAG_LOCK))
        compose.onNodeWithText("设置为锁屏壁纸").performClick()
        assertTrue(TestSupport.waitFor { wallpapers.getWallpaperFile(WallpaperManager.FLAG_LOCK) != null })
        lateinit var resolver: ShadowContentResolver
        // onActivity runs on the main thread with the live activity, which is where its resolver's
        // shadow is taken.
        scenario.onActivity { resolver = shadowOf(it.contentResolver) }
        compose.onNodeWithContentDescription("Download Icon").performClick()
        assertTrue(TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "已保存到相册" })
        // One insert into the external images table, with a PNG type matching the .png source.
        val row = resolver.insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.uri)
        assertEquals("image/png", row.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }

    @Test
    fun aGifHidesTheSetButtonsAndAFailedDownloadSaysSo() {
        TestSupport.grant(Manifest.permission.READ_MEDIA_IMAGES)
        // A .gif URL the server lacks: the set buttons must be absent and the download must fail
        // with its toast and no gallery row.
        val scenario = ActivityScenario.launch<WallpaperDetailActivity>(openDetail(listOf(url("missing.gif")), 0))
        compose.onNodeWithText("设置为主页面壁纸").assertDoesNotExist()
        compose.onNodeWithContentDescription("Download Icon").performClick()
        assertTrue(TestSupport.waitFor { ShadowToast.getTextOfLatestToast() == "下载失败" })
        scenario.onActivity { assertTrue(shadowOf(it.contentResolver).insertStatements.isEmpty()) }
    }
}
