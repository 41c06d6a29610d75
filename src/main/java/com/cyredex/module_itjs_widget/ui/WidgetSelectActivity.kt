/*
 * Widget picker with three size tabs over one RecyclerView. A tab tap calls changeAdapter, which
 * skips the tab already shown, removes the old decoration and child views, and rebuilds through
 * initAdapter. initAdapter picks a two-column grid for type 0 or a vertical list otherwise, fills
 * it from CoverDataBean.getCoverData(type) and routes item taps by position. currentIndex must
 * match the type initAdapter last built, which is 0 after initView.
 */
package com.cyredex.module_itjs_widget.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ConvertUtils
import com.cyredex.module_itjs_widget.adapter.ClockListAdapter
import com.cyredex.module_itjs_widget.adapter.WidgetCategoryTabAdapter
import com.cyredex.module_itjs_widget.databinding.ActivityWidgetSelectBinding
import com.cyredex.module_itjs_widget.entity.CoverDataBean
import com.cyredex.module_itjs_widget.model.BaseViewModelActivity2
import com.cyredex.module_itjs_widget.model.OtherWidgetModel
import com.cyredex.module_itjs_widget.utils.BuildSdkUtils
import com.cyredex.module_itjs_widget.utils.CustomVerticalDecoration
import com.cyredex.module_itjs_widget.utils.OtherWidgetModuleInitUtils
import com.cyredex.module_itjs_widget.utils.QuickClickUtils
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class WidgetSelectActivity : BaseViewModelActivity2<OtherWidgetModel, ActivityWidgetSelectBinding>() {
    /**
     * Index of the tab on screen; changeAdapter compares against it to skip rebuilding the same
     * tab.
     */
    private var currentIndex = 0
    private lateinit var clockListAdapter: ClockListAdapter
    /**
     * Kept so changeAdapter can remove exactly the decoration the last initAdapter call added;
     * without that, spacing would stack on every tab switch.
     */
    private lateinit var itemDecoration: RecyclerView.ItemDecoration

    override fun createViewModel(): OtherWidgetModel {
        return OtherWidgetModel()
    }

    override fun createViewBinding(): ActivityWidgetSelectBinding {
        return ActivityWidgetSelectBinding.inflate(layoutInflater)
    }

    /**
     * The tab header is built first, then page 0 is loaded, matching the initial currentIndex.
     */
    override fun initView() {
        initTab()
        initAdapter(0)
    }

    /**
     * The labels are small, medium and large; the tab index goes straight to changeAdapter, so
     * label position 0 to 2 is the data type initAdapter receives.
     */
    fun initTab() {
        val categoryList: MutableList<String> = ArrayList()
        categoryList.add("小号")
        categoryList.add("中号")
        categoryList.add("大号")
        val commonNavigatorAdapter = WidgetCategoryTabAdapter(binding.magicIndicator, categoryList)
        commonNavigatorAdapter.setOnListClickListener { index, _ ->
            changeAdapter(index)
        }
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = commonNavigatorAdapter
        // 9 dp side padding converted to pixels; adjust mode spreads the three tabs across the
        // indicator width.
        commonNavigator.leftPadding = ConvertUtils.dp2px(9f)
        commonNavigator.rightPadding = ConvertUtils.dp2px(9f)
        commonNavigator.isAdjustMode = true
        binding.magicIndicator.navigator = commonNavigator
    }

    fun initAdapter(type: Int) {
        // Type 0 gets two columns with 20 dp spacing, the true flag also spacing the outer edges;
        // any other type gets CustomVerticalDecoration with 20 dp for all three values.
        itemDecoration = if (type == 0) {
            GridSpacingItemDecoration(2, ConvertUtils.dp2px(20f), true)
        } else {
            CustomVerticalDecoration(
                ConvertUtils.dp2px(20f),
                ConvertUtils.dp2px(20f),
                ConvertUtils.dp2px(20f)
            )
        }
        binding.rvWidgetView.addItemDecoration(itemDecoration)
        if (type == 0) {
            binding.rvWidgetView.layoutManager = GridLayoutManager(this, 2)
        } else {
            binding.rvWidgetView.layoutManager = LinearLayoutManager(this)
        }

        // A new adapter is built on each switch from that type's cover data.
        clockListAdapter = ClockListAdapter(CoverDataBean.getCoverData(type))
        clockListAdapter.setOnItemClickListener { pos ->
            if (QuickClickUtils.isFastClick()) {
                return@setOnItemClickListener // 防止快速点击
            }
            // Routing depends only on position, not on the tab, so position 0 opens the photo
            // widget page under every size tab; positions above 3 do nothing.
            when (pos) {
                0 -> {
                    //相片组件
                    ARouter.getInstance().build("/otherwidget/route/ ACTIVITY_OTHER_WIDGET_PHOTO").navigation()
                }

                1 -> {
                    ARouter.getInstance()
                                .build("/clockwidget/route/ACTIVITY_CLOCK_SETTING").navigation()
                }

                2 -> {
                    //倒数日 日期
                    ARouter.getInstance().build("/otherwidget/route/ ACTIVITY_OTHER_WIDGET_DAOSHU").navigation()
                }

                3 -> {
                    // 统计组件
                    if (BuildSdkUtils.isAndroidQ) {
                        ARouter.getInstance().build("/otherwidget/route/ ACTIVITY_OTHER_WIDGET_BUSHU").navigation()
                        OtherWidgetModuleInitUtils.initStep(application)
                    } else {
                        ARouter.getInstance().build("/otherwidget/route/ ACTIVITY_OTHER_WIDGET_BUSHU").navigation()
                    }
                }
            }
        }
        binding.rvWidgetView.setAdapter(clockListAdapter)
    }

    /**
     * Example: tapping medium while on small sets currentIndex to 1, removes the grid decoration
     * and views, and rebuilds as a vertical list; tapping medium again returns early.
     */
    fun changeAdapter(pageType: Int) {
        // 传入的值与原先的相同，说明是同一页，直接不处理即可
        if (currentIndex == pageType) {
            return
        }
        currentIndex = pageType
        binding.rvWidgetView.removeItemDecoration(itemDecoration)
        binding.rvWidgetView.removeAllViews()
        initAdapter(currentIndex)
    }


}
