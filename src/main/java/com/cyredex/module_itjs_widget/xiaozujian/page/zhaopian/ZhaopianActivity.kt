package com.cyredex.module_itjs_widget.xiaozujian.page.zhaopian

import com.alibaba.android.arouter.facade.annotation.Route
import com.torvato.lib_base.activity.ExtrasScreenActivity

/** The photo widget's screen; the widget itself is not part of this app. */
@Route(path = "/otherwidget/route/ ACTIVITY_OTHER_WIDGET_PHOTO")
class ZhaopianActivity : ExtrasScreenActivity("照片小组件")
