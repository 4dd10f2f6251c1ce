/*
 * Declares two values, ContentEdge and NotZoomed, with no behavior of their own.
 */
package com.obbevia.sales.components

enum class ScrollGesturePropagation { ContentEdge, NotZoomed }
