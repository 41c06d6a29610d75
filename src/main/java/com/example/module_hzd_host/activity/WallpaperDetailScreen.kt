/*
 * Shows a full-screen, swipeable viewer over a list of wallpaper paths that starts at a chosen
 * index and wraps around the list by modulo. WallpaperDetailScreen owns the pager state.
 * HorizontalPagerContent draws the pages from that state, while a snapshotFlow on the same state
 * keeps currentPageIndex in step. That index picks the wallpaper passed to the set-desktop,
 * set-lock and download callbacks. The view model supplies a dialog state that drives a progress
 * indicator, and a favorites map that is handed to the bottom action row.
 */
package com.example.module_hzd_host.activity

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_hzd_host.model.WallpaperDetailViewModel
import com.example.module_hzd_host.network.lce.ImageSource
import com.example.module_hzd_host.network.lce.IndicatorDialog
import com.example.module_hzd_host.network.lce.LoadAsyncImageSource
import com.example.module_hzd_host.status.DialogState
import kotlin.math.abs

/**
 * Needs a non-empty wallpapers list, because both the modulo and the wallpapers[currentPageIndex]
 * lookup fail on size zero. wallpaperIndex must be non-negative, because a negative sum keeps its
 * sign under % and gives a negative list index.
 */
@Composable
fun WallpaperDetailScreen(
    wallpaperDetailViewModel: WallpaperDetailViewModel,
    wallpapers: List<String>,
    wallpaperIndex: Int,
    imageSource: Int,
    onBackPress: () -> Unit,
    onSetDesktopWallpaper: (String) -> Unit,
    onSetLockWallpaper: (String) -> Unit,
    onDownloadClick: (String) -> Unit
) {
    val dialogState by wallpaperDetailViewModel.dialogState.collectAsStateWithLifecycle()
    val isFavorite by wallpaperDetailViewModel.isFavorite().collectAsStateWithLifecycle()
    // One page per wallpaper, so each wallpaper appears exactly once, rotated so that page 0 shows
    // wallpapers[wallpaperIndex].
    val pagerState = rememberPagerState(pageCount = { wallpapers.size })
    // Holds the real list index of the visible page, not the pager's page number; only the
    // collector below writes it.
    var currentPageIndex by remember {mutableIntStateOf(0)}
    LaunchedEffect(pagerState) {
        // Maps the page number back to a list index: with 4 wallpapers and wallpaperIndex 3, page
        // 0 gives 3, page 1 gives (3+1)%4 = 0, and page 3 gives 2.
        snapshotFlow { pagerState.currentPage }
            .collect { page -> currentPageIndex = (wallpaperIndex + page) % wallpapers.size }
    }
    // Re-read only when the index changes, so every callback below receives the path of the page
    // currently shown.
    val currentWallpaper = remember(currentPageIndex) {wallpapers[currentPageIndex]}
    Scaffold (
        containerColor = Color.White,
        contentWindowInsets = WindowInsets(0)
    ) { paddingValues ->
        Box(
            Modifier
                .fillMaxSize()
                .padding(paddingValues),
            Alignment.TopStart
        ) {
            // Drawn first so the top bar and the buttons stack above the images inside the Box.
            HorizontalPagerContent(pagerState, wallpapers, wallpaperIndex, imageSource)
            DetailTopBar(
                Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding(),
                { onBackPress() }
            )
            // 如果当前壁纸不是gif则展示设置桌面或锁屏组件
            if (!currentWallpaper.endsWith("gif")) {
                // A suffix check on the path decides this, so any path ending in "gif" hides both
                // buttons. The -100dp offset lifts them above the 60dp action row that shares the
                // same BottomCenter alignment.
                DesktopORLockScreen(
                    Modifier
                        .align(Alignment.BottomCenter)
                        .padding(horizontal = 50.dp)
                        .absoluteOffset(y = (-100).dp)
                        .navigationBarsPadding()
                ,{
                    // 设置主页面壁纸
                    onSetDesktopWallpaper(currentWallpaper)
                },{
                    // 设置锁屏壁纸
                    onSetLockWallpaper(currentWallpaper)
                })
            }
            FavoriteAndDownloadContent(isFavorite, currentPageIndex, imageSource, Modifier.align(Alignment.BottomCenter).navigationBarsPadding(), {
            }, {
                // 下载
                onDownloadClick(currentWallpaper)
            })
        }
    }
    // Placed outside the Scaffold; any state other than None shows the indicator with that state's
    // title.
    IndicatorDialog(
        show = dialogState != DialogState.None,
        message = dialogState.title
    )
}

