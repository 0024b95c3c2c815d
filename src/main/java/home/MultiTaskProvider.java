/*
 * Dispatches on kind. Kind 0 starts two coroutines on a HomeViewModel, kinds 1 and 2 run a stored
 * callback, and any other kind does nothing. Every branch returns Unit.
 */
package home;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.webview.CallbackHolder;

public final class MultiTaskProvider implements Function0 {
    public final int kind;
    public final Object value;

    public MultiTaskProvider(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) this.value;
                // Both blocks run in the view model's scope, so they are cancelled when the view
                // model is cleared. They are launched independently and may finish in either
                // order.
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HomeViewModelLaunchedBlock(homeViewModel));
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchMessageTemplatesBlock(homeViewModel));
                return Unit.INSTANCE;
            case 1:
                ((Function0) this.value).invoke();
                return Unit.INSTANCE;
            case 2:
                ((CallbackHolder) this.value).callback.invoke();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
