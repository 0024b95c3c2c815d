package app.account.ui;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function1;

// Implements several single-method interfaces; the held object's type depends on which one is used.
public final class CrashlyticsReportHandler implements e4.e_2, e4.a_2, n0.i_2, Y4.e_2 {
    public final Object delegate;

    public CrashlyticsReportHandler(Object delegate) {
        this.delegate = delegate;
    }

    // Forwards the result to the held callback.
    @Override
    public void b(Object result) {
        ((Function1) delegate).invoke(result);
    }

    // Builds the component from the container; the held object is the executor's qualifier.
    @Override
    public Object c(Y4.t_2 container) {
        // Each dependency is taken from the container; the executor is looked up with the held
        // qualifier.
        return new x5.e_2(container.a(Context.class), container.a(R4.e_2.class).d(), container.c(Y4.s_2.a(x5.f_2.class)), container.f(V5.g_2.class), (Executor) container.e((Y4.s_2) delegate));
    }

    // Logs the enqueue result and deletes the sent report file.
    @Override
    public Object d(e4.g_2 task) {
        boolean status;
        if (task.m()) {
            e5.C_2 callback = (e5.C_2) task.i();
            b5.f_2.a.b("Crashlytics report successfully enqueued to DataTransport: " + callback.c());
            File transportFile = callback.b();
            // A file that cannot be deleted is logged but still counts as enqueued.
            if (transportFile.delete()) {
                b5.f_2.a.b("Deleted report file: " + transportFile.getPath());
            } else {
                b5.f_2.a.d("Crashlytics could not delete report file: " + transportFile.getPath(), null);
            }
            status = true;
        } else {
            // A failed enqueue returns false and keeps the report file.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.h());
            status = false;
        }
        return Boolean.valueOf(status);
    }

    // Clamps the input to the held object's range before applying its function.
    @Override
    public double f(double p0) {
        // The input is clamped to the held range e to f before the function is applied, so values
        // outside it map to the ends.
        return ((n0.p_2) delegate).n.f(u7.f_2.s(p0, ((n0.p_2) delegate).e, ((n0.p_2) delegate).f));
    }
}
