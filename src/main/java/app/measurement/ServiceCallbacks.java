/*
 * Service operations the completion runnables call: finish a job, stop by start id, or handle a
 * wakeful intent.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface ServiceCallbacks
{
  void onJobFinished(JobParameters params);

  boolean stopSelfResult(int startId);

  void handleWakefulIntent(Intent intent);
}
