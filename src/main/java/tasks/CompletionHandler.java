package tasks;

import D.A_2;

import e4.g_2;
import e4.h_2;
import e4.j;
import e4.l_2;

import java.util.concurrent.atomic.AtomicBoolean;

// Passes the outcome of the first finished task on to the shared completion source.
public final class CompletionHandler implements e4.a_2 {
    /**
     * Written only by the constructor. Every field is shared by all callers of d that were given
     * this same handler.
     */
    public final h_2 source;
    public final AtomicBoolean done;
    public final A_2 holder;

    public CompletionHandler(h_2 source, AtomicBoolean done, A_2 holder) {
        this.source = source;
        this.done = done;
        this.holder = holder;
    }

    @Override
    public final Object d(g_2 result) {
        // A result is passed on ahead of an error, and an error ahead of the empty case.
        if (result.m()) {
            source.c(result.i());
        } else if (result.h() != null) {
            source.b(result.h());
        } else if (done.getAndSet(true)) {
            // Both tasks ended without a result or an error
            ((l_2) holder.a).a.u(null);
        }
        return j.e(null);
    }
}
