/*
 * A single Function0 class that can run one of three zero-argument actions. kind decides which
 * action invoke() performs, and delegate holds the object that action works on, cast to the type
 * the branch needs. Every branch returns Unit.INSTANCE.
 */
package app.ui.piechart;

import app.point.PointViewModel;

import android.content.Context;

import kotlin.Unit;

import app.model.UrlValidator;

import app.navigation.MainAppKt;

import kotlin.jvm.functions.Function0;

/**
 * kind selects the action: 0 runs the wrapped Function0, 1 sets logoutDialogShown to false, anything
 * else opens a fixed URL.
 */
public final class ActionRunner implements Function0 {
    public final int kind;
    /**
     * delegate must fit kind: a Function0 when kind is 0, a PointViewModel when it is 1, and an
     * Android Context otherwise. A mismatch surfaces as a ClassCastException only when invoke()
     * runs.
     */
    public final Object delegate;

    public ActionRunner(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((Function0) delegate).invoke();
                return Unit.INSTANCE;
            case 1:
                ((PointViewModel) delegate).logoutDialogShown.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The same string goes to UrlValidator.validate first and only then to openUrl,
                // with delegate as the Context.
                UrlValidator.validate("https://careers.example");
                MainAppKt.openUrl((Context) delegate, "https://careers.example");
                return Unit.INSTANCE;
        }
    }
}
