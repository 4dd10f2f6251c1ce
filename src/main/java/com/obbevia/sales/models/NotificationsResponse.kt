/*
 * Serializable wrapper that decodes a list of Notification objects from the "data" key.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

@Serializable
data class NotificationsResponse(
  val data : List<Notification>
)
