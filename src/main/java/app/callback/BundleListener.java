/*
 * Callback that receives a Bundle together with a name.
 */
package app.callback;

import android.os.Bundle;

public interface BundleListener {
    void deliverBundle(String name, Bundle bundle);
}
