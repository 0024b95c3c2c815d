/*
 * Drives a floating action button's shadow through its view q. j builds a StateListAnimator that
 * gives each d_2 state set its own elevation and translation Z animation, and installs it on the
 * view. f picks the shadow padding: the superclass's value, half a negative size, or zero. After
 * j, and whenever h runs, l is called again so the padding follows the current case.
 */
package app.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.graphics.Rect;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.floatingactionbutton.d_2;

import java.util.ArrayList;
import java.util.List;

public final class FabImpl extends d_2 {

    public FabImpl(FloatingActionButton view, FloatingActionButton.b_2 shadowViewDelegate) {
        super(view, shadowViewDelegate);
    }

    public StateListAnimator stateListAnimator;

    @Override
    public final float e() {
        // Reads the elevation live from the view, so it reflects whatever the installed state
        // animator last applied.
        return q.getElevation();
    }

    @Override
    public final void g() {

    }

    @Override
    public final void f(Rect rect) {
        // Branch order matters: the delegate's x flag wins even when the negative-size case also
        // holds. isInvisibleDisabled tests the same two conditions.
        if (((FloatingActionButton.b_2) r).this$0.x) {
            super.f(rect);
        } else if (b && q.getSizeDimension() < 0) {
            // Half the negated size goes on every side, using integer division; a size of -41
            // gives 20.
            int padding = (0 - q.getSizeDimension()) / 2;
            rect.set(padding, padding, padding, padding);
        } else {
            // Any other case gives no padding, including b being set with a zero or positive size.
            rect.set(0, 0, 0, 0);
        }
    }

    @Override
    public final void i(int[] states) {
    }

    /**
     * The compat padding changed: l updates the padding.
     */
    @Override
    public final void h() {
        this.l();
    }

    @Override
    public final void j(float elevation, float l2z, float pressedTranslationZ) {
        final View shadow = this.q;
        // Rebuilds only while the view still holds the animator stored here, compared by identity.
        // A first call where both are null also matches, while an animator set on the view from
        // elsewhere is left untouched.
        if (shadow.getStateListAnimator() == this.stateListAnimator) {
            final StateListAnimator stateListAnimator = new StateListAnimator();
            // State C animates to pressedTranslationZ, and D, E and F all use l2z, each at the
            // resting elevation.
            stateListAnimator.addState(d_2.C,
                    this.createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(d_2.D, this.createElevationAnimator(elevation, l2z));
            stateListAnimator.addState(d_2.E, this.createElevationAnimator(elevation, l2z));
            stateListAnimator.addState(d_2.F, this.createElevationAnimator(elevation, l2z));
            // State G runs its steps one after another: elevation is set at once, then translation
            // Z returns to 0 over 100 ms.
            final AnimatorSet set = new AnimatorSet();
            final List<Animator> collectList = new ArrayList<Animator>();
            collectList.add(ObjectAnimator.ofFloat(shadow, "elevation",
                    new float[] { elevation }).setDuration(0L));
            collectList.add(ObjectAnimator.ofFloat(shadow, View.TRANSLATION_Z,
                    new float[] { 0.0f }).setDuration(100L));
            set.playSequentially(collectList.toArray(new Animator[0]));
            set.setInterpolator(d_2.x);
            stateListAnimator.addState(d_2.G, set);
            // State H drops both elevation and translation Z to 0.
            stateListAnimator.addState(d_2.H, this.createElevationAnimator(0.0f, 0.0f));
            // Stored before installing, so the next j call passes the identity check and rebuilds
            // again.
            this.stateListAnimator = stateListAnimator;
            shadow.setStateListAnimator(stateListAnimator);
        }
        // When the padding case from f applies, l updates the padding.
        if (this.isInvisibleDisabled()) {
            this.l();
        }
    }

    /**
     * Builds the elevation and translation Z animation for a button state.
     * @param elevation sets the shadow height
     * @param pressedTranslationZ the translation Z to animate to.
     * @return the set animator
     */
    public final AnimatorSet createElevationAnimator(final float elevation, final float pressedTranslationZ) {
        final AnimatorSet set = new AnimatorSet();
        // Both animators start together: elevation snaps in 0 ms while translation Z moves over
        // 100 ms. For example, (6, 12) sets elevation to 6 at once and glides Z to 12.
        set
                .play(ObjectAnimator.ofFloat(this.q, "elevation",
                        new float[] { elevation }).setDuration(0L))
                .with(ObjectAnimator.ofFloat(this.q, View.TRANSLATION_Z,
                        new float[] { pressedTranslationZ }).setDuration(100L));
        set.setInterpolator(d_2.x);
        return set;
    }

    /**
     * True exactly when f does not take its zero-padding branch.
     */
    public final boolean isInvisibleDisabled() {
        return ((FloatingActionButton.b_2) r).this$0.x ||
                (b && q.getSizeDimension() < 0);
    }
}
