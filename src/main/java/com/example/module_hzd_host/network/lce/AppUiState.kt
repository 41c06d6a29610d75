/*
 * Models a page's load result as one of three states, and an image's origin as a URL or an asset
 * path, so when-expressions can switch over them exhaustively.
 */
package com.example.module_hzd_host.network.lce

/** A page's loading, content and error states. */
sealed interface AppUiState<out T>

/**
 * Typed with Nothing so this one object fits any AppUiState<T> through the out variance.
 */
data object AppUiLoading : AppUiState<Nothing>

data class AppUiSuccess<T>(val data: T) : AppUiState<T>

data class AppUiError(val throwable: Throwable) : AppUiState<Nothing>

/** Where an image comes from: a URL, or a path in the app's assets. */
sealed interface ImageSource {
    data class Url(val url: String) : ImageSource

    data class Asset(val path: String) : ImageSource
}
