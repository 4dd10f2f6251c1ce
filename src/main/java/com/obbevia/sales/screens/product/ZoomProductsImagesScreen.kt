/*
 * Shows a full-screen gallery of the given image URLs that can be swiped sideways, with each page
 * wrapped in the zoomable modifier and a close button that pops back to the previous screen.
 * Content builds a pager sized to the list, and each page converts its string with toDefaultImage
 * before loading it. The close button is drawn after the pager in the same Box, so it sits above
 * the pages in the top-start corner.
 */
package com.obbevia.sales.screens.product

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.components.rememberZoomState
import com.obbevia.sales.components.zoomable
import com.obbevia.sales.extensions.toDefaultImage

data class ZoomProductsImagesScreen(
    val images: List<String>,
) : Screen {

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // The page count lambda reads images.size, so an empty list gives a pager with zero pages
        // and only the close button shows.
        val state = rememberPagerState {
            images.size
        }

        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // rememberZoomState is called inside the page lambda, so each page keeps its own zoom
            // state instead of sharing one.
            HorizontalPager(
                state = state,
                modifier = Modifier.fillMaxSize()
            ) { index ->
                ImageView(
                    url = images[index].toDefaultImage(),
                    contentDescription = null,
                    contentScale = ContentScale.Fit,
                    modifier = Modifier
                        .fillMaxSize()
                        .zoomable(
                            zoomState = rememberZoomState()
                        )
                )
            }
            // Passing navigator::pop removes this screen from the stack.
            FilledTonalIconButton(
                onClick = navigator::pop,
                modifier = Modifier.padding(8.dp)
            ) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        }
    }
}
