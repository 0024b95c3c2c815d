/*
 * Two no-argument actions chosen by variant: variant 0 passes a NavigationItem.MailSafePackBanner
 * to a callback, and any other variant starts two coroutines for a MobileViewModel.
 */
package app.banner;

import androidx.lifecycle.ViewModelKt;
import app.model.NavigationItem;
import coroutines.BuildersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import lorvemex.FetchCoroutine;
import mobile.MobileViewModel;
import lorvemex.PullToRefreshCoroutine;

public final class ViewModelLauncher implements Function0 {
    public final Object target;
    public final int variant;

    public ViewModelLauncher(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ((Function1) this.target).invoke(new NavigationItem.MailSafePackBanner());
                return Unit.INSTANCE;
            default:
                MobileViewModel viewModel = (MobileViewModel) this.target;
                viewModel.getClass();
                // Both coroutine objects are handed to BuildersKt.u with the scope from
                // ViewModelKt.getViewModelScope, the pull-to-refresh one before the fetch one.
                BuildersKt.u(ViewModelKt.getViewModelScope(viewModel), null, null, new PullToRefreshCoroutine(viewModel, null), 3);
                BuildersKt.u(ViewModelKt.getViewModelScope(viewModel), null, null, new FetchCoroutine(viewModel, null), 3);
                return Unit.INSTANCE;
        }
    }
}
