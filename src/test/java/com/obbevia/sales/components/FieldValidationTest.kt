/*
 * Checks the validate function through a helper that captures the isError and message pair its
 * callback reports.
 */
package com.obbevia.sales.components

import org.junit.Assert.assertEquals
import org.junit.Test

/** The form checks of TitleTextField, which the forms' fields report through onValidationChanged. */
class FieldValidationTest {
    /**
     * If validate never calls back, the result stays false with an empty message, so the passing
     * cases cannot tell a silent check from an explicit pass.
     */
    private fun check(text: String, type: FieldValidation): Pair<Boolean, String> {
        var result = false to ""
        validate(text, type) { isError, message -> result = isError to message }
        return result
    }

    @Test
    fun mobileEmailAndRequiredFieldsRejectBadInput() {
        assertEquals(true to "Invalid mobile number", check("98765", FieldValidation.MOBILE))
        assertEquals(false to "", check("9876543210", FieldValidation.MOBILE))
        // EMPTY_OR_MOBILE accepts an empty value, while MOBILE rejects the five-digit number
        // above.
        assertEquals(false to "", check("", FieldValidation.EMPTY_OR_MOBILE))
        assertEquals(true to "Invalid email address", check("ravi@", FieldValidation.EMAIL))
        assertEquals(false to "", check("ravi@shop.example", FieldValidation.EMAIL))
        assertEquals(true to "Field should not be empty or zero", check("0", FieldValidation.EMPTY_OR_ZERO))
    }
}
