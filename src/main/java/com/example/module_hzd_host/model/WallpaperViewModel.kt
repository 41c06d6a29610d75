/*
 * Loads wallpaper image URLs for the UI and publishes them through two read-only StateFlows:
 * wallpaperData carries a Loading, Error or Success state, while sectionalWallpapers holds a bare
 * list. Both fetch methods run the network call in a one-value flow on the IO dispatcher, flatten
 * each Wallpaper's sub entries to their img strings and shuffle them. Neither resets the state to
 * Loading, so the previous result stays visible until a new one arrives. When calls overlap, the
 * last one to finish sets wallpaperData.
 */
package com.example.module_hzd_host.model

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.example.module_hzd_host.network.AppNetwork
import com.example.module_hzd_host.network.lce.AppUiError
import com.example.module_hzd_host.network.lce.AppUiLoading
import com.example.module_hzd_host.network.lce.AppUiState
import com.example.module_hzd_host.network.lce.AppUiSuccess
import com.example.module_hzd_host.network.service.Wallpaper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class WallpaperViewModel(application: Application) : AndroidViewModel(application) {

    // 利用属性委托，避免在 ViewModel 初始化时立刻创建 AppNetwork 实例
    private val appNetwork: AppNetwork by lazy { AppNetwork() }

    // 私有封装的 StateFlow, 初始默认为 Loading 状态
    private val _wallpaperData = MutableStateFlow<AppUiState<List<String>>>(AppUiLoading)

    // 对外暴露供 UI 订阅的只读 StateFlow
    val wallpaperData: StateFlow<AppUiState<List<String>>> = _wallpaperData.asStateFlow()

    // 私有封装的 StateFlow, 初始默认为 Empty List
    private val _sectionalWallpapers = MutableStateFlow<List<String>>(emptyList())

    // 对外暴露供 UI 订阅的只读 StateFlow
    val sectionalWallpapers: StateFlow<List<String>> = _sectionalWallpapers.asStateFlow()

    /**
     * 触发加载壁纸数据
     */
    fun fetchSectionalWallpapers() {
        // Each call starts a new coroutine without cancelling earlier ones, and viewModelScope
        // cancels them when the ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            flow {
                // The catch below only sees exceptions from this upstream call, not ones thrown
                // inside collect.
                emit(appNetwork.fetchWallpaper())
            }.catch { e: Throwable ->
                Log.e("NetRequest","壁纸数据请求异常: ${e.message}", e)
                // 如果流程过程中被阻断或发生意外异常，通过拦截捕获并将 UI 切换至 Error 态
                _wallpaperData.value = AppUiError(e)
            }.collect { wallpaper ->
                // shuffled()后取30张壁纸
                val images = wallpaper.flatMap { item: Wallpaper ->
                    item.sub.map { wps: Wallpaper.SubDesc -> wps.img }
                }.shuffled().take(30)
                // For example, 40 flattened URLs yield 30 random ones, 12 yield all 12, and an
                // empty response still gives Success with an empty list.
                _wallpaperData.value = AppUiSuccess(images)
                // sectionalWallpapers only changes here, so on error it keeps its last list (initially
                // empty).
                _sectionalWallpapers.value = images
            }
        }
    }

    /**
     * 加载全部壁纸并打乱顺序
     */
    fun fetchAllWallpapers() {
        // Unlike fetchSectionalWallpapers, this leaves sectionalWallpapers unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            flow {
                // Same request and error handling as the sectional fetch, but the whole shuffled
                // list is published, so 40 URLs give all 40 rather than 30.
                emit(appNetwork.fetchWallpaper())
            }.catch { e: Throwable ->
                Log.e("NetRequest","壁纸数据请求异常: ${e.message}", e)
                // 如果流程过程中被阻断或发生意外异常，通过拦截捕获并将 UI 切换至 Error 态
                _wallpaperData.value = AppUiError(e)
            }.collect { wallpaper ->
                _wallpaperData.value = AppUiSuccess(
                    wallpaper.flatMap { item: Wallpaper ->
                        item.sub.map { wps: Wallpaper.SubDesc -> wps.img }
                    }.shuffled()
                )
            }
        }
    }
}
