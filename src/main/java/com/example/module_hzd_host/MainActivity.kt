/*
 * Hosts five pages in one container above a row of equal-width tab labels, with the views built in
 * code rather than from a layout file. Each page is held as a constructor reference, so every tab
 * tap makes a fresh fragment that replaces whatever the container holds. current tracks the
 * highlighted tab and is saved with the instance state; after recreation the fragment manager
 * brings the fragment back itself, so only the highlight is redone.
 */
package com.example.module_hzd_host

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.chen.module_document_scaning.ScaingFragment
import com.cyredex.module_itjs_widget.WidgetMainFragment2
import com.torvato.module_home.setting.SouTuSettingFragment

/** The launcher: one page at a time above a tab bar that switches between them. */
class MainActivity : AppCompatActivity() {
    /**
     * The order here is both the tab order and the index showPage takes; index 0 opens at first
     * launch.
     */
    private val pages: List<Pair<String, () -> Fragment>> = listOf(
        "分类" to ::SouTuSecondPageFragment,
        "工具" to ::SouTuThirdPageFragment,
        "小组件" to ::WidgetMainFragment2,
        "扫描" to ::ScaingFragment,
        "设置" to ::SouTuSettingFragment
    )
    private lateinit var tabs: LinearLayout
    private var current = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        tabs = LinearLayout(this).apply { setBackgroundColor(Color.WHITE) }
        pages.forEachIndexed { index, (title, _) ->
            val tab = TextView(this).apply {
                text = title
                gravity = Gravity.CENTER
                setPadding(0, 36, 0, 36)
                setOnClickListener { showPage(index) }
            }
            tabs.addView(tab, LinearLayout.LayoutParams(0, WRAP_CONTENT, 1f))
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            // The container takes the main id because replace finds it by that id, and weight 1
            // with zero height makes it fill all the space above the tabs.
            addView(FrameLayout(context).apply { id = R.id.main }, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            addView(tabs)
        })
        // On recreation the fragment manager restores the last fragment into the container with
        // the same id, so calling showPage here would swap it for a new instance.
        if (savedInstanceState == null) showPage(0) else highlight(savedInstanceState.getInt(PAGE))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(PAGE, current)
    }

    fun showPage(index: Int) {
        // commit runs the transaction later, so the new page appears after this returns, while the
        // highlight changes at once.
        supportFragmentManager.beginTransaction().replace(R.id.main, pages[index].second()).commit()
        highlight(index)
    }

    private fun highlight(index: Int) {
        current = index
        tabs.children.forEachIndexed { i, tab -> (tab as TextView).setTextColor(if (i == index) 0xFF3D5AFE.toInt() else Color.GRAY) }
    }

    private companion object {
        const val PAGE = "page"
    }
}
