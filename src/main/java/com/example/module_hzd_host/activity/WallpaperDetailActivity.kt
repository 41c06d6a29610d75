/*
 * Shows a wallpaper detail screen in Compose, opened through go() with a list of image URLs, a
 * start index and a source code. go() packs these into intent extras, and the lazy properties read
 * them back. onCreate sets the XML layout, loads the banner ad, finds the ComposeView and then
 * sets WallpaperDetailScreen into it. The screen's set-wallpaper, set-lock-screen and download
 * actions each run through AdUtils.checkFunction and call the matching WallpaperDetailViewModel
 * method, passing whether the source code is non-zero.
 */
package com.example.module_hzd_host.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_hzd_host.R
import com.example.module_hzd_host.model.WallpaperDetailViewModel
import com.torvato.lib_base.utils.AdUtils
import com.torvato.lib_base.utils.JtXXPermissions

/**
 * 图片详情
 */
class WallpaperDetailActivity : AppCompatActivity() {

    /**
     * Assigned in initViewId, which must run before inflateCompose uses it.
     */
    private lateinit var composeView: ComposeView

    /**
     * Lazy, so the intent is read on first use inside the composition; the !! needs the extra,
     * which go() always puts.
     */
    private val wallpaperUrls: List<String> by lazy {
        intent.getStringArrayListExtra(WALLPAPER_URLS)!!
    }

    private val wallpaperIndex: Int by lazy {
        intent.getIntExtra(WALLPAPER_INDEX, 0)
    }

    /**
     * Defaults to 0 when absent; every action below passes imageSource != 0 to the view model.
     */
    private val imageSource: Int by lazy {
        intent.getIntExtra(IMAGE_SOURCE, 0)
    }

    companion object {
        private const val WALLPAPER_URLS: String = "wallpaper_urls"
        private const val WALLPAPER_INDEX: String = "wallpaper_index"
        private const val IMAGE_SOURCE: String = "image_source"

        /**
         * 跳转至当前页面（带入图片链接数据）
         * @param imageSource 来源
         */
        fun go(
            context: Context,
            wallpaperUrls: List<String>,
            wallpaperIndex: Int,
            imageSource: Int = 0
        ) {
            val intent =
                Intent(context, WallpaperDetailActivity::class.java)
            // putStringArrayListExtra takes an ArrayList, so the list is copied into one.
            intent.putStringArrayListExtra(WALLPAPER_URLS, ArrayList(wallpaperUrls))
            intent.putExtra(WALLPAPER_INDEX, wallpaperIndex)
            intent.putExtra(IMAGE_SOURCE, imageSource)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_wallpaper_detail)

        initViewId()
        inflateCompose()
    }

    private fun initViewId() {
        AdUtils.loadBannerAd(this, findViewById<FrameLayout>(R.id.bannerContainer))
        composeView = findViewById(R.id.wallpaperDetail_composeView)
    }

    private fun inflateCompose() {
        // Disposes the composition when the activity's lifecycle is destroyed, not when the view
        // is detached.
        composeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
        )
        composeView.setContent {
            val context: Context = LocalContext.current
            // Called without an explicit owner, viewModel() takes the activity as its
            // ViewModelStoreOwner, so the same instance survives configuration changes.
            val wallpaperDetailViewModel = viewModel<WallpaperDetailViewModel>()
            WallpaperDetailScreen(
                wallpaperDetailViewModel = wallpaperDetailViewModel,
                wallpapers = wallpaperUrls,
                wallpaperIndex = wallpaperIndex,
                imageSource = imageSource,
                onBackPress = { finish() },
                // 设为壁纸
                onSetDesktopWallpaper = { wallpaperUrl ->
                    AdUtils.checkFunction(this) {
                        wallpaperDetailViewModel.setAsWallpaper(
                            context,
                            wallpaperUrl,
                            imageSource != 0
                        )
                    }
                },
                // 设为锁屏
                onSetLockWallpaper = { wallpaperUrl ->
                    AdUtils.checkFunction(this) {
                        wallpaperDetailViewModel.setAsLockScreenWallpaper(
                            context,
                            wallpaperUrl,
                            imageSource != 0
                        )
                    }
                },
                // 下载
                onDownloadClick = { wallpaperUrl ->
                    AdUtils.checkFunction(this) {
                        // Download also goes through JtXXPermissions.requestGallery, and the save
                        // runs in its callback.
                        JtXXPermissions.requestGallery(this@WallpaperDetailActivity) {
                            wallpaperDetailViewModel.downloadAndSaveImage(
                                context,
                                wallpaperUrl,
                                imageSource != 0
                            )
                        }
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner ad loaded in initViewId.
        AdUtils.destroyBannerAd()
    }

}
