/*
 * Logs that the job service processed the last upload request, then reports the job finished by
 * passing its JobParameters to onJobFinished on the holder's service context.
 */
package app.measurement;

import android.app.job.JobParameters;

public final class JobUploadCompleteTask implements Runnable
{
  public JobParameters jobParameters;
  public ServiceContextHolder uploadHelper;
  public AppLogger analytics;

  @Override
  public final void run() {
    JobUploadCompleteTask jobUploadComplete0;
    jobUploadComplete0 = this;
    ServiceCallbacks service;
    service = ((ServiceCallbacks)jobUploadComplete0.uploadHelper.context);
    jobUploadComplete0.analytics.info.log("AppMeasurementJobService processed last upload request.");
    service.onJobFinished(jobUploadComplete0.jobParameters);
  }
}
