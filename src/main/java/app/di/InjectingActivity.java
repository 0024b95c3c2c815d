package app.di;

import android.os.Bundle;

import androidx.lifecycle.N_2;
import androidx.lifecycle.O_2;

import p7.z_2;

import usecase.ValueHolder;

// Base activity that owns its dependency component and provides the ViewModel factory.
public abstract class InjectingActivity extends c.i_2 implements Y6.b_2 {
    /**
     * Kept so that onDestroy can clear the value it holds.
     */
    public ValueHolder viewModel;
    public final Object lock = new Object();
    public volatile V6.a_2 componentManager;
    public boolean injected = false;

    public InjectingActivity() {
        // Registered in the constructor so it is in place before the first context is delivered.
        m(new ActivityInjector(this));
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    @Override
    public final N_2.b_2 c() {
        N_2.b_2 factory = super.c();
        // Builds the factory from this activity's keys and holder on top of the default factory
        // from super.
        U6.b_2 bindings = ((U6.a_2) G6.n_2.k(U6.a_2.class, this)).a();
        factory.getClass();
        return new U6.c_2(bindings.a, factory, bindings.b);
    }

    public final V6.a_2 getComponentManager() {
        // Double-checked locking. The field is volatile, so a second thread never sees a
        // half-built manager, and only one manager is ever created.
        if (componentManager == null) {
            Object obj = lock;
            synchronized (obj) {
                if (componentManager == null) {
                    componentManager = new V6.a_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public void onCreate(Bundle bunle) {
        super.onCreate(bunle);
        // The ViewModel step runs only when the application also provides components. Otherwise
        // viewModel stays null.
        if (getApplication() instanceof Y6.b_2) {
            V6.c_2 holder = getComponentManager().s;
            c.i_2 provider = holder.p;
            V6.b_2 factory = new V6.b_2(holder.q);
            p7.k_2.f("owner", provider);
            O_2 store = provider.d0();
            m2.a_2 defaultCreationExtras = provider.h();
            m2.c_2 viewModelProvider = new m2.c_2(store, factory, defaultCreationExtras);
            p7.e_2 kclass = z_2.a(V6.c_2.b_2.class);
            String name = kclass.d();

            // A class with no name cannot form a key, so this stops with an error.
            if (name == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }
            // The key is the default key prefix followed by the class name. The same activity
            // store therefore hands back the same holder after the activity is recreated.
            ValueHolder viewModel = ((V6.c_2.b_2) viewModelProvider.a(kclass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name)).c;
            this.viewModel = viewModel;
            // A value is filled in only when the holder is empty, so a value kept from earlier
            // survives recreation.
            if ((m2.a_2) viewModel.value == null) {
                viewModel.value = h();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ValueHolder viewModel = this.viewModel;
        // viewModel is null when onCreate skipped the ViewModel step, so this check is needed.
        if (viewModel != null) {
            viewModel.value = null;
        }
    }
}
