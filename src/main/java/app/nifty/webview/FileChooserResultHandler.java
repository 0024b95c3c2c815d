/*
 * Hands an activity result back to whichever ValueCallback the shared filePathCallback state holds
 * when the result arrives. An OK result whose Intent carries a data Uri is delivered as a
 * one-element array. A non-OK result, or an OK result with no Intent or no Uri, delivers null.
 * When the state holds no callback, nothing is delivered in any case.
 */
package app.nifty.webview;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

public final class FileChooserResultHandler implements Function1<ActivityResult, Unit> {
  /**
   * Read at delivery time, not at construction, so the callback stored most recently is the one
   * answered.
   */
  public final MutableState filePathCallback;

  public FileChooserResultHandler(MutableState filePathCallback) {
    this.filePathCallback = filePathCallback;
  }

  @Override
  public final Unit invoke(ActivityResult result) {
    Intrinsics.checkNotNullParameter(result, "it");
    Unit unit;
    // Anything other than RESULT_OK cancels the pending file chooser
    if (result.getResultCode() != Activity.RESULT_OK) {
      ValueCallback callback = (ValueCallback) filePathCallback.getValue();
      if (callback != null) {
        callback.onReceiveValue(null);
      }
      unit = Unit.INSTANCE;
    } else {
      // Only getData is read; Uris carried elsewhere in the Intent are not delivered.
      Intent intent = result.getData();
      Uri data;
      if (intent != null) {
        data = intent.getData();
      } else {
        data = null;
      }

      // Treated like a cancel: the callback gets null rather than an empty array.
      if (data == null) {
        ValueCallback callback = (ValueCallback) filePathCallback.getValue();
        if (callback != null) {
          callback.onReceiveValue(null);
        }
        unit = Unit.INSTANCE;
      } else {
        // The array always has exactly one element here because data was checked non-null just
        // above.
        Uri[] uris = {data};
        ValueCallback callback = (ValueCallback) filePathCallback.getValue();
        if (callback != null) {
          callback.onReceiveValue(uris);
        }
        unit = Unit.INSTANCE;
      }
    }

    return unit;
  }
}
