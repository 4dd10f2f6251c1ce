/*
 * Holds one custom-order filter entry and turns its status into three string flags.
 */
package com.obbevia.sales.models

import org.jetbrains.compose.resources.DrawableResource

data class CustomOrderFilterModel(
    val count: String,
    val title: String,
    val status: String,
    val icon: DrawableResource
) {
    /**
     * Each flag is "1" only on an exact, case-sensitive status match, else empty, so at most one
     * is set.
     */
    val isUrgent: String get() = if (status == "urgent") "1" else ""
    val isDue: String get() = if (status == "due_soon") "1" else ""
    val isOverdue: String get() = if (status == "overdue") "1" else ""
}
