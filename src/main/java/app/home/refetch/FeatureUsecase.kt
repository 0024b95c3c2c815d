package app.home.refetch

import app.common.LoadStateFlows
import app.mapping.FlowMapper
import app.repository.MailRepository
import kotlinx.coroutines.flow.StateFlow

class FeatureUsecase(
    val repository: MailRepository,
) : FeatureUsecaseContract {
    fun observeFeatures(scope: o2.a_2): StateFlow<*> {
        // FlowMapper(2) picks how the repository flow is mapped before sharing in scope.
        return LoadStateFlows.share(repository.getFlow(), scope, FlowMapper(2))
    }
}
