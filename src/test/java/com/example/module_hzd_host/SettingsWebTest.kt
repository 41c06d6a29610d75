/*
 * Drives the settings tab and the web page activity under Robolectric, checking what each click
 * starts rather than what the started screens show. Every test first resets ARouter through
 * TestSupport, because its static state would otherwise carry over from one test's application to
 * the next. Pages come from TestSupport.openPage, which builds MainActivity and switches to a tab.
 * Started intents are read one at a time from the application's shadow, so each click's intent
 * must be taken before the next click. The web page is built straight from an intent, and its
 * WebView is inspected through Robolectric's shadow, which records loaded URLs, history and back
 * calls instead of loading anything.
 */
package com.example.module_hzd_host

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.example.module_hzd_host.activity.web.WebViewActivity
import com.torvato.lib_base.activity.SettingActivity
import com.torvato.lib_base.constant.AppConfig
import com.torvato.module_home.dialog.BaseCommonDialog
import com.torvato.module_home.dialog.BaseLoadProgressDialog
import com.torvato.module_home.setting.SouTuSettingFragment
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The settings page's entries, the clear-cache dialogs and the web page. */
@RunWith(AndroidJUnit4::class)
class SettingsWebTest {
    @Before
    fun setUp() = TestSupport.resetRouter()

    @Test
    fun entriesOpenTheirPages() {
        // Tab 4 of MainActivity is the settings page; openPage returns its fragment, whose binding
        // holds the five entries.
        val tabs = TestSupport.openPage<SouTuSettingFragment>(4).binding
        // The first three entries all start SettingActivity and differ only in the pageName extra,
        // so each click's intent is taken at once; a left-over intent would shift every later pair
        // out of step.
        listOf(tabs.ivTab1 to "privacyParent", tabs.ivTab2 to "complaintParent", tabs.ivTab3 to "aboutUs").forEach { (tab, page) ->
            tab.performClick()
            val intent = TestSupport.nextStarted()!!
            assertEquals(SettingActivity::class.java.name, intent.component!!.className)
            assertEquals(page, intent.getStringExtra("pageName"))
        }
        // The fourth entry starts WebViewActivity instead; building that activity from the very
        // intent checks the URL through what the page loads, not through the intent's extras.
        tabs.ivTab4.performClick()
        val web = TestSupport.nextStarted()!!
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        assertEquals(AppConfig.USER_SERVICE_URL, shadowOf(page.binding.webView).lastLoadedUrl)
    }

    @Test
    fun clearingTheCacheAsksThenWaitsThenSaysSo() {
        val tabs = TestSupport.openPage<SouTuSettingFragment>(4).binding
        tabs.ivTab5.performClick()
        // ShadowDialog.getLatestDialog gives the most recently shown dialog, which is why each
        // later dialog is fetched again rather than reused.
        val ask = ShadowDialog.getLatestDialog() as BaseCommonDialog
        assertEquals("你确定要清除缓存吗？", ask.findViewById<TextView>(R.id.message).text.toString())
        // The negative button must close the dialog without clearing anything; the second click on
        // the entry then opens a fresh dialog for the positive path.
        ask.findViewById<TextView>(R.id.negtive).performClick()
        assertFalse(ask.isShowing)
        tabs.ivTab5.performClick()
        val confirm = ShadowDialog.getLatestDialog() as BaseCommonDialog
        confirm.findViewById<TextView>(R.id.positive).performClick()
        // After confirming, the wait dialog is the latest dialog and must be showing at once,
        // before the clearing work ends.
        val wait = ShadowDialog.getLatestDialog() as BaseLoadProgressDialog
        assertTrue(wait.isShowing)
        assertEquals("请等待...", wait.findViewById<TextView>(R.id.tv_message).text.toString())
        // waitFor idles the main looper for up to about five seconds, so the clearing work can
        // post its dismiss and the toast; both conditions must hold in the same poll.
        assertTrue(TestSupport.waitFor { !wait.isShowing && ShadowToast.getTextOfLatestToast() == "清除成功" })
    }

