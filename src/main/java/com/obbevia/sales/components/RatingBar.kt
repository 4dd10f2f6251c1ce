/*
 * Draws five star images and lets a tap pick a rating from 1 to 5, which is passed to
 * onRatingChanged. The chosen value lives in remembered local state, so a tap redraws the bar even
 * if the caller never passes a new rating back in. A Box stacks two rows: a full row of empty
 * stars and, on top, a row of filled stars as long as the current rating.
 */
package com.obbevia.sales.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.ic_rating_star
import com.obbevia.sales.resources.ic_rating_star_filled
import org.jetbrains.compose.resources.painterResource

@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    rating: Int = 3,
    starSize: Dp = 30.dp,
    spacing: Dp = 5.dp,
    clickable: Boolean = true,
    onRatingChanged: (Int) -> Unit = {}
) {

    // Seeded from rating only on first composition, so a later rating argument does not reset it.
    val selectedRating = remember { mutableIntStateOf(rating) }

    // Empty stars underneath, filled stars drawn on top up to the selected rating
    Box(modifier = modifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {
            repeat(5) { position ->
                Image(
                    painter = painterResource(Res.drawable.ic_rating_star),
                    contentDescription = null,
                    modifier = if (clickable) {
                        Modifier
                            .size(starSize)
                            .clickable {
                                let {
                                    // position counts from zero, so tapping the third star
                                    // (position 2) stores 3 before the callback gets it.
                                    selectedRating.intValue = position + 1
                                    onRatingChanged(selectedRating.intValue)
                                }
                            }
                    } else {
                        Modifier.size(starSize)
                    }
                )
            }
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.Top
        ) {
            // Uses the same size and spacing as the empty row, so a rating of 2 covers exactly the
            // first two empty stars.
            repeat(selectedRating.intValue) {
                Image(
                    painter = painterResource(Res.drawable.ic_rating_star_filled),
                    contentDescription = null,
                    modifier = Modifier.size(starSize)
                )
            }
        }

    }

}
