/*
 * Preference listener that acts only on the IABTCF_TCString key: it logs the change and calls
 * schedule(500L) on the controller's pending task.
 */
package app.measurement;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

public final class ConsentPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener
{
  public MeasurementController owner;

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    MeasurementController controller;
    controller = this.owner;
    if ("IABTCF_TCString".equals(key)) {
        controller.getLogger().info.log("IABTCF_TCString change picked up in listener.");
        BaseTask task;
        task = controller.pendingTask;
        // Throws if the controller has no pending task when the key changes.
        Preconditions.checkNotNull(task);
        task.schedule(500L);
    }
  }
}
