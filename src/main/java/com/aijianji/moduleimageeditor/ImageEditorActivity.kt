package com.aijianji.moduleimageeditor

import com.alibaba.android.arouter.facade.annotation.Route
import com.torvato.lib_base.activity.ExtrasScreenActivity

/** The image editor, opened with the picked image ("uri") and the tool ("type": 贴纸, 裁剪, or none for editing); its tools are not part of this app. */
@Route(path = "/imageeditor/route/ACTIVITY_IMAGE_EDITOR")
class ImageEditorActivity : ExtrasScreenActivity("图片编辑")
