/*
 * Zero-argument callback whose action is chosen by kind, with target cast to the type that kind
 * needs. Kind 0 closes the app information and records it as shown, 1 runs a stored Function0, 2
 * and 3 call navigation callbacks, and other kinds do nothing. Anything thrown is passed on
 * unchanged.
 */
package home;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import app.point.PointDirections;
import app.webmail.WebMailWebViewDirections;

public final class TaskRunner implements Function0 {
  public final int kind;
  public final Object target;

  public TaskRunner(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    // Any Throwable, checked ones included, is rethrown as is through sneakyThrow. sneakyThrow
    // never returns, and the throw statement only lets the catch block end without a return value.
    try {
      switch (this.kind) {
        case 0: {
          HomeViewModel homeViewModel = (HomeViewModel) target;
          // The flag is cleared before the coroutine is launched, so the dialog closes without
          // waiting for the record to be saved.
          homeViewModel.isAppInformationShown.setValue(false);
          // The information has been read: this version's is not shown again.
          BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AppInformationShownBlock(homeViewModel));
          return Unit.INSTANCE;
        }
        case 1: {
          ((Function0) target).invoke();
          return Unit.INSTANCE;
        }
        case 2: {
          ((PointDirections) target).getOnNavigateToAnnouncement().invoke();
          return Unit.INSTANCE;
        }
        case 3: {
          ((WebMailWebViewDirections) target).getNavigateUp().invoke();
          return Unit.INSTANCE;
        }
        default: {
          // Unknown kinds are a no-op rather than an error.
          return Unit.INSTANCE;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
