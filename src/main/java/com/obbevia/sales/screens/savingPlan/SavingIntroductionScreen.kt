/*
 * Shows the installment plan's introduction: on first composition it asks the screen model to load
 * banners and terms, then hands the model's introduction state to a state holder view, which also
 * wires a retry. Once data is present, banner images and numbered terms scroll in one list above a
 * Continue button that pushes the categories screen. The toolbar's back action pops this screen.
 * Content reads screenModel.introduction each time it recomposes, so whatever the model stores
 * there drives what is shown.
 */
package com.obbevia.sales.screens.savingPlan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import cafe.adriel.voyager.core.model.rememberScreenModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.obbevia.sales.components.CustomStateHolderView
import com.obbevia.sales.components.ImageView
import com.obbevia.sales.components.ToolBar
import com.obbevia.sales.constants.CLOUDINARY_DEFAULT
import com.obbevia.sales.theme.green

class SavingIntroductionScreen: Screen {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        // rememberScreenModel keeps one SavingScreenModel for this screen, so the loaded state
        // survives recomposition instead of a new model starting empty.
        val screenModel = rememberScreenModel { SavingScreenModel() }


        // Keyed on Unit, so the load runs once when the screen enters composition, not on every
        // recomposition; later reloads come only from onRetry.
        LaunchedEffect(Unit) {
            screenModel.getSavingBanners()
        }

        Scaffold(
            topBar = {
                ToolBar(
                    title = "Installment Plan"
                ) {
                    navigator.pop()
                }
            }
        ) {
            // The state holder picks what to show from the introduction state, and its retry
            // repeats the same load as the first launch.
            CustomStateHolderView(
                modifier = Modifier.padding(it),
                state = screenModel.introduction.value,
                onRetry = {
                    screenModel.getSavingBanners()
                }
            ) {
                // dataOrNull() yields null unless data has arrived, and in that case nothing
                // inside this block is drawn.
                screenModel.introduction.value.dataOrNull()?.let {res->
                    Column(
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier.padding(20.dp)
                    ) {

                        // weight(1f) gives the list all the height the Column has left after the
                        // button, so the button stays at the bottom while the list scrolls.
                        LazyColumn(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(15.dp)
                        ) {
                            // Each banner is keyed by its scb_url. When scb_url is empty, "1" is
                            // appended to CLOUDINARY_DEFAULT in place of an empty path.
                            items(
                                items = res.data.banners,
                                key = {item -> item.scb_url}
                            ) {item->
                                ImageView(
                                    url = CLOUDINARY_DEFAULT + item.scb_url.ifEmpty { "1"},
                                    contentDescription = null,
                                    modifier = Modifier
                                        .clip(shape = RoundedCornerShape(8.dp))
                                        .fillMaxWidth()
                                )
                            }
                            // Terms are numbered from the zero-based index, so the first term
                            // reads "1. " followed by its content. Each term is keyed by
                            // sct_content.
                            itemsIndexed(
                                items = res.data.terms,
                                key = {_, item -> item.sct_content}
                            ) {index, item->
                                Text(
                                    text = "${index + 1}. ${item.sct_content}",
                                    modifier = Modifier.fillMaxWidth(),
                                    style = MaterialTheme.typography.labelMedium
                                )

                            }

                        }
                        Button(
                            onClick = {
                                      navigator.push(SavingCategoriesScreen())
                            },
                            modifier = Modifier.fillMaxWidth(),
                            shape = MaterialTheme.shapes.small,
                            colors = ButtonDefaults.buttonColors(containerColor = green)
                        ) {
                            Text("Continue")
                        }
                    }

                }
            }
        }
    }
}
