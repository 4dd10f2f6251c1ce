/*
 * Builds the contact screen from a Contact value. ContactUsItem stacks one card per field through
 * ContactUsItemView, and that view renders nothing when its text is empty or "0", so unset fields
 * disappear. Phone cards call dialNumber, WhatsApp cards call shareOnWhatsApp with an empty
 * message, and the last button opens contact.location. ContactUsView is a separate help card that
 * reads the contact from SessionManager.appSettings and offers Call and Whatsapp buttons for the
 * corporate numbers. Each composable reads LocalUriHandler once during composition and hands it to
 * the click lambdas.
 */
package com.obbevia.sales.screens.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import com.obbevia.sales.SessionManager
import com.obbevia.sales.components.ShadowCard
import com.obbevia.sales.resources.Res
import com.obbevia.sales.resources.document_a
import com.obbevia.sales.resources.ic_company_name_color
import com.obbevia.sales.resources.ic_location_a
import com.obbevia.sales.resources.ic_whatsapp_a
import com.obbevia.sales.resources.login_mobile_a
import com.obbevia.sales.resources.shop_timing_a
import com.obbevia.sales.resources.telephone_a
import com.obbevia.sales.utils.dialNumber
import com.obbevia.sales.utils.shareOnWhatsApp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource

@Composable
fun ContactUsItem(contact: Contact) {

    // The handler is read here because a CompositionLocal can only be read in composable scope,
    // not inside the plain onClick lambdas below.
    val uriHandler = LocalUriHandler.current


    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {

        // A null company name becomes an empty string, so the card hides itself rather than
        // showing blank text.
        ContactUsItemView(
            title = "Company Name",
            subTitle = contact.cmp_name ?: "",
            iconString = Res.drawable.ic_company_name_color,
            onClick = {

            }
        )

        ContactUsItemView(
            title = "Address",
            subTitle = contact.getFullAddress(),
            iconString = Res.drawable.ic_location_a,
            onClick = {

            }
        )

        // Each of the three mobile numbers gets its own card with the same title, filtered
        // separately; if mno2 is "0" and the others are set, only two mobile cards appear.
        ContactUsItemView(
            title = "Mobile Number",
            subTitle = contact.mno1,
            iconString = Res.drawable.login_mobile_a,
            onClick = {
                dialNumber(uriHandler, contact.mno1)
            }
        )

        ContactUsItemView(
            title = "Mobile Number",
            subTitle = contact.mno2,
            iconString = Res.drawable.login_mobile_a,
            onClick = {
                dialNumber(uriHandler, contact.mno2)
            }
        )

        ContactUsItemView(
            title = "Mobile Number",
            subTitle = contact.mno3,
            iconString = Res.drawable.login_mobile_a,
            onClick = {
                dialNumber(uriHandler, contact.mno3)
            }
        )

        // The WhatsApp cards pass an empty string as the message text.
        ContactUsItemView(
            title = "WhatsApp Number",
            subTitle = contact.wsp,
            iconString = Res.drawable.ic_whatsapp_a,
            onClick = {

                shareOnWhatsApp(uriHandler, contact.wsp, "")
            }
        )

        ContactUsItemView(
            title = "WhatsApp Number",
            subTitle = contact.wsp2,
            iconString = Res.drawable.ic_whatsapp_a,
            onClick = {
                shareOnWhatsApp(uriHandler, contact.wsp2, "")
            }
        )

        ContactUsItemView(
            title = "WhatsApp Number",
            subTitle = contact.wsp3,
            iconString = Res.drawable.ic_whatsapp_a,
            onClick = {
                shareOnWhatsApp(uriHandler, contact.wsp3, "")
            }
        )

        // The landline cards dial just like the mobile cards, only with a different icon and
        // title.
        ContactUsItemView(
            title = "Landline Number",
            subTitle = contact.land1,
            iconString = Res.drawable.telephone_a,
            onClick = {
                dialNumber(uriHandler, contact.land1)
            }
        )

        ContactUsItemView(
            title = "Landline Number",
            subTitle = contact.land2,
            iconString = Res.drawable.telephone_a,
            onClick = {
                dialNumber(uriHandler, contact.land2)
            }
        )

        ContactUsItemView(
            title = "Landline Number",
            subTitle = contact.land3,
            iconString = Res.drawable.telephone_a,
            onClick = {
                dialNumber(uriHandler, contact.land3)
            }
        )

        // When both times are present, the " - " separator means this text is never empty or "0".
        // If either time is null the text is empty, which hides the timings card.
        ContactUsItemView(
            title = "Timings",
            subTitle = if (contact.time_from == null || contact.time_to == null) "" else "${contact.time_from} - ${contact.time_to}",
            iconString = Res.drawable.shop_timing_a,
            onClick = {

            }
        )

        // This card is for display only, and it is hidden when the GST value is empty or "0".
        ContactUsItemView(
            title = "GST Number",
            subTitle = contact.gst,
            iconString = Res.drawable.document_a,
            onClick = {

            }
        )

        // Unlike the cards, this button is not filtered, so it shows even when location is empty.
        // Any exception thrown by openUri is caught and dropped, so a location that cannot be
        // opened makes the tap do nothing.
        Button(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.small,
            onClick = {
                runCatching { uriHandler.openUri(contact.location) }
            },
            content = {
                Text("Open in Maps")
            }
        )

    }

}

