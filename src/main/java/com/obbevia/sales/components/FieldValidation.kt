/*
 * Lists the validation rules a form field may request; NONE requests none.
 */
package com.obbevia.sales.components

enum class FieldValidation {
    NONE, EMPTY, SELECTION_REQUIRED, MOBILE, EMAIL, EMPTY_OR_ZERO, EMPTY_OR_MOBILE, EMPTY_OR_EMAIL,GSTIN
}
