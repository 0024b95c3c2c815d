/*
 * Zero-argument callback chosen by kind, with target cast accordingly. Kind 0 hides the home
 * logout dialog, 1 navigates to maintenance from the web mail view, and any other kind opens the
 * form through MainAppKt.openForm, for which target must be a Context.
 */
package home;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import android.content.Context;

import app.navigation.MainAppKt;
import app.webmail.WebMailWebViewDirections;


public final class ThunkRunnable implements Function0 {
  public final int kind;
  public final Object target;

  public ThunkRunnable(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        ((HomeViewModel) this.target).isLogoutShown.setValue(false);
        return Unit.INSTANCE;
      case 1:
        ((WebMailWebViewDirections) this.target).navigateToMaintenance.invoke();
        return Unit.INSTANCE;
      default:
        MainAppKt.openForm((Context) this.target);
        return Unit.INSTANCE;
    }
  }
}
