package app.di;

import android.content.Context;

import com.calralix.nifapp.android.MainActivity;

// Injects the activity once, when its context becomes available.
public final class ActivityInjector implements e.b_2 {
    /**
     * The activity whose injected flag controls whether injection runs.
     */
    public final InjectingActivity activity;

    public ActivityInjector(InjectingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(Context context) {
        InjectingActivity activity = this.activity;
        // The flag is set first, so this block runs only on the first call, even if the context is
        // delivered again.
        if (!activity.injected) {
            activity.injected = true;
            // Building the component here is what forces it to be created when the context
            // arrives.
            MainActivityInjector injectable = (MainActivityInjector) activity.a();
            MainActivity mainActivity = (MainActivity) activity;
            injectable.getClass();
        }
    }
}
