/*
 * Handles one tap position against a button area given at construction: it resets a shared clicked
 * flag, then runs one of two callbacks.
 */
package app.banner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import geometry.Bounds;
import geometry.Position;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

/**
 * Handles a tap position: a tap inside the button runs onValid, any other tap onInvalid, and every
 * tap clears isClicked.
 */
public final class TapHandler implements Function1 {
    public final MutableState isClicked;
    public final Function0 onValid;
    public final Function0 onInvalid;
    public final Bounds buttonRect;

    public TapHandler(Bounds buttonRect, MutableState isClicked, Function0 onValid, Function0 onInvalid) {
        this.isClicked = isClicked;
        this.onValid = onValid;
        this.onInvalid = onInvalid;
        this.buttonRect = buttonRect;
    }

    @Override
    public final Object invoke(Object obj) {
        // The position arrives as a packed long and is passed to Bounds.contains without being
        // unpacked here.
        long position = ((Position) obj).packedValue;
        MutableState mutableState = this.isClicked;
        if (this.buttonRect.contains(position)) {
            // isClicked is set to false before the callback runs, so onValid or onInvalid already
            // sees the flag cleared.
            mutableState.setValue(Boolean.FALSE);
            this.onValid.invoke();
        } else {
            mutableState.setValue(Boolean.FALSE);
            this.onInvalid.invoke();
        }
        return Unit.INSTANCE;
    }
}
