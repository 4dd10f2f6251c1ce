/*
 * Holds a custom order image that serializes with both kotlinx and Java serialization.
 */
package com.obbevia.sales.screens.customOrder

import com.obbevia.sales.constants.CLOUDINARY_PRODUCT
import kotlinx.serialization.Serializable

@Serializable
data class CustomOrderImage(
    var id: String = "",
    var image :String = "",
    var path :String ? = "",
    var img :String ? = "",

) :java.io.Serializable {
    val imageString: String
        get() {
            // A null path gives "", an empty path gives CLOUDINARY_PRODUCT followed by image, and
            // any other path is returned unchanged.
            return  path?.ifEmpty { CLOUDINARY_PRODUCT + image } ?: ""
        }

}
