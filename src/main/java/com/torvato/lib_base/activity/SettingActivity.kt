package com.torvato.lib_base.activity

import com.alibaba.android.arouter.facade.annotation.Route

/** The settings page named by "pageName" (privacyParent, complaintParent, aboutUs). */
@Route(path = "/base/route/SettingActivity")
class SettingActivity : ExtrasScreenActivity("设置")
