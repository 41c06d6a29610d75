/*
 * Fetches the wallpaper list by appending "wallpapers" to AppConfig.SERVER_URL, reading the whole
 * response as text on the IO dispatcher and parsing it with Gson as a JSON array.
 */
package com.example.module_hzd_host.network

import com.example.module_hzd_host.network.service.Wallpaper
import com.google.gson.Gson
import com.torvato.lib_base.constant.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

class AppNetwork {
    /** The wallpaper categories from the wallpaper server; a failed request throws. */
    suspend fun fetchWallpaper(): List<Wallpaper> = withContext(Dispatchers.IO) {
        Gson().fromJson(URL(AppConfig.SERVER_URL + "wallpapers").readText(), Array<Wallpaper>::class.java).toList()
    }
}
