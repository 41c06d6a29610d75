/*
 * Shows the wallpaper categories from AllClassifyViewModel as scrollable tabs over a three-column
 * image grid, choosing what to draw from the view model's load state. Loading shows a spinner, an
 * error shows a reload button that fetches again, and success unpacks the data into tab titles and
 * one URL list per tab. The selected tab is kept with rememberSaveable, so it survives recreation,
 * and is clamped to the current title count before use.
 */
package com.example.module_hzd_host.network.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.module_hzd_host.R
import com.example.module_hzd_host.model.AllClassifyViewModel
import com.example.module_hzd_host.network.lce.AppUiError
import com.example.module_hzd_host.network.lce.AppUiLoading
import com.example.module_hzd_host.network.lce.AppUiSuccess
import com.example.module_hzd_host.network.lce.ImageSource
import com.example.module_hzd_host.network.lce.LoadAsyncImageSource

/**
 * The wallpaper categories as tabs over the selected category's images; tapping an image gives
 * that category's URLs and the image's index.
 */
@Composable
fun ClassifyPage(viewModel: AllClassifyViewModel = viewModel(), onClick: (List<String>, Int) -> Unit) {
    val state by viewModel.allWallpaper.collectAsStateWithLifecycle()
    // Keyed on the view model, so the fetch starts once when the page enters composition, not on
    // every recomposition; a different view model instance fetches again.
    LaunchedEffect(viewModel) { viewModel.fetchAllWallpapers() }
    when (val current = state) {
        AppUiLoading -> Box(Modifier.fillMaxSize(), Alignment.Center) { CircularProgressIndicator() }
        is AppUiError -> Box(Modifier.fillMaxSize(), Alignment.Center) {
            Button(onClick = { viewModel.fetchAllWallpapers() }) { Text(stringResource(R.string.lce_reload_text)) }
        }
        is AppUiSuccess -> {
            // Destructuring takes titles first and image lists second, with images[i] belonging to
            // titles[i].
            val (titles, images) = current.data
            var selected by rememberSaveable { mutableIntStateOf(0) }
            // An empty category list draws nothing at all, not even the tab row.
            if (titles.isEmpty()) return
            // Clamps a saved index that outruns a shorter list: selected 5 with 3 titles shows tab
            // 2, while selected keeps 5 until a tab is tapped.
            val shown = selected.coerceAtMost(titles.lastIndex)
            Column {
                ScrollableTabRow(selectedTabIndex = shown, edgePadding = 8.dp) {
                    titles.forEachIndexed { index, title ->
                        Tab(selected = index == shown, onClick = { selected = index }, text = { Text(title) })
                    }
                }
                // Indexed by the clamped tab, so images must have at least as many entries as
                // titles.
                val urls = images[shown]
                LazyVerticalGrid(GridCells.Fixed(3), contentPadding = PaddingValues(4.dp)) {
                    itemsIndexed(urls) { index, url ->
                        LoadAsyncImageSource(
                            ImageSource.Url(url),
                            Modifier.padding(4.dp).aspectRatio(0.6f).clip(RoundedCornerShape(8.dp)).clickable { onClick(urls, index) },
                            "${titles[shown]} ${index + 1}"
                        )
                    }
                }
            }
        }
    }
}
