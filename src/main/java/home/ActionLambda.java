/*
 * One-argument callback whose behavior is chosen by kind. Kind 0 null-checks an Announcement and
 * does nothing with it. Any other kind maps a possibly null SettingState to its enabled flag.
 */
package home;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.model.Announcement;
import datastore.SettingState;

public final class ActionLambda implements Function1 {
  public final int kind;

  public ActionLambda(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.kind) {
      case 0:
        Intrinsics.checkNotNullParameter((Announcement) obj, "it");
        return Unit.INSTANCE;
      default:
        SettingState settingState = (SettingState) obj;
        // A null setting counts as enabled, so callers get true until a state is present.
        return settingState != null ? settingState.getEnabled() : true;
    }
  }
}
