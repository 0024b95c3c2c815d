package home;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import datastore.SettingDataStore;
import flow.StateFlowMapper;
import model.ReleaseNote;
import model.ReviewAnswer;
import model.ReviewRequestResult;
import app.model2.UrlValidator;
import app.navigation.MainAppKt;
import app.repository.ReviewRequestRepository;
import util.BooleanMapper;

import com.google.android.gms.common.api.Status;
import com.google.android.play.core.review.ReviewException;

import java.util.HashMap;
import java.util.Locale;

/**
 * Handles acceptance of a review request: it saves the choice, opens the in-app review or the
 * store page, and then reports the result.
 */
public final class ReviewRequester implements o7.a_2 {
    public final HomeViewModel homeViewModel;
    public final Context context;

    public ReviewRequester(HomeViewModel homeViewModel, Context context) {
        this.homeViewModel = homeViewModel;
        this.context = context;
    }

    @Override
    public final Object b() {
        e4.z_2 task;
        HomeViewModel homeViewModel = this.homeViewModel;
        homeViewModel.getClass();
        final Context context = this.context;
        p7.k_2.f("context", context);
        // The accepted choice is saved before the review flow starts.
        A7.e_2.u(androidx.lifecycle.M_2.a(homeViewModel), null, null, new SaveReviewRequestResultSuspendLambda(homeViewModel, true, null), 3);
        androidx.lifecycle.M_2.a(homeViewModel);
        ReviewRequestRepository repository = homeViewModel.billingRepository;
        repository.getClass();
        // If the in-app review setting is on, the Play review flow is requested; otherwise the
        // store page is opened in a browser.
        if ((Boolean) StateFlowMapper.mapState(((SettingDataStore) repository.store).inAppReviewFlow(), androidx.lifecycle.M_2.a(homeViewModel), new BooleanMapper(1)).state.getValue()) {
            // The context must be an Activity for the review flow; any other context fails this
            // cast.
            final Activity activity = (Activity) context;
            Context applicationContext = context.getApplicationContext();
            // Prefers the application context for the review service and falls back to the given
            // context.
            Context context2 = applicationContext == null ? context : applicationContext;
            Object[] logArgs = new Object[1];
            K4.h_2 reviewService = new K4.h_2(context2);
            K4.e_2 reviewManager = new K4.e_2(reviewService);
            K4.h_2 service = reviewManager.a;
            logArgs[0] = service.b;
            L4.g_2 logger = K4.h_2.c;
            logger.a("requestInAppReview (%s)", logArgs);
            L4.p_2 connection = service.a;
            // With no Play Store connection, the task fails immediately with a ReviewException of
            // code -1 instead of posting a request.
            if (connection == null) {
                Object[] objArr = new Object[0];
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", L4.g_2.c(logger.a, "Play Store app is either not installed or not the official version", objArr));
                }
                Locale locale = Locale.getDefault();
                Integer errorCode = -1;
                HashMap map = M4.a_2.a;
                Integer numValueOf = -1;
                // The error text includes the message and link only when code -1 has an entry in
                // M4.a_2.a; otherwise the text after the colon is empty.
                String message = String.format(locale, "Review Error(%d): %s", errorCode,
                        !map.containsKey(numValueOf) ? ""
                        : (String) map.get(numValueOf)
                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                        + (String) M4.a_2.b.get(numValueOf) + ")");
                task = e4.j.d(new ReviewException(new Status(-1, message, null, null)));
            } else {
                e4.h_2 taskSource = new e4.h_2<>();
                L4.j request = new L4.j(connection, taskSource, taskSource, new K4.f_2(service, taskSource, taskSource));
                connection.a().post(request);
                task = taskSource.a;
            }
            p7.k_2.e("requestReviewFlow(...)", task);
            // The listener runs once the request task completes, whether it succeeds or fails.
            task.b(new ReviewFlowListener(reviewManager, activity, context));
        } else {
            UrlValidator.validate("https://play.google.com/store/apps/details?id=com.example.client");
            MainAppKt.openUrl(context, "https://play.google.com/store/apps/details?id=com.example.client");
        }
        // The dialog is hidden and the result sent on both branches, before the review task
        // completes.
        homeViewModel.isReviewRequestDialogShown.setValue(false);
        ReviewRequestResult result = new ReviewRequestResult(ReviewAnswer.ACCEPTED, (ReleaseNote) homeViewModel.releaseNoteState.getValue());
        A7.e_2.u(androidx.lifecycle.M_2.a(homeViewModel), null, null, new SendReviewResultSuspendLambda(homeViewModel, result, null), 3);
        return b7.A_2.a;
    }
}
