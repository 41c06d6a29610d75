/*
 * Loads wallpaper categories on the IO dispatcher and publishes them as a StateFlow of AppUiState.
 * The state starts as AppUiLoading. A load then turns it into AppUiSuccess, with category titles
 * paired with each category's image URLs, or into AppUiError holding the thrown exception. Each
 * fetchAllWallpapers call launches a new request, and whichever finishes last sets the value.
 */
package com.example.module_hzd_host.model

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.module_hzd_host.network.AppNetwork
import com.example.module_hzd_host.network.lce.AppUiError
import com.example.module_hzd_host.network.lce.AppUiLoading
import com.example.module_hzd_host.network.lce.AppUiState
import com.example.module_hzd_host.network.lce.AppUiSuccess

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class AllClassifyViewModel : ViewModel() {
    /**
     * Created on the first fetch, not when the view model is built.
     */
    private val appNetwork by lazy { AppNetwork() }
    private val _allWallpaper = MutableStateFlow<AppUiState<Pair<List<String>, List<List<String>>>>>(AppUiLoading)
    val allWallpaper: StateFlow<AppUiState<Pair<List<String>, List<List<String>>>>> = _allWallpaper.asStateFlow()

    fun fetchAllWallpapers() {
        viewModelScope.launch(Dispatchers.IO) {
            // catch only sees exceptions from upstream, here fetchWallpaper, so an exception
            // thrown inside the collect block does not become AppUiError.
            flow { emit(appNetwork.fetchWallpaper()) } // 监听成功
                .catch { e -> Log.e("NetRequest", "壁纸数据请求异常: ${e.message}", e)
                    _allWallpaper.value = AppUiError(e)
                } // 监听失败
                .collect {wallpapers->
                    val titles = wallpapers.map { it.title }
                    // Example: categories with images [a,b,c] and [d] give titles [t1,t2] and sub
                    // [[a,b,c],[d]]; index i of titles matches index i of sub.
                    val sub = wallpapers.map { wallpaper -> wallpaper.sub.map { it.img } }
                    val result = Pair(titles, sub)
                    // Setting a MutableStateFlow value from the IO thread is allowed; collectors
                    // receive it in their own context.
                    _allWallpaper.value = AppUiSuccess(result)
                }
        }
    }
}
