/*
 * Registered as a pre-draw listener, it keeps impl.j equal to the view's rotation on every frame.
 */
package app.fab;

import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.d_2;

/** Copies the button's current rotation into the implementation before each draw.
 */
public final class RotationSyncListener implements ViewTreeObserver.OnPreDrawListener {
    public final d_2 fab;

    public RotationSyncListener(d_2 impl) {
        fab = impl;
    }

    @Override
    public final boolean onPreDraw() {
        d_2 impl = fab;
        float newRotation = impl.q.getRotation();
        // Writes only when the rotation actually changed.
        if (impl.j != newRotation) {
            impl.j = newRotation;
        }
        // Returning true lets the current draw pass go ahead.
        return true;
    }
}
