/*
 * Handles acceptance of the review request dialog by first recording the acceptance. It then
 * either starts the in-app review flow or opens the store page URL through MainAppKt.openUrl,
 * depending on inAppReviewState. In both paths it hides the dialog and sends an ACCEPTED
 * ReviewRequest tagged with the current release-note state.
 */
package home;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import android.app.Activity;
import android.content.Context;

import model.ReviewTrigger;
import model.ReviewAnswer;
import app.model.ReviewRequest;
import app.model.UrlValidator;
import app.navigation.MainAppKt;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public final class ReviewRequester implements Function0 {
    public final HomeViewModel homeViewModel;
    public final Context context;

    public ReviewRequester(HomeViewModel homeViewModel, Context context) {
        this.homeViewModel = homeViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Intrinsics.checkNotNullParameter(context, "context");
        // Saving with true is only scheduled and is not awaited before the review flow starts.
        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveReviewRequestResultSuspendLambda(homeViewModel, true));
        if (homeViewModel.inAppReviewState.getValue()) {
            // The context must be an Activity here, or the cast throws. The activity is handed to
            // ReviewLauncher.
            final Activity activity = (Activity) context;
            Context applicationContext = context.getApplicationContext();
            // The application context is preferred for creating the ReviewManager, falling back to
            // the given context when it is null.
            Context reviewContext = applicationContext == null ? context : applicationContext;
            ReviewManager reviewManager = ReviewManagerFactory.create(reviewContext);
            Task<ReviewInfo> task = reviewManager.requestReviewFlow();
            Intrinsics.checkNotNullExpressionValue(task, "requestReviewFlow(...)");
            // requestReviewFlow is asynchronous, so ReviewLauncher runs once the task completes,
            // after this method has returned.
            task.addOnCompleteListener(new ReviewLauncher(reviewManager, activity, context));
        } else {
            UrlValidator.validate("https://play.google.com/store/apps/details?id=com.example.app");
            MainAppKt.openUrl(context, "https://play.google.com/store/apps/details?id=com.example.app");
        }
        // These steps run right away in both branches, so the dialog closes and the result is sent
        // before the review flow has finished.
        homeViewModel.isReviewRequestDialogShown.setValue(false);
        ReviewRequest result = new ReviewRequest(ReviewAnswer.ACCEPTED, (ReviewTrigger) homeViewModel.releaseNoteState.getValue());
        BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendReviewResultSuspendLambda(homeViewModel, result));
        return Unit.INSTANCE;
    }
}
