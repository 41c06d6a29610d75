package com.cyredex.module_itjs_widget.xiaozujian.page

import com.alibaba.android.arouter.facade.annotation.Route
import com.torvato.lib_base.activity.ExtrasScreenActivity

/** The countdown widget's screen; the widget itself is not part of this app. */
@Route(path = "/otherwidget/route/ ACTIVITY_OTHER_WIDGET_DAOSHU")
class DaoshuActivity : ExtrasScreenActivity("倒数日小组件")

/** The steps widget's screen. */
@Route(path = "/otherwidget/route/ ACTIVITY_OTHER_WIDGET_BUSHU")
class BushuActivity : ExtrasScreenActivity("步数小组件")

/** The clock widget's settings screen. */
@Route(path = "/clockwidget/route/ACTIVITY_CLOCK_SETTING")
class ClockSettingActivity : ExtrasScreenActivity("时钟小组件")
