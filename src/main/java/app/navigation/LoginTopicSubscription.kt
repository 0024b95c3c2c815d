package app.navigation

import app.session.SessionStore

class LoginTopicSubscription(private val sessionStore: SessionStore) {
    /**
     * Suspends until the login topic subscription call returns.
     */
    suspend operator fun invoke() {
        sessionStore.subscribeLoginTopic()
    }
}
