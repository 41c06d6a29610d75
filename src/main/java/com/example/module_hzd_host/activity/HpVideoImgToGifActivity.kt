/*
 * Registers a bare MVVM screen under its ARouter path so other modules can open it by path alone;
 * it only supplies its layout, 0 from initBR and an empty initView.
 */
package com.example.module_hzd_host.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.example.module_hzd_host.R
import com.example.module_hzd_host.databinding.ActivityHpVideoImgToGifBinding
import com.torvato.lib_base.activity.BaseMvvmActivity
import com.torvato.lib_base.model.BaseViewModel

/** 视频转GIF, opened by the tools page and by the widget page's route; the converter is not part of this app. */
@Route(path = "/hpImgToGif/HpImgToGifMainActivity")
class HpVideoImgToGifActivity : BaseMvvmActivity<ActivityHpVideoImgToGifBinding, BaseViewModel>() {
    override fun initLayout() = R.layout.activity_hp_video_img_to_gif

    override fun initBR() = 0

    override fun initView() {}
}
