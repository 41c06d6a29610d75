/*
 * Checks that data binding is wired across modules. The first test inflates each data-binding
 * layout through DataBindingUtil, expects exactly that layout's Impl class, and expects the root
 * view to lead back to the same binding. The second covers the misses: a layout no mapper lists
 * gives null, getLayoutId maps tags back to ids, and a view whose tag names another layout makes
 * getDataBinder throw.
 */
package com.example.module_hzd_host

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyredex.module_itjs_widget.databinding.FragmentMainWidgetBindingImpl
import com.cyredex.module_itjs_widget.databinding.FragmentWidgetBindingImpl
import com.example.module_hzd_host.databinding.*
import com.torvato.module_home.databinding.FragmentSoutuSettingBindingImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/** DataBindingUtil finds each data-binding layout's binding through the host's mapper and its dependencies. */
@RunWith(AndroidJUnit4::class)
class DataBindingTest {
    /**
     * Robolectric's application context supplies the LayoutInflater and the resources.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun eachLayoutGivesItsBinding() {
        // The layouts come from the host and from two library modules; each library layout is read
        // from its own R class.
        val layouts = mapOf(
            R.layout.activity_fw_long_puzzle to ActivityFwLongPuzzleBindingImpl::class.java,
            R.layout.activity_hp_video_img_to_gif to ActivityHpVideoImgToGifBindingImpl::class.java,
            R.layout.activity_img_text to ActivityImgTextBindingImpl::class.java,
            R.layout.activity_vague to ActivityVagueBindingImpl::class.java,
            R.layout.activity_webview_network to ActivityWebviewNetworkBindingImpl::class.java,
            R.layout.fragment_all_classify to FragmentAllClassifyBindingImpl::class.java,
            R.layout.fragment_soutu_homepage to FragmentSoutuHomepageBindingImpl::class.java,
            R.layout.fragment_soutu_secondpage to FragmentSoutuSecondpageBindingImpl::class.java,
            R.layout.fragment_soutu_thirdpage to FragmentSoutuThirdpageBindingImpl::class.java,
            com.torvato.module_home.R.layout.fragment_soutu_setting to FragmentSoutuSettingBindingImpl::class.java,
            com.cyredex.module_itjs_widget.R.layout.fragment_main_widget to FragmentMainWidgetBindingImpl::class.java,
            com.cyredex.module_itjs_widget.R.layout.fragment_widget to FragmentWidgetBindingImpl::class.java
        )
        layouts.forEach { (layout, binding) ->
            val bound = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), layout, null, false)
            // This compares the exact class, so a binding built as a superclass or by the wrong
            // mapper fails.
            assertEquals(binding, bound.javaClass)
            // getBinding reads the tag that setRootTag left on the root, so the very same object
            // must come back.
            assertSame(bound, DataBindingUtil.getBinding(bound.root))
        }
    }

    @Test
    fun unknownLayoutGivesNoneAndAWrongTagThrows() {
        // activity_wallpaper_detail is a layout no mapper lists, and the test expects inflate to
        // return null for it.
        assertNull(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.activity_wallpaper_detail, null, false))
        val mapper = DataBinderMapperImpl()
        // The host's mapper turns "layout/activity_vague_0" back into its id and gives 0 for a tag
        // it does not list.
        assertEquals(R.layout.activity_vague, mapper.getLayoutId("layout/activity_vague_0"))
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"))
        val wrong = View(context).apply { tag = "layout/activity_img_text_0" }
        // The tag names activity_img_text while the id asks for activity_vague, the mismatch on
        // which ModuleDataBinderMapper throws.
        assertThrows(IllegalArgumentException::class.java) { mapper.getDataBinder(null, wrong, R.layout.activity_vague) }
    }
}
