package home;

import android.content.Context;

import app.model2.AppStatus;
import app.model2.LoadState;
import app.model2.NavigationItem;
import app.model2.UrlValidator;
import app.navigation.MainViewState;
import app.navigation.OpenUrlHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 records a My Page event and opens My Page; any other kind opens the maintenance URL.
 */
public final class NoticeAction implements Function0 {
    public final int kind;
    public final Object $context;
    public final Object receiver;

    public NoticeAction(final Object $context, final int kind, final Object receiver) {
        this.kind = kind;
        this.$context = $context;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // Assumes appStatus is already loaded; any other LoadState makes the cast throw.
                new OpenUrlHandler((Context) this.$context).invoke(new UrlValidator(((AppStatus) ((LoadState.Exists) ((MainViewState) this.receiver).getAppStatus()).getValue()).getMaintenanceInfo().getMaintenanceUrl()));
                return Unit.INSTANCE;
            }
            case 0: {
                ((Function1) this.$context).invoke(new NavigationItem.MyPageButton());
                ((SmsLoginComposables) this.receiver).onMyPageSelected.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
