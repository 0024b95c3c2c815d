/*
 * Runs one of three actions picked by kind. Kind 0 requests logout through HomeCallbacks, kind 1
 * refreshes the web view session, and any other value opens the info page from a Context.
 */
package home;

import android.content.Context;

import app.navigation.MainAppKt;
import app.webview.WebViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int kind;
    /**
     * Typed by kind: HomeCallbacks for 0, WebViewModel for 1, Context otherwise. The cast is
     * checked only when invoke runs.
     */
    public final Object receiver;

    public ViewModelAction(final int kind, final Object receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                MainAppKt.openInfoPage((Context) this.receiver);
                return Unit.INSTANCE;
            }
            case 1: {
                final WebViewModel webViewModel = (WebViewModel) this.receiver;
                // Runs the load in the view model's coroutine scope
                webViewModel.refreshSession();
                return Unit.INSTANCE;
            }
            case 0: {
                ((HomeCallbacks) this.receiver).onLogoutRequested.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
