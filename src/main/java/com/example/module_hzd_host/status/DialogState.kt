/*
 * Lists the states of the detail screen's progress dialog; None carries an empty title, so it
 * never shows any text.
 */
package com.example.module_hzd_host.status

/** The progress dialog of the wallpaper detail screen: hidden, or shown with its title. */
sealed class DialogState(val title: String) {
    data object None : DialogState("")

    data object SettingWallpaper : DialogState("正在设置壁纸...")

    data object Downloading : DialogState("正在下载...")
}
