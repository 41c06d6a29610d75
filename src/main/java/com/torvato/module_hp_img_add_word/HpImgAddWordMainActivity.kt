package com.torvato.module_hp_img_add_word

import com.alibaba.android.arouter.facade.annotation.Route
import com.torvato.lib_base.activity.ExtrasScreenActivity

/** 图片添加文字; its tools are not part of this app. */
@Route(path = "/hpImgAddWord/route/HpImgAddWordMainActivity")
class HpImgAddWordMainActivity : ExtrasScreenActivity("图片添加文字")
