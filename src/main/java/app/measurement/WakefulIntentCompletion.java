/*
 * Finishes a wakeful intent. It asks the service to stop for startId, and only when stopSelfResult
 * returns true does it log completion and pass the intent to handleWakefulIntent.
 */
package app.measurement;

import android.content.Intent;

public final class WakefulIntentCompletion implements Runnable
{
  public Intent intent;
  public ServiceContextHolder helper;
  public int startId;
  public AppLogger analytics;

  @Override
  public final void run() {
    WakefulIntentCompletion wakefulIntentCompletion0;
    wakefulIntentCompletion0 = this;
    ServiceCallbacks service;
    service = ((ServiceCallbacks)wakefulIntentCompletion0.helper.context);
    int id;
    id = wakefulIntentCompletion0.startId;
    if (service.stopSelfResult(id)) {
        wakefulIntentCompletion0.analytics.info.logWithValue("Local AppMeasurementService processed last upload request. StartId", id);
        wakefulIntentCompletion0.helper.getLogger().info.log("Completed wakeful intent.");
        service.handleWakefulIntent(wakefulIntentCompletion0.intent);
    }
  }
}
