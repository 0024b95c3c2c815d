/*
 * Bundles data for a t0_2 task through the consent manager. It first checks Google Play services
 * availability with the context of the manager's controller. On failure it logs an error and sends
 * an empty byte array for the task. Otherwise it hands a BundleSendTask, carrying the callback and
 * app id, to the manager's submit.
 */
package app.measurement;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import core.BaseController;

public final class BundleDataTask implements Runnable
{
  public final t0_2 task;
  public final ResultCallback callback;
  public final String appId;
  public final AppMeasurementDynamiteService service;

  public BundleDataTask(AppMeasurementDynamiteService service, t0_2 task, ResultCallback callback, String appId) {
    this.task = task;
    this.callback = callback;
    this.appId = appId;
    this.service = service;
  }

  @Override
  public final void run() {
    BundleDataTask bundleDataTask0;
    bundleDataTask0 = this;
    ConsentManager manager;
    manager = bundleDataTask0.service.d.getConsentManager();
    manager.assertInitialized();
    manager.assertReady();
    BaseController controller;
    controller = manager.getController();
    Context context;
    context = ((MeasurementApp)controller.app).context;
    GoogleApiAvailabilityLight availability;
    availability = GoogleApiAvailabilityLight.getInstance();
    int status;
    status = availability.isGooglePlayServicesAvailable(context, 12451000);
    t0_2 bundleTask;
    bundleTask = bundleDataTask0.task;
    // isGooglePlayServicesAvailable returns 0 (success) only when the services are present and
    // meet the given minimum. Any other code still answers the task, with an empty payload.
    if (status != 0) {
        manager.getLogger().error.log("Not bundling data. Service unavailable or out of date");
        manager.getController().sendBundle(bundleTask, new byte[0]);
        return;
    }
    BundleSendTask sendTask;
    sendTask = new BundleSendTask(manager, bundleDataTask0.callback, bundleDataTask0.appId, bundleTask);
    manager.submit(sendTask);
  }
}
