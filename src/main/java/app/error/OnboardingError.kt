package app.error

/**
 * Failure type of the onboarding-state write; no caller builds or matches a case yet, so it has
 * none.
 */
sealed class OnboardingError : Failure
