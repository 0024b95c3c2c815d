package home;

import app.account.ui.SmsRequestCallbacks;
import app.billing2.BillingLogoutCoroutine;
import app.billing2.BillingViewModel;
import model.ReleaseNote;
import model.ReviewAnswer;
import model.ReviewRequestResult;
import app.point.PointViewModel;
import app.support.FetchSessionCoroutine;
import app.support.SendPullToRefreshCoroutine;
import app.support.SupportViewModel;

/**
 * Dialog callbacks selected by kind; the target must match the kind.
 */
public final class DialogActions implements o7.a_2 {
    public final int kind;
    public final Object target;

    public DialogActions(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            // Declining a review saves the choice, hides the dialog and reports REJECTED together
            // with the current release note.
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                homeViewModel.getClass();
                A7.e_2.u(androidx.lifecycle.M_2.a(homeViewModel), null, null, new SaveReviewRequestResultSuspendLambda(homeViewModel, false, null), 3);
                homeViewModel.isReviewRequestDialogShown.setValue(false);
                ReviewRequestResult result = new ReviewRequestResult(ReviewAnswer.REJECTED, (ReleaseNote) homeViewModel.releaseNoteState.getValue());
                A7.e_2.u(androidx.lifecycle.M_2.a(homeViewModel), null, null, new SendReviewResultSuspendLambda(homeViewModel, result, null), 3);
                return b7.A_2.a;
            case 1:
                ((SmsRequestCallbacks) this.target).navigateToMaintenance.b();
                return b7.A_2.a;
            case 2:
                ((PointViewModel) this.target).showDialogFlag.setValue(Boolean.FALSE);
                return b7.A_2.a;
            case 3:
                SupportViewModel supportViewModel = (SupportViewModel) this.target;
                supportViewModel.getClass();
                // Both coroutines are launched independently on the view model scope, so their
                // order of completion is not fixed.
                A7.e_2.u(androidx.lifecycle.M_2.a(supportViewModel), null, null, new SendPullToRefreshCoroutine(supportViewModel, null), 3);
                A7.e_2.u(androidx.lifecycle.M_2.a(supportViewModel), null, null, new FetchSessionCoroutine(supportViewModel, null), 3);
                return b7.A_2.a;
            default:
                BillingViewModel billingViewModel = (BillingViewModel) this.target;
                billingViewModel.getClass();
                BillingLogoutCoroutine billingLogoutCoroutine = new BillingLogoutCoroutine(billingViewModel, null);
                // Logout runs in the application scope, so it is not cancelled when this view
                // model is cleared; the confirmation is hidden at once.
                A7.e_2.u(billingViewModel.applicationScope, null, null, billingLogoutCoroutine, 3);
                billingViewModel.logoutShownState.setValue(false);
                return b7.A_2.a;
        }
    }
}
