package app.support;

import announcement.AnnouncementViewModel;
import announcement.FetchAnnouncementsRoutine;
import announcement.PullToRefreshRoutine;

import app.billing.BillingViewModel;

import coroutines.Launcher;

import fn.Action;

import app.navigation.MainAppKt;

import runtime.ObservableState;

import web.WebViewHolder;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelKt;

import base.Done;

/**
 * The payload type depends on kind: support view model, Context, observable holder, announcement
 * view model, billing view model.
 */
public final class ViewActionTask implements Action {
    public final int kind;
    public final Object payload;

    public ViewActionTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object run() {
        switch (kind) {
            case 0:
                ((SupportViewModel) this.payload).isLogoutShown().setValue(false);
                return Done.INSTANCE;
            case 1:
                MainAppKt.openInfoPage((Context) this.payload);
                return Done.INSTANCE;
            case 2:
                WebViewHolder state = (WebViewHolder) ((ObservableState) this.payload).getValue();
                // A missing holder or web view makes this case a no-op.
                WebView webView = state != null ? state.webView : null;
                if (webView != null) {
                    webView.goBack();
                }
                return Done.INSTANCE;
            case 3:
                AnnouncementViewModel viewModel = (AnnouncementViewModel) this.payload;
                // Throws on a null payload before either routine is launched.
                viewModel.getClass();
                // The two routines are launched separately; launch order does not decide which one
                // finishes first.
                Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PullToRefreshRoutine(viewModel, null), 3);
                Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new FetchAnnouncementsRoutine(viewModel, null), 3);
                return Done.INSTANCE;
            default:
                ((BillingViewModel) this.payload).isLogoutShown.setValue(true);
                return Done.INSTANCE;
        }
    }
}
