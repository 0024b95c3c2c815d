/*
 * Immutable value holding a single shown flag for onboarding.
 */
package app.model

data class OnboardingState (
    val isShown: Boolean,
)
