package app.di;

import com.calralix.nifapp.android.MainActivity;

/**
 * Injects the activity; MainActivity has no injected members.
 */
public interface MainActivityInjector {
    /**
     * Nothing is read from or set on the activity passed here.
     */
    void injectMainActivity(MainActivity activity);
}
