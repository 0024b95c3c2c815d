package app.di;

import android.app.Application;

import com.calralix.nifapp.android.MainApplication;

// Base application that injects itself once before startup continues.
public abstract class InjectingApplication extends Application implements Y6.b_2 {
    public boolean injected = false;
    /**
     * Created once, together with the application object.
     */
    public final V6.d_2 componentManager = new V6.d_2(
            new V6.e_2() {}
    );

    @Override
    public final Object a() {
        return componentManager.a();
    }

    @Override
    public void onCreate() {
        // The flag makes injection happen only once, even if onCreate is called more than once.
        if (!injected) {
            injected = true;
            AppComponent2 component = (AppComponent2) componentManager.a();
            MainApplication application = (MainApplication) this;
            component.getClass();
        }

        // Injection is finished before super.onCreate runs, so startup code that runs after it
        // finds the component ready.
        super.onCreate();
    }
}
