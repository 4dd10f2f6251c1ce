/*
 * Holds the KYC form values as mutable strings that start empty and checks that the required ones
 * are filled before submission. checkForm tests fields in a fixed order and reports only the first
 * empty one through onError. Gender, PAN and the bank fields are never checked.
 */
package com.obbevia.sales.models

import kotlinx.serialization.Serializable

/**
 * Both serialization interfaces let the same instance be encoded by kotlinx or passed as a java
 * Serializable.
 */
@Serializable
data class KycBody(
    var dob: String = "",
    var address: String = "",
    var gender: String = "",
    var pan_no: String = "",
    var proof_type: String = "",
    var proof_no: String = "",
    var nominee_name: String = "",
    var nominee_dob: String = "",
    var nominee_gender: String = "",
    var nominee_proof_type: String = "",
    var nominee_proof_no: String = "",
    var nominee_relation: String = "",
    var bank_name: String = "",
    var acc_holder_name: String = "",
    var branch: String = "",
    var ifsc_code: String = "",
    var acc_no: String = "",
    var branch_id: String = "",
) : java.io.Serializable{
    /**
     * For example, if both address and dob are blank, onError gets only "Enter address" and the
     * method returns false.
     */
    fun checkForm(has_branch: Boolean, onError: (String?) -> Unit): Boolean {
        when {
            address.isEmpty() -> {
                onError("Enter address")
            }
            dob.isEmpty() -> {
                onError("Enter date of birth")
            }
            // branch_id is required only when has_branch is true.
            has_branch && branch_id.isEmpty() -> {
                onError("Select Branch")
            }
            proof_type.isEmpty() -> {
                onError("Select govt Id type")
            }
            proof_no.isEmpty() -> {
                onError("Enter Govt. proof id number")
            }
            nominee_name.isEmpty() -> {
                onError("Enter nominee name")
            }
            nominee_dob.isEmpty() -> {
                onError("Select nominee date of birth")
            }
            nominee_proof_type.isEmpty() -> {
                onError("Select nominee govt Id type")
            }
            nominee_proof_no.isEmpty() -> {
                onError("Enter nominee govt id number")
            }
            nominee_relation.isEmpty() -> {
                onError("Enter nominee relation")
            }
            else -> return true
        }
        // Reached after any error branch has called onError.
        return false
    }

}
