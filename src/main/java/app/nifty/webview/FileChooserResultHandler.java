package app.nifty.webview;

import T.o0_2;
import T.p1_2;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Answers the pending web file chooser. Null means cancelled; otherwise the callback gets a
 * one-element URI array.
 */
public final class FileChooserResultHandler implements o7.l_2 {
  public final o0_2 $filePathCallback$delegate;

  public FileChooserResultHandler(o0_2 filePathCallback) {
    this.$filePathCallback$delegate = filePathCallback;
  }

  @Override
  public final Object j(Object obj) {
    f.a_2 result = (f.a_2) obj;
    p7.k_2.f("it", result);
    p1_2 filePathCallback = this.$filePathCallback$delegate;
    b7.A_2 unit;
    // Anything other than RESULT_OK cancels the pending file chooser
    if (result.p != -1) {
      ValueCallback callback = (ValueCallback) filePathCallback.getValue();
      // Without a stored callback, the result is dropped.
      if (callback != null) {
        callback.onReceiveValue(null);
      }
      unit = b7.A_2.a;
    } else {
      Intent intent = result.q;
      Uri data;
      if (intent != null) {
        data = intent.getData();
      } else {
        data = null;
      }

      // An OK result with no intent or no data URI is reported as cancelled.
      if (data == null) {
        ValueCallback callback = (ValueCallback) filePathCallback.getValue();
        if (callback != null) {
          callback.onReceiveValue(null);
        }
        unit = b7.A_2.a;
      } else {
        // Only the intent's single data URI is forwarded.
        Uri[] uris = {data};
        ValueCallback callback = (ValueCallback) filePathCallback.getValue();
        if (callback != null) {
          callback.onReceiveValue(uris);
        }
        unit = b7.A_2.a;
      }
    }

    return unit;
  }
}
