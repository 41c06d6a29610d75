/*
 * Tests the scanning tab and the secrets store, with a Compose rule that opens FileScanActivity
 * for every test. The tile test serves a random secret, grants the camera, opens tab 3 and waits
 * for that secret before clicking each tile and checking the intent it starts; the refusal test
 * expects each tile only to ask for permission. The secrets tests run loadSecrets against served
 * files and a stopped server.
 */
package com.example.module_hzd_host

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.chen.module_document_scaning.ScaingFragment
import com.chen.module_document_scaning.activity.image.WatermarkRemoveActivity
import com.chen.module_document_scaning.activity.scan.FileScanActivity
import com.chen.module_document_scaning.tradition.ui.activity.TakePhotoActivity
import com.sy.lib_secretkey.SecretkeyUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import java.io.File
import java.util.UUID

/** The scanning page's entries, the file scan screen and the secrets. */
@RunWith(AndroidJUnit4::class)
class ScanningTest {
    /**
     * Every test gets a FileScanActivity from this rule, even those that only use it as a context.
     */
    @get:Rule
    val compose = createAndroidComposeRule<FileScanActivity>()

    /**
     * Each test gets a fresh folder, so one test's secrets.json never reaches another.
     */
    @get:Rule
    val temp = TemporaryFolder()

    @Before
    fun setUp() = TestSupport.resetRouter()

    /**
     * Stopping here covers every test that started a server, including the one serveSecret starts.
     */
    @After
    fun tearDown() = TestSupport.stopServer()

    private fun serveSecret(key: String, value: String) {
        // Writes a one-entry JSON object, such as {"k": "v"} for key k and value v, and then
        // serves its folder.
        File(temp.root, "secrets.json").writeText("{\"$key\": \"$value\"}")
        TestSupport.startServer(temp.root)
    }

    @Test
    fun entriesOpenTheirScreensOnceTheCameraIsAllowedAndSecretsLoad() {
        // A random value proves the secret came from this test's file and not from an earlier load
        // into the shared object.
        val secret = UUID.randomUUID().toString()
        serveSecret("TXSJ_common_key", secret)
        TestSupport.grant(Manifest.permission.CAMERA)
        val tiles = TestSupport.openPage<ScaingFragment>(3).binding
        // Nothing in this test calls loadSecrets, so the secret must arrive through the opened
        // page; first() reads the current value on each poll.
        assertTrue(TestSupport.waitFor { runBlocking { SecretkeyUtils.getSecretValueByKey("TXSJ_common_key", "").first() } == secret })
        tiles.ivWjsmBanner.performClick()
        assertEquals(FileScanActivity::class.java.name, TestSupport.nextStarted()!!.component!!.className)
        tiles.ivPzfy.performClick()
        // Unlike the other tiles, ivPzfy starts nothing.
        assertNull(TestSupport.nextStarted())
        tiles.ivPzsw.performClick()
        val stuff = TestSupport.nextStarted()!!
        assertEquals(TakePhotoActivity::class.java.name, stuff.component!!.className)
        // Two tiles open TakePhotoActivity and differ only in the MODE extra: stuff for this one,
        // picture_text for ivWjsb.
        assertEquals("stuff", stuff.getStringExtra(TakePhotoActivity.MODE))
        tiles.ivSyqc.performClick()
        assertEquals(WatermarkRemoveActivity::class.java.name, TestSupport.nextStarted()!!.component!!.className)
        tiles.ivWjsb.performClick()
        assertEquals("picture_text", TestSupport.nextStarted()!!.getStringExtra(TakePhotoActivity.MODE))
    }

    @Test
    fun aRefusedCameraOpensNothing() {
        val page = TestSupport.openPage<ScaingFragment>(3)
        val tiles = page.binding
        // Without the camera grant, each of these four tiles first asks for permissions, and after
        // the refusal nothing else is started.
        listOf(tiles.ivWjsmBanner, tiles.ivPzsw, tiles.ivSyqc, tiles.ivWjsb).forEach {
            it.performClick()
            val ask = TestSupport.nextStarted()!!
            assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.action)
            TestSupport.refuse(page.requireActivity(), ask)
            assertNull(TestSupport.nextStarted())
        }
    }

    @Test
    fun fileScanShowsItsEntriesAndBackCloses() {
        compose.onNodeWithText("文件扫描").assertIsDisplayed()
        compose.onNodeWithText("拍照扫描").assertIsDisplayed()
        compose.onNodeWithText("导入图片").assertIsDisplayed()
        // The test expects FileScanActivity to have set this status bar colour by the time the
        // rule hands it over.
        assertEquals(Color.parseColor("#00fff000"), compose.activity.window.statusBarColor)
        compose.onNodeWithContentDescription("返回").performClick()
        assertTrue(compose.activity.isFinishing)
    }

    @Test
    fun fetchSecretsHandsOnTheServedKey() {
        // With no folder given, the test expects the server's secrets to lead fetchSecrets to
        // stub-common-key.
        TestSupport.startServer()
        runBlocking { SecretkeyUtils.loadSecrets() }
        val values = mutableListOf<String>()
        ScaingFragment.SecretKeyManager.fetchSecrets(compose.activity) { values.add(it) }
        // Only the last value is checked, so earlier values handed to the callback do not fail the
        // test.
        assertTrue(TestSupport.waitFor { values.lastOrNull() == "stub-common-key" })
    }

    @Test
    fun aKeyGivesTheDefaultUntilLoadedAndAFailedLoadKeepsWhatWasThere() {
        // A random key cannot already be in SecretkeyUtils, whose map lives on across tests in the
        // same process.
        val key = UUID.randomUUID().toString()
        // With the server started and then stopped at once, nothing answers, so the following load
        // fails and the map keeps whatever it held.
        TestSupport.startServer(temp.root)
        TestSupport.stopServer()
        runBlocking { SecretkeyUtils.loadSecrets() }
        assertEquals("none", runBlocking { SecretkeyUtils.getSecretValueByKey(key, "none").first() })
        serveSecret(key, "v1")
        runBlocking { SecretkeyUtils.loadSecrets() }
        // After a good load, a failing reload leaves v1 in place, because the catch never touches
        // the map.
        TestSupport.stopServer()
        runBlocking { SecretkeyUtils.loadSecrets() }
        assertEquals("v1", runBlocking { SecretkeyUtils.getSecretValueByKey(key, "none").first() })
    }
}
