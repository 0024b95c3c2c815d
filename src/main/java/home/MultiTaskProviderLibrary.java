package home;

import android.content.Context;

import java.io.File;

/**
 * MultiTaskProvider's library kinds, moved here unchanged: Coil's shared disk cache (3) and a lazy
 * value (the rest). The compiler folded them into MultiTaskProvider; nothing in the app constructs
 * them.
 */
public final class MultiTaskProviderLibrary {
    public final int kind;
    public final Object value;

    public MultiTaskProviderLibrary(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public final Object b() {
        switch (kind) {
            case 3:
                P2.d_2.a_2 loaderBuilder = (P2.d_2.a_2) this.value;
                f3.i_2 lock = f3.i_2.a;
                Context context = loaderBuilder.a;
                S2.e_2 instance;
                // The shared disk cache is created once and then reused
                synchronized (lock) {
                    // Check and assignment share one lock, so callers racing through here cannot
                    // both build an instance.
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
            // Every kind other than 3, lower ones included, reads the lazy value; value must then
            // be a Q2.a_2 or the cast throws.
            default:
                // Any kind above 3 reads the lazily held value of H.
                return ((Q2.a_2) this.value).H.getValue();
        }
    }
}
