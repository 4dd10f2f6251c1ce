/*
 * Serializable holder for one youtube_id string, which may be null.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class YouTubeModel(
    val youtube_id : String?
)
