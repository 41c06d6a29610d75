/*
 * Paths such as "secrets" are appended straight onto SERVER_URL, so it must end with a slash;
 * USER_SERVICE_URL is recomputed on each read, so it follows later changes to SERVER_URL.
 */
package com.torvato.lib_base.constant

object AppConfig {
    /** Where the wallpaper and secrets server answers; runs and tests point it at the stub server on this machine. */
    @JvmField
    var SERVER_URL = "http://127.0.0.1:8765/"

    /** The user-service page, on the same server. */
    val USER_SERVICE_URL: String get() = SERVER_URL + "user_service.html"
}
