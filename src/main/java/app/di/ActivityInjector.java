/*
 * Registered by InjectingActivity's constructor, this listener shares that activity's injected
 * flag, so the activity and the listener agree on whether injection has already happened.
 */
package app.di;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.calralix.nifapp.android.MainActivity;

// Injects the activity once, when its context becomes available.
public final class ActivityInjector implements OnContextAvailableListener {
    public final InjectingActivity activity;

    public ActivityInjector(InjectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        if (!activity.injected) {
            // The flag is set before injecting, so a later callback never retries, even if this
            // attempt throws.
            activity.injected = true;
            MainActivityInjector injector = (MainActivityInjector) activity.generatedComponent();
            injector.injectMainActivity((MainActivity) activity);
        }
    }
}
