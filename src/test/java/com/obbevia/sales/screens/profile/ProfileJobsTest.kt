/*
 * Drives the Account tab of SalesDashboardActivity under Robolectric against the stub server: the
 * profile name, saved addresses, the KYC form, contact links and the store's bank accounts. Each
 * test first calls openAccount, which resets the server, signs a customer in, launches the
 * activity, keeps its scenario for the @After close and opens one Account row. Text fields are
 * found by the label just before them through field, and the "list" spinners by their index in
 * screen order. Every wait allows up to 30 seconds.
 */
package com.obbevia.sales.screens.profile

import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import android.app.Application
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import com.obbevia.sales.SalesDashboardActivity
import com.obbevia.sales.SessionManager
import com.obbevia.sales.screens.product.getJson
import com.obbevia.sales.screens.home.signInCustomer
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.server.StubServer

/** The customer's profile, saved addresses and KYC, from the Account tab. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2400dp")
class ProfileJobsTest {
    /**
     * An empty rule launches no activity of its own; its lookups see the activity that openAccount
     * starts.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Stays null until openAccount runs, so close does nothing for a test that failed before the
     * launch.
     */
    private var app: ActivityScenario<SalesDashboardActivity>? = null

    /**
     * Closing the scenario keeps this test's nodes out of the next test's lookups.
     */
    @After
    fun close() { app?.close() }

    /** The text field right after its title. */
    private fun field(title: String) = SemanticsMatcher("field $title") { node ->
        val siblings = node.parent?.children.orEmpty()
        // Finds the node's place among its parent's children. It matches only editable text whose
        // previous sibling has exactly the title, so field("City") is the field right after the
        // "City" label. A node without a parent gives an index of -1, and a first child an index
        // of 0; neither one matches.
        val i = siblings.indexOfFirst { it.id == node.id }
        node.config.contains(SemanticsProperties.EditableText) && i > 0 &&
            siblings[i - 1].config.getOrNull(SemanticsProperties.Text)?.any { it.text == title } == true
    }

    /**
     * The reset comes before sign-in, so every test sees seed data; hasClickAction picks the
     * tappable row over plain text with the same words.
     */
    private fun openAccount(row: String) {
        StubServer.get().reset()
        signInCustomer()
        ActivityScenario.launch(SalesDashboardActivity::class.java).also { app = it }
        compose.waitUntilExactlyOneExists(hasText("Account"), 30_000)
        compose.onNodeWithText("Account").performClick()
        compose.waitUntilAtLeastOneExists(hasText(row) and hasClickAction(), 30_000)
        compose.onNode(hasText(row) and hasClickAction()).performClick()
    }

    /** The profile is shown, the name changed and saved, and the profile shows it again. */
    @Test
    fun editProfileName() {
        // The seed name is replaced, not appended to, through performTextReplacement.
        openAccount("My Profile")
        compose.waitUntilExactlyOneExists(field("Full Name"), 30_000)
        compose.onNode(field("Full Name")).performTextReplacement("Asha R Rao")
        compose.onNodeWithText("SAVE CHANGES").performScrollTo().performClick()
        // The field going away shows that the save left the form; the name is then checked on the
        // reopened profile.
        compose.waitUntilDoesNotExist(field("Full Name"), 30_000)
        compose.onNode(hasText("My Profile") and hasClickAction()).performClick()
        compose.waitUntilAtLeastOneExists(hasText("Asha R Rao"), 30_000)
    }

    /** A new address is added, then edited and deleted. */
    @Test
    fun addEditAndDeleteAnAddress() {
        openAccount("Saved Address")
        // The seed address must be listed before a second one is added.
        compose.waitUntilExactlyOneExists(hasText("4 Lake View", substring = true), 30_000)
        compose.onNodeWithText("ADD ADDRESS").performClick()
        compose.waitUntilExactlyOneExists(field("Full Name"), 30_000)
        compose.onNode(field("Full Name")).performTextInput("Ravi")
        compose.onNode(field("Address")).performTextInput("9 Hill Road")
        compose.onNode(field("Landmark")).performTextInput("Temple")
        compose.onNode(field("Pincode")).performTextInput("560001")
        compose.onNode(field("City")).performTextInput("Mysuru")
        compose.onNode(field("Mobile Number")).performTextInput("9000000099")
        compose.onNodeWithText("Add").performScrollTo().performClick()
        // After the first Add, the test waits for "Select state", chooses Karnataka from the first
        // "list" spinner, then presses Add again.
        compose.waitUntilAtLeastOneExists(hasText("Select state"), 30_000)
        compose.onAllNodesWithContentDescription("list")[0].performClick()
        compose.waitUntilAtLeastOneExists(hasText("Karnataka") and hasClickAction(), 30_000)
        compose.onNode(hasText("Karnataka") and hasClickAction()).performClick()
        compose.onNodeWithText("Add").performScrollTo().performClick()
        // The list is back when "ADD ADDRESS" shows exactly once, and the new street is on it.
        compose.waitUntilExactlyOneExists(hasText("ADD ADDRESS"), 30_000)
        compose.waitUntilExactlyOneExists(hasText("9 Hill Road", substring = true), 30_000)

        // Index 1 is the second card: the seed address first, then the one just added.
        compose.onAllNodesWithContentDescription("Edit address")[1].performClick()
        compose.waitUntilExactlyOneExists(field("City"), 30_000)
        compose.onNode(field("City")).performTextReplacement("Hassan")
        // A save the server refuses shows why and keeps the form open.
        compose.onNode(field("Pincode")).performTextReplacement("56000-")
        // "56000-" is refused, and the form stays open until a valid pincode is entered.
        compose.onNodeWithText("Add").performScrollTo().performClick()
        compose.waitUntilExactlyOneExists(hasText("Please enter a valid pincode"), 30_000)
        compose.onNode(field("Pincode")).performTextReplacement("560001")
        compose.onNodeWithText("Add").performScrollTo().performClick()
        compose.waitUntilExactlyOneExists(hasText("ADD ADDRESS"), 30_000)
        compose.waitUntilExactlyOneExists(hasText("Hassan", substring = true), 30_000)

        // hasAnyAncestor(isDialog()) picks the confirm dialog's Delete, not another node with that
        // text.
        compose.onAllNodesWithContentDescription("Delete address")[1].performClick()
        compose.onNode(hasText("Delete") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        // Passes only once the edited address is gone and the seed address is still there exactly
        // once.
        compose.waitUntil(30_000) {
            compose.onAllNodes(hasText("Hassan", substring = true)).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodes(hasText("4 Lake View", substring = true)).fetchSemanticsNodes().size == 1
        }
    }

    /**
     * The spinner index counts the "list" icons in screen order; onLast takes the last tappable
     * match when the item's text shows more than once.
     */
    private fun pick(spinner: Int, item: String) {
        compose.onAllNodesWithContentDescription("list")[spinner].performScrollTo().performClick()
        compose.waitUntilAtLeastOneExists(hasText(item) and hasClickAction(), 30_000)
        compose.onAllNodes(hasText(item) and hasClickAction()).onLast().performClick()
    }

    /**
     * Opens the picker through the field, takes day 15 of the month shown and confirms with OK.
     */
    private fun date(title: String) {
        compose.onNode(field(title)).performScrollTo().performClick()
        // A day of the picker reads like "Tuesday, December 15, 2026".
        compose.waitUntilAtLeastOneExists(hasText(" 15, ", substring = true) and hasClickAction(), 30_000)
        compose.onNode(hasText(" 15, ", substring = true) and hasClickAction()).performClick()
        compose.onNodeWithText("OK").performClick()
    }

    /** The KYC form, filled in from the profile without the optional PAN and sent; the screen closes and the KYC is kept. */
    @Test
    fun kycFormIsSent() {
        // PAN is left empty; the first Update is meant to fail, because the re-entered account
        // number (12345679) differs from 12345678.
        openAccount("My Profile")
        compose.waitUntilExactlyOneExists(hasText("Go to KYC"), 30_000)
        compose.onNodeWithText("Go to KYC").performScrollTo().performClick()
        compose.waitUntilExactlyOneExists(field("Address*"), 30_000)
        compose.onNode(field("Address*")).performTextInput("4 Lake View")
        date("Date of Birth*")
        pick(0, "Female")
        // The pickers show what was picked: the date as e.g. "15 Dec 2026" (its year is checked), the gender.
        compose.onNode(field("Date of Birth*")).assert(hasText(" 20", substring = true))
        compose.onNode(field("Gender")).assert(hasText("Female"))
        // Spinners 1 and 3 are the id-proof kinds; index 2 is not touched.
        pick(1, "Passport")
        compose.onNode(field("Govt Id Number*")).performScrollTo().performTextInput("P123")
        compose.onNode(field("Nominee name*")).performScrollTo().performTextInput("Ravi Rao")
        date("Nominee Date of Birth*")
        pick(3, "Voter Id")
        compose.onNode(field("Selected Govt Id Number*")).performScrollTo().performTextInput("V1234")
        compose.onNode(field("Nominee Relationship*")).performScrollTo().performTextInput("Brother")
        compose.onNode(field("Account No.")).performScrollTo().performTextInput("12345678")
        compose.onNode(field("Re-Enter Account No.")).performScrollTo().performTextInput("12345679")
        compose.onNodeWithText("Update Kyc").performScrollTo().performClick()
        // The message must appear and then go away before the field is corrected and the form sent
        // again.
        compose.waitUntilExactlyOneExists(hasText("Account numbers do not match"), 30_000)
        compose.waitUntilDoesNotExist(hasText("Account numbers do not match"), 30_000)
        compose.onNode(field("Re-Enter Account No.")).performScrollTo().performTextReplacement("12345678")
        compose.onNodeWithText("Update Kyc").performScrollTo().performClick()
        compose.waitUntilExactlyOneExists(hasText("Go to KYC"), 30_000)
        // "Go to KYC" shows that the screen closed; the server's KYC record must hold the passport
        // number and the account number.
        val kyc = StubServer.get().getJson(SessionManager.token, "customer-scheme/get_customer_kyc")
        assertTrue(kyc.contains("\"ck_proof_no\":\"P123\"") && kyc.contains("\"cb_acc_no\":\"12345678\""))
    }

    /** The store's contacts; a mobile number opens the dialer, a WhatsApp number a chat. */
    @Test
    fun contactUsCallsAndChats() {
        // Each tap starts an activity, which Robolectric records; nextStartedActivity returns the
        // intents one at a time, in order.
        openAccount("Contact us")
        compose.waitUntilAtLeastOneExists(hasText("9100000000") and hasClickAction(), 30_000)
        compose.onNode(hasText("9100000000") and hasClickAction()).performClick()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // The number shown without a prefix is dialled with "+91" in front.
        assertEquals("tel:+919100000000", app.nextStartedActivity.data.toString())
        compose.onNode(hasText("9100000001") and hasClickAction()).performClick()
        assertTrue(app.nextStartedActivity.data.toString().startsWith("https://wa.me/+919100000001"))
    }

    /** The store's bank accounts. */
    @Test
    fun storeBankAccounts() {
        // Substring matches, as the account number and IFSC sit inside longer lines of text.
        openAccount("Bank Account Details")
        compose.waitUntilAtLeastOneExists(hasText("12345678901", substring = true), 30_000)
        compose.onNodeWithText("SBIN0000001", substring = true).assertExists()
    }
}