/**
 * Renders one labelled contact row as a clickable card, or nothing at all when the value is unset.
 */
@Composable
fun ContactUsItemView(
    title: String,
    subTitle: String,
    iconString: DrawableResource,
    onClick: () -> Unit
) {


    // Returning early from a composable emits no UI, so the field is hidden. Only the exact
    // strings "" and "0" count as unset; "00" or " " would still produce a card.
    if (subTitle.isEmpty() || subTitle == "0")
        return

    // The whole card is the click target, so tapping the icon, title or value all run onClick.
    ShadowCard(
        onClick = onClick,
        colors = CardDefaults.elevatedCardColors(containerColor = Color.White)
    ) {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The icon, title and value stack vertically with 8dp between them, inside 16dp of
            // padding.
            Image(
                painter = painterResource(iconString),
                contentDescription = ""
            )
            Text(
                text = title,
                color = Color.Gray,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = subTitle,
                style = MaterialTheme.typography.labelLarge
            )
        }
    }
}

/**
 * Help card with two contact buttons. It takes no arguments and gets its contact from the session.
 */
@Composable
fun ContactUsView() {

    val uriHandler = LocalUriHandler.current

    // If appSettings or its contact is null, contact is null here, and both buttons still show but
    // do nothing when tapped.
    val appSettings = SessionManager.appSettings
    val contact =  appSettings?.contact

    ShadowCard {

        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier.padding(15.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Need Help?",
                style = MaterialTheme.typography.labelLarge
            )

            Text(
                text = "Our team is happy to help you",
                style = MaterialTheme.typography.bodyMedium
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp)
            ) {


                // Both buttons use weight(1f), so they split the row's width equally after the
                // 16dp gap.
                OutlinedButton(
                    modifier = Modifier.weight(1f),
                    shape = MaterialTheme.shapes.small,
                    onClick = {

                        contact?.corp_mno?.let {
                            // Dialing happens only when corp_mno is non-null; a null number leaves
                            // the tap with no effect.
                            dialNumber(uriHandler, it)
                        }

                    },
                    content = {
                        Text("Call")
                    }
                )

                // Like Call, this does nothing when corp_wsp is null, and it sends an empty
                // message.
                OutlinedButton(
                    modifier = Modifier.weight(1f),
                    shape = MaterialTheme.shapes.small,
                    onClick = {

                        contact?.corp_wsp?.let { shareOnWhatsApp(uriHandler, it,"") }

                    },
                    content = {
                        Text("Whatsapp")
                    }
                )
            }

        }

    }
}
