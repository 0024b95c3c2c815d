package home;

import android.content.Context;

import app.webview.CallbackHolder;

import java.io.File;

/**
 * Runs one of several actions chosen by kind; value must be of the type that kind casts to.
 */
public final class MultiTaskProvider implements o7.a_2 {
    public final int kind;
    public final Object value;

    public MultiTaskProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) this.value;
                homeViewModel.getClass();
                // Both coroutines start on the view model's scope, so they are cancelled with it
                // and run independently.
                A7.e_2.u(androidx.lifecycle.M_2.a(homeViewModel), null, null, new HomeViewModelLaunchedBlock(homeViewModel, null), 3);
                A7.e_2.u(androidx.lifecycle.M_2.a(homeViewModel), null, null, new HomeViewModel$fetchMessageTemplates$1(homeViewModel, null), 3);
                return b7.A_2.a;
            case 1:
                ((o7.a_2) this.value).b();
                return b7.A_2.a;
            case 2:
                ((CallbackHolder) this.value).callback.b();
                return b7.A_2.a;
            case 3:
                P2.d_2.a_2 loaderBuilder = (P2.d_2.a_2) this.value;
                f3.i_2 lock = f3.i_2.a;
                Context context = loaderBuilder.a;
                S2.e_2 instance;
                // The shared disk cache is created once and then reused
                synchronized (lock) {
                    instance = f3.i_2.b;
                    if (instance == null) {
                        S2.a_2.a_3 builder = new S2.a_2.a_3();
                        File cacheDir = m7.a_2.u(f3.e_2.d(context));
                        String separator = f8.y_2.q;
                        builder.a = f8.y_2.a_2.b(cacheDir);
                        instance = builder.a();
                        f3.i_2.b = instance;
                    }
                }
                return instance;
            default:
                // Any kind above 3 reads the lazily held value of H.
                return ((Q2.a_2) this.value).H.getValue();
        }
    }
}
