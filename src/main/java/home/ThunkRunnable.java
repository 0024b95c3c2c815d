package home;

import android.content.Context;

import app.navigation.MainAppKt;
import app.webmail.WebMailWebViewDirections;

import kotlinx.serialization.KSerializer;

/**
 * Zero-argument action whose target type depends on kind; a mismatched kind and target fails with
 * ClassCastException.
 */
public final class ThunkRunnable implements o7.a_2 {
  public final int kind;
  public final Object target;

  public ThunkRunnable(int i, Object obj) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public final Object b() {
    KSerializer[] serializers;
    switch (this.kind) {
      case 0:
        ((HomeViewModel) this.target).isLogoutShown.setValue(false);
        return b7.A_2.a;
      case 1:
        ((WebMailWebViewDirections) this.target).navigateToMaintenance.b();
        return b7.A_2.a;
      case 2:
        P7.g0_2 descriptor = (P7.g0_2) this.target;
        P7.D_2 generatedSerializer = descriptor.b;
        // Uses the generated child serializers when there are any, otherwise falls back to the
        // shared P7.h0_2.a array.
        if (generatedSerializer != null && (serializers = generatedSerializer.childSerializers()) != null) {
          return serializers;
        }
        serializers = P7.h0_2.a;
        return serializers;
      default:
        MainAppKt.openForm((Context) this.target);
        return b7.A_2.a;
    }
  }
}