@Composable
private fun DetailTopBar(modifier: Modifier =  Modifier, onBackPress: () -> Unit) {
    // The Surface handles the click itself, and the clip keeps the touch ripple inside the circle.
    Surface(
        onClick = { onBackPress() },
        modifier = modifier
            .wrapContentSize()
            .padding(horizontal = 15.dp)
            .clip(CircleShape),
        shape = CircleShape,
        color = MaterialTheme.colorScheme.onBackground.copy(0.5f)
    ) {
        Icon(
            Icons.AutoMirrored.Rounded.ArrowBack,
            contentDescription = "Navigation Icon",
            tint = Color.White,
            modifier = Modifier.padding(15.dp).size(24.dp)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun HorizontalPagerContent(
    pagerState: PagerState,
    wallpapers: List<String>,
    wallpaperIndex: Int,
    imageSource: Int
) {
    // The pager's page numbers run from 0 to size-1; the rotation by wallpaperIndex happens here
    // as well as in the screen's collector, so the two always agree.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        pageSpacing = 8.dp
    ) {index ->
        // 计算实际图片索引 起始索引+页码对壁纸数取余
        val itemIndex: Int = (wallpaperIndex + index) % wallpapers.size
        Surface(
            modifier = Modifier.graphicsLayer {
                // Measures how far this page sits from the scroll position. Example: currentPage 2
                // with offset fraction 0.25 gives 0.25 for page 2 and |2-3+0.25| = 0.75 for page
                // 3.
                val distance = abs(pagerState.currentPage - index + pagerState.currentPageOffsetFraction)
                // Interpolates from 0.8 at distance 1 up to 1 at distance 0. Page 3 above gets
                // lerp(0.8, 1, 0.25) = 0.85 scale and an alpha of 0.625. Because the distance is
                // clamped at 1, pages further away stay at 0.8 and 0.5.
                val scale = lerp(0.8f, 1f, 1f - distance.coerceIn(0f, 1f))
                val alpha = lerp(0.5f, 1f, 1f - distance.coerceIn(0f, 1f))
                scaleX = scale
                scaleY = scale
                this.alpha = alpha
            }
        ) {
            // imageSource 0 loads the path as a URL; any other value loads it as an asset.
            LoadAsyncImageSource(
                source = if (imageSource == 0) ImageSource.Url(wallpapers[itemIndex]) else ImageSource.Asset(wallpapers[itemIndex]),
                modifier = Modifier.fillMaxSize()
            )
        }
    }
}

/**
 * Draws one pill split into two halves: the left half has rounded outer-left corners, and the
 * right half has rounded outer-right corners.
 */
@Composable
fun DesktopORLockScreen(modifier: Modifier = Modifier, onSetDesktop: () -> Unit, onSetLockScreen: () -> Unit) {
    Row (
        modifier = modifier.height(50.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceEvenly
    ){
        // weight(1f) on both halves splits the row evenly, and the 5dp end and start paddings
        // leave a 10dp gap between them. Clipping before clickable keeps the ripple inside the
        // rounded shape.
        Surface(
            modifier = Modifier.fillMaxSize().padding(end = 5.dp).weight(1f).clip(RoundedCornerShape(topStart = 20.dp, bottomStart = 20.dp)).clickable {
                onSetDesktop.invoke()
            },
            shape = RoundedCornerShape(topStart = 20.dp, bottomStart = 20.dp),
            color = MaterialTheme.colorScheme.onBackground.copy(0.5f)
        ) {
            Text("设置为主页面壁纸", color = Color.White, modifier = Modifier.padding(10.dp).fillMaxSize(), textAlign = TextAlign.Center)
        }
        Surface(
            modifier = Modifier.fillMaxSize().padding(start = 5.dp).weight(1f).clip(RoundedCornerShape(topEnd = 20.dp, bottomEnd = 20.dp)).clickable {
                onSetLockScreen.invoke()
            },
            shape = RoundedCornerShape(topEnd = 20.dp, bottomEnd = 20.dp),
            color = MaterialTheme.colorScheme.onBackground.copy(0.5f)
        ) {
            Text("设置为锁屏壁纸", color = Color.White, modifier = Modifier.padding(10.dp).fillMaxSize(), textAlign = TextAlign.Center)
        }
    }
}

/**
 * Puts its buttons at the row's end, 35dp in from the right edge, spaced 45dp apart; currently the
 * row holds only the download button.
 */
@Composable
private fun FavoriteAndDownloadContent(
    favorites: Map<Int, Boolean>,
    currentPageIndex: Int,
    imageSource: Int,
    modifier: Modifier = Modifier,
    onFavoriteClick: () -> Unit,
    onDownloadClick: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp)
            .padding(end = 35.dp)
        ,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(45.dp, Alignment.End)
    ) {
        // 下载
        Surface(
            modifier = Modifier
                .size(55.dp)
                .clip(CircleShape)
                .clickable {onDownloadClick.invoke()},
            color = MaterialTheme.colorScheme.onBackground.copy(0.5f)
        ) {
            // The 15dp padding inside the 55dp circle leaves the icon centered with room around
            // it.
            Icon(
                Icons.Rounded.Download,
                modifier = Modifier.padding(15.dp),
                contentDescription = "Download Icon",
                tint = Color.White
            )
        }
    }
}

@Preview
@Composable
private fun WallpaperDetailPreview() {
    val wallPaper : List<String> = listOf("a","b")
    // Passes start index 0 and imageSource 0, so both strings load as URLs; every callback is a
    // no-op.
    WallpaperDetailScreen(viewModel<WallpaperDetailViewModel>(), wallPaper, 0, 0 , {},{},{},{})
}
