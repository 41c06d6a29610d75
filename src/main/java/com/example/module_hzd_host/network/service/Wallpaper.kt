/*
 * Describes one category in the shape Gson parses from the server's JSON.
 */
package com.example.module_hzd_host.network.service

/** A wallpaper category: its title and its images. */
data class Wallpaper(val title: String, val sub: List<SubDesc>) {
    data class SubDesc(val img: String)
}
