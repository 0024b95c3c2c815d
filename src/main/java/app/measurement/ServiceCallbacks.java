package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

/**
 * Callbacks a hosting service supplies to upload helpers.
 */
public interface ServiceCallbacks
{
  void onJobFinished(JobParameters par1);

  /**
   * Returns true only when startId is the most recent start.
   */
  boolean stopSelfResult(int par1);

  void handleWakefulIntent(Intent par1);
}
