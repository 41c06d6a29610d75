/*
 * Exercises the widget tab, the cover picker activity and WidgetFragment under Robolectric. Tiles
 * and covers are clicked and the next started activity is compared by class name through
 * assertNextOpens, which consumes one intent per call. The picker's size tabs live in the stubbed
 * MagicIndicator, whose first child is the CommonNavigator row of title views, so tabs are clicked
 * as children of that row. TestSupport.later advances the clock between clicks that a double-click
 * guard would otherwise block.
 */
package com.example.module_hzd_host

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.cyredex.module_itjs_widget.WidgetFragment
import com.cyredex.module_itjs_widget.WidgetMainFragment2
import com.cyredex.module_itjs_widget.adapter.ClockListAdapter
import com.cyredex.module_itjs_widget.databinding.FragmentWidgetBindingImpl
import com.cyredex.module_itjs_widget.ui.WidgetSelectActivity
import com.cyredex.module_itjs_widget.xiaozujian.page.BushuActivity
import com.cyredex.module_itjs_widget.xiaozujian.page.ClockSettingActivity
import com.cyredex.module_itjs_widget.xiaozujian.page.DaoshuActivity
import com.cyredex.module_itjs_widget.xiaozujian.page.zhaopian.ZhaopianActivity
import com.example.module_hzd_host.activity.HpVideoImgToGifActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric

/** The widget home's tiles, the cover picker and the plain widget page. */
@RunWith(AndroidJUnit4::class)
class WidgetTest {
    @Before
    fun setUp() = TestSupport.resetRouter()

    private fun assertNextOpens(target: Class<*>) =
        assertEquals(target.name, TestSupport.nextStarted()!!.component!!.className)

    @Test
    fun eachWidgetTileOpensItsScreen() {
        // Tab 2 is the widget home; each of its four tiles must start one screen.
        val tiles = TestSupport.openPage<WidgetMainFragment2>(2).binding
        listOf(tiles.widget1 to HpVideoImgToGifActivity::class.java, tiles.widget2 to DaoshuActivity::class.java,
            tiles.widget3 to ZhaopianActivity::class.java, tiles.widget4 to BushuActivity::class.java).forEach { (tile, target) ->
            tile.performClick()
            assertNextOpens(target)
        }
    }

    @Test
    fun coverPickerSwitchesSizesAndOpensEachCover() {
        val picker = openPicker()
        val list = picker.binding.rvWidgetView
        // The first size tab shows covers in a two-column grid.
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(listOf("小号照片", "小号时钟", "小号倒数日", "小号步数"), names(list))
        // Child 0 of the indicator is the navigator row, and child 1 of that row is the second
        // title.
        val titles = picker.binding.magicIndicator.getChildAt(0) as ViewGroup
        titles.getChildAt(1).performClick()
        TestSupport.later()
        // The second size must leave the grid, add one item decoration and mark its title
        // selected.
        assertFalse(list.layoutManager is GridLayoutManager)
        assertEquals(1, list.itemDecorationCount)
        assertTrue(titles.getChildAt(1).isSelected)
        assertEquals("中号照片", names(list)[0])
        // Positions 0 to 3 map to the photo, clock, countdown and steps screens; each is scrolled
        // to and laid out with later before its view holder is looked up, since only attached rows
        // have one.
        listOf(ZhaopianActivity::class.java, ClockSettingActivity::class.java, DaoshuActivity::class.java, BushuActivity::class.java)
            .forEachIndexed { position, target ->
                list.scrollToPosition(position)
                TestSupport.later()
                list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
                assertNextOpens(target)
            }
    }

    @Test
    fun aQuickSecondTapOrTheSameTabDoesNothing() {
        val picker = openPicker()
        val list = picker.binding.rvWidgetView
        val adapter = list.adapter
        (picker.binding.magicIndicator.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        // Clicking the already selected first tab must keep the same adapter instance.
        assertTrue(adapter === list.adapter)
        TestSupport.later()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Two taps with no clock advance between them: only the first starts ZhaopianActivity and
        // nothing follows it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNextOpens(ZhaopianActivity::class.java)
        assertNull(TestSupport.nextStarted())
    }

    @Test
    fun widgetFragmentInflatesItsLayout() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = WidgetFragment()
        // commitNow adds the fragment at once, so its binding exists right after; the check is on
        // the generated implementation class.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        assertTrue(page.binding is FragmentWidgetBindingImpl)
    }

    /**
     * Idling lets the picker's posted setup, such as the first list layout, run before rows are
     * read.
     */
    private fun openPicker() = Robolectric.buildActivity(WidgetSelectActivity::class.java).setup().get().also { TestSupport.idle() }

    /**
     * Reads the titles of the rows attached now, in child order, not the whole adapter.
     */
    private fun names(list: RecyclerView) = (0 until list.childCount).map {
        (list.getChildViewHolder(list.getChildAt(it)) as ClockListAdapter.Holder).name.text.toString()
    }
}
