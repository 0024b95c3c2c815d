/*
 * Function0 that runs one of five UI actions selected by kind, casting payload to the type that
 * kind expects. The actions are: hide the support logout prompt, open the info page, step a held
 * WebView back, refresh announcements, or show the billing logout prompt. Each branch returns
 * Unit.
 */
package app.support;

import announcement.AnnouncementViewModel;
import announcement.FetchAnnouncementsRoutine;
import announcement.PullToRefreshRoutine;

import app.billing.BillingViewModel;

import coroutines.Launcher;

import kotlin.jvm.functions.Function0;

import app.navigation.MainAppKt;

import androidx.compose.runtime.MutableState;

import web.WebViewHolder;

import android.content.Context;
import android.webkit.WebView;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;

public final class ViewActionTask implements Function0 {
    public final int kind;
    public final Object payload;

    public ViewActionTask(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((SupportViewModel) this.payload).isLogoutShown().setValue(false);
                return Unit.INSTANCE;
            case 1:
                MainAppKt.openInfoPage((Context) this.payload);
                return Unit.INSTANCE;
            case 2:
                // The holder may be null or may hold no WebView; in either case the back step is
                // skipped without error.
                WebViewHolder state = (WebViewHolder) ((MutableState) this.payload).getValue();
                WebView webView = state != null ? state.webView : null;
                if (webView != null) {
                    webView.goBack();
                }
                return Unit.INSTANCE;
            case 3:
                AnnouncementViewModel viewModel = (AnnouncementViewModel) this.payload;
                // getClass only forces a null check on the view model before its scope is used.
                viewModel.getClass();
                // Two separate jobs start in the view model scope, a pull-to-refresh routine and
                // then an announcement fetch; nothing here makes the second wait for the first.
                Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new PullToRefreshRoutine(viewModel, null), 3);
                Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new FetchAnnouncementsRoutine(viewModel, null), 3);
                return Unit.INSTANCE;
            default:
                ((BillingViewModel) this.payload).logoutShownState.setValue(true);
                return Unit.INSTANCE;
        }
    }
}
