/*
 * Drives MainActivity under Robolectric with native graphics so screenshots render. Each test
 * starts after TestSupport starts the server and resets the router, and it stops the server
 * afterwards. The test clicks every tab in order, checks which fragment fills R.id.main, and saves
 * one screenshot per page.
 */
package com.example.module_hzd_host

import android.view.ViewGroup
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.chen.module_document_scaning.ScaingFragment
import com.cyredex.module_itjs_widget.WidgetMainFragment2
import com.torvato.module_home.setting.SouTuSettingFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.GraphicsMode

/** The start command: the launcher, each tab's page, a screenshot of each in target/screenshots. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    @Before
    fun setUp() {
        TestSupport.startServer()
        TestSupport.resetRouter()
    }

    @After
    fun tearDown() = TestSupport.stopServer()

    @Test
    fun eachTabShowsItsPage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab bar is reached as the second child of the content view's root, so a layout
        // change that moves it breaks this lookup.
        val tabs = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as ViewGroup
        val pages = listOf(SouTuSecondPageFragment::class.java, SouTuThirdPageFragment::class.java,
            WidgetMainFragment2::class.java, ScaingFragment::class.java, SouTuSettingFragment::class.java)
        pages.forEachIndexed { index, page ->
            tabs.getChildAt(index).performClick()
            // The fragment is checked only after TestSupport.settle, because the click's fragment
            // change may still be pending.
            TestSupport.settle()
            assertEquals(page, activity.supportFragmentManager.findFragmentById(R.id.main)!!.javaClass)
            // For example, the first tab saves page_1_SouTuSecondPageFragment.png.
            TestSupport.screenshot(activity, "page_${index + 1}_${page.simpleName}.png")
        }
    }
}
