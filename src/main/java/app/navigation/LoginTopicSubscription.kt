/*
 * Subscribes to the push topic through the FCM repository when invoked.
 */
package app.navigation

import app.repository.FcmRepository

class LoginTopicSubscription(private val fcmRepository: FcmRepository) {
    suspend operator fun invoke() {
        fcmRepository.subscribeTopic()
    }
}
