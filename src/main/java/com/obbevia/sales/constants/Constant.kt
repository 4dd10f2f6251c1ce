/*
 * Supplies the API base URL, which a JVM system property can override, and the image URL prefixes
 * that the image helpers prepend.
 */
package com.obbevia.sales.constants

class Constant

val URL: String get() = System.getProperty("shop.api.url") ?: "https://www.shop.example/api/"

var CLOUDINARY_DEFAULT = "https://res.cloudinary.com/demo-store/image/upload/f_webp,q_auto/v1581681429/"

var CLOUDINARY_PRODUCT = "https://res.cloudinary.com/demo-store/image/upload/f_webp,w_500,h_500,c_fill,g_auto/v1581681429/"
