package app.di;

import com.calralix.nifapp.android.MainApplication;

/**
 * Injects the application; MainApplication has no injected members.
 */
public interface MainApplicationInjector {
    /**
     * AppComponent's override of this method has an empty body.
     */
    void injectMainApplication(MainApplication application);
}
