/*
 * Runnable with three behaviours chosen by caseId, where owner and lock hold different types per
 * case. Case 0 fills an AtomicReference with the settings value looked up for the app instance id
 * and notifies on it even if the lookup throws. Case 1 sends a consent payload to the consent
 * manager's service, logging instead when there is no service or the call throws. Case 2 passes a
 * task result to the session's callback under the session lock.
 */
package app.measurement;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.atomic.AtomicReference;

import review.ReviewCallback;
import review.ReviewSession;
import review.ReviewTaskResult;

public final class MultiTaskRunnable implements Runnable
{
  public final int caseId;
  public final Object lock;
  public final Object owner;

  /**
   * obj becomes lock: an AtomicReference in case 0, a ConsentSettingsPayload in case 1 or a
   * ReviewTaskResult in case 2. owner must match that case's cast.
   */
  public MultiTaskRunnable(Object owner, int caseId, Object obj) {
    this.caseId = caseId;
    this.lock = obj;
    this.owner = owner;
  }

  @Override
  public final void run() {
    switch (this.caseId) {
        case 0:
            // notify needs this monitor held. Because it sits in finally, a waiter is woken even
            // when no value was set.
            synchronized ((AtomicReference)this.lock) {
                try {
                    AtomicReference reference;
                    reference = (AtomicReference)this.lock;
                    MeasurementApp app;
                    app = (MeasurementApp)((MeasurementController)this.owner).app;
                    MeasurementSettings settings;
                    settings = app.settings;
                    String appInstanceId;
                    appInstanceId = app.getConsentState().getAppInstanceId();
                    reference.set(settings.lookup(appInstanceId, FeatureFlags.DEFAULT_VALUE));
                } finally {
                    // wake the thread waiting on this reference
                    ((AtomicReference)this.lock).notify();
                }
            }
            return;
        case 1:
            {
                ConsentSettingsPayload payload;
                payload = (ConsentSettingsPayload)this.lock;
                ConsentManager manager;
                manager = (ConsentManager)this.owner;
                MeasurementService service;
                service = manager.service;
                if (service == null) {
                    manager.getLogger().verbose.log("Failed to send consent settings to service");
                } else {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        Preconditions.checkNotNull(payload);
                        service.sendConsentSettings(payload);
                        // onConsentSent runs only after a send that did not throw.
                        manager.onConsentSent();
                    } catch (RemoteException e) {
                        manager.getLogger().verbose.logWithValue("Failed to send consent settings to the service", e);
                    }
                }
                return;
            }
        case 2:
            synchronized (((ReviewSession)this.owner).lock) {
                ReviewCallback callback;
                callback = ((ReviewSession)this.owner).callback;
                // With no callback registered, the result is dropped.
                if (callback != null) {
                    callback.notifyResult((ReviewTaskResult)this.lock);
                }
            }
            return;
    }
  }
}
