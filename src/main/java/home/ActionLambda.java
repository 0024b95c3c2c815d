package home;

import app.model2.Announcement2;
import model.SettingState;

/**
 * One function object whose behaviour is chosen by kind, so each case needs the argument type that
 * case casts to.
 */
public final class ActionLambda implements o7.l_2 {
  public final int kind;

  public ActionLambda(int i) {
    this.kind = i;
  }

  @Override
  public final Object j(Object obj) {
    switch (this.kind) {
      case 0:
        p7.k_2.f("it", (Announcement2) obj);
        return b7.A_2.a;
      default:
        // A missing setting counts as enabled.
        SettingState settingState = (SettingState) obj;
        return settingState != null ? settingState.enabled : true;
    }
  }
}
