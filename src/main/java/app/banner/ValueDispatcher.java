/*
 * Binds one AppEvent to a callback: every invocation passes the same stored event to callback and
 * returns Unit, so the pair can serve where a no-argument action is needed.
 */
package app.banner;

import events.AppEvent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ValueDispatcher implements Function0 {
    public final Function1 callback;
    public final AppEvent value;

    public ValueDispatcher(Function1 callback, AppEvent value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(this.value);
        return Unit.INSTANCE;
    }
}