    /**
     * Builds WebViewActivity from an intent carrying only the given string extras and takes it
     * through setup to resumed, so any loading done at start has happened when it returns.
     */
    private fun openWeb(vararg extras: Pair<String, String>): WebViewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java)
        extras.forEach { (key, value) -> intent.putExtra(key, value) }
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
    }

    @Test
    fun theWebPageLoadsItsUrlShowsItsTitleAndStepsBack() {
        // LOAD_TYPE_URL must load the url extra as given and show the title extra in tvTitle.
        val page = openWeb("load_type" to WebViewActivity.LOAD_TYPE_URL, "url" to "https://example.org/a", "title" to "用户服务")
        val web = shadowOf(page.binding.webView)
        assertEquals("https://example.org/a", web.lastLoadedUrl)
        assertEquals("用户服务", page.binding.tvTitle.text.toString())
        // With two history entries the first back press must step the WebView back once and keep
        // the page open; the second press, with nothing left to go back to, must finish the
        // activity.
        web.pushEntryToHistory("https://example.org/a")
        web.pushEntryToHistory("https://example.org/b")
        page.onBackPressed()
        assertEquals(1, web.goBackInvocations)
        assertFalse(page.isFinishing)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun searchIsEncodedAndAnEmptyUrlLoadsNothing() {
        // The search text holds a space and an ampersand, which must be percent-encoded: "a b&c"
        // becomes wd=a%20b%26c, so the & cannot split the query.
        val search = openWeb("load_type" to WebViewActivity.LOAD_TYPE_SEARCH, "search_content" to "a b&c")
        assertEquals("https://www.baidu.com/s?wd=a%20b%26c", shadowOf(search.binding.webView).lastLoadedUrl)
        // An intent with no load_type and an empty url must leave the WebView with no loaded URL
        // at all.
        assertNull(shadowOf(openWeb("url" to "").binding.webView).lastLoadedUrl)
    }

    @Test
    fun aChosenFileOrACancelReachesThePageOnce() {
        // A page with no extras is enough, since only its WebChromeClient is used.
        val page = openWeb()
        val received = mutableListOf<Array<Uri>?>()
        // Minimal params for picking one image; createIntent is the GET_CONTENT intent a chooser
        // would open from them.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = null
            override fun getFilenameHint() = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }
        // The page's own WebChromeClient, taken from the WebView shadow, is called directly as the
        // WebView would call it.
        val chooser = shadowOf(page.binding.webView).webChromeClient!!
        val picked = Uri.parse("content://media/external/images/media/9")
        // Round one: one picked Uri in the result data, delivered twice; the count at the end
        // shows that only the first delivery may reach the callback.
        chooser.onShowFileChooser(page.binding.webView, ValueCallback { received.add(it) }, params)
        val request = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Round two: a cancel with no data must still answer the callback, with null.
        chooser.onShowFileChooser(page.binding.webView, ValueCallback { received.add(it) }, params)
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        val other = Uri.parse("content://media/external/images/media/10")
        chooser.onShowFileChooser(page.binding.webView, ValueCallback { received.add(it) }, params)
        // Round three: two Uris in ClipData must arrive together in one array, in their order.
        val several = Intent().apply { clipData = ClipData.newRawUri(null, picked).apply { addItem(ClipData.Item(other)) } }
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, several)
        // Round four: RESULT_OK with no data at all must also answer null.
        chooser.onShowFileChooser(page.binding.webView, ValueCallback { received.add(it) }, params)
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        // Four rounds give four answers; the repeated result of round one adds no fifth entry.
        assertEquals(4, received.size)
        assertEquals(listOf(picked), received[0]!!.toList())
        assertNull(received[1])
        assertEquals(listOf(picked, other), received[2]!!.toList())
        assertNull(received[3])
    }
}
