package com.obbevia.sales

import com.google.firebase.messaging.FirebaseMessagingService

/**
 * Receives the device's push token from Firebase and hands it to updateFirebaseToken.
 */
class AppMessagingService : FirebaseMessagingService() {
    override fun onNewToken(token: String) {
        updateFirebaseToken(token)
    }
}
