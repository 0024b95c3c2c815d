/*
 * Hands callers the Firebase Cloud Messaging singleton instance.
 */
package app.messaging

import com.google.firebase.messaging.FirebaseMessaging

object MessagingProvider {
    fun messaging(): FirebaseMessaging = FirebaseMessaging.getInstance()
}
