/*
 * Three-valued list status: still loading, loaded, or loaded but empty.
 */
package com.obbevia.sales.models

enum class ListState {
    LOADING,
    LOADED,
    EMPTY
}
