package app.repository

import app.error.OnboardingError
import app.model.OnboardingState
import app.model.Result
import kotlinx.coroutines.flow.StateFlow

interface OnboardingStateRepository {
    suspend fun setOnboardingShown(): Result<Unit, OnboardingError>

    /**
     * Get the onboarding state stream during the lifetime of this repository
     */
    fun getOnboardingState(): StateFlow<OnboardingState>
}
