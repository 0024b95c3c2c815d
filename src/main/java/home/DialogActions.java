/*
 * Zero-argument dialog callback whose action is chosen by kind, with target cast to the type that
 * kind expects. Kind 0 rejects the review request on a HomeViewModel, 1 navigates to maintenance
 * through LoginDirections, 2 hides the point logout dialog, 3 refreshes support data, and any
 * other kind logs out of billing. A target of the wrong type makes the cast throw.
 */
package home;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.account.ui.LoginDirections;
import app.billing.BillingLogoutCoroutine;
import app.billing.BillingViewModel;
import model.ReviewTrigger;
import model.ReviewAnswer;
import app.model.ReviewRequest;
import app.point.PointViewModel;
import app.support.FetchSessionCoroutineKt;
import app.support.SendPullToRefreshCoroutineKt;
import app.support.SupportViewModel;

public final class DialogActions implements Function0 {
    public final int kind;
    public final Object target;

    public DialogActions(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                // Saving the result with false is only scheduled here, so hiding the dialog and
                // sending the result follow immediately without waiting for the save.
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveReviewRequestResultSuspendLambda(homeViewModel, false));
                homeViewModel.isReviewRequestDialogShown.setValue(false);
                // The result pairs REJECTED with the current release-note state. That state must
                // hold a ReviewTrigger, or the cast throws.
                ReviewRequest result = new ReviewRequest(ReviewAnswer.REJECTED, (ReviewTrigger) homeViewModel.releaseNoteState.getValue());
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendReviewResultSuspendLambda(homeViewModel, result));
                return Unit.INSTANCE;
            case 1:
                ((LoginDirections) this.target).getNavigateToMaintenance().invoke();
                return Unit.INSTANCE;
            case 2:
                ((PointViewModel) this.target).logoutDialogShown.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                SupportViewModel supportViewModel = (SupportViewModel) this.target;
                // The pull-to-refresh event and the session fetch run as two independent
                // coroutines. Neither waits for the other, and their completion order is not
                // fixed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(supportViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SendPullToRefreshCoroutineKt.sendPullToRefreshEvent(supportViewModel, continuation));
                BuildersKt.launch(ViewModelKt.getViewModelScope(supportViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FetchSessionCoroutineKt.fetchSession(supportViewModel, continuation));
                return Unit.INSTANCE;
            default:
                BillingViewModel billingViewModel = (BillingViewModel) this.target;
                BillingLogoutCoroutine billingLogoutCoroutine = new BillingLogoutCoroutine(billingViewModel);
                // Logout is launched in the view model's applicationScope rather than its
                // view-model scope. The logout dialog is hidden right after the launch, without
                // waiting for logout to finish.
                BuildersKt.launch(billingViewModel.applicationScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> billingLogoutCoroutine.invoke(continuation));
                billingViewModel.logoutShownState.setValue(false);
                return Unit.INSTANCE;
        }
    }
}
