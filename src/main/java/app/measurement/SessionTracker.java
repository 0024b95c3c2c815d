/*
 * Session timing component. It builds its activity callbacks, idle monitor and PausedTimer with
 * itself as argument, starts enabled, and gets a main-looper handler on the first ensureHandler
 * call.
 */
package app.measurement;

import android.os.Looper;

import com.google.android.gms.internal.measurement.n0_2;

import timing.PausedTimer;

public final class SessionTracker extends ComponentBase
{
  public boolean enabled;
  public final ActivityCallbacks activityCallbacks;
  public final IdleMonitor idleMonitor;
  public final PausedTimer timer;
  public n0_2 handler;

  public SessionTracker(MeasurementApp app) {
    super(app);
    this.enabled = true;
    this.activityCallbacks = new ActivityCallbacks(this);
    this.idleMonitor = new IdleMonitor(this);
    this.timer = new PausedTimer(this);
  }

  public final void ensureHandler() {
    this.assertInitialized();
    // The handler is created once and reused by later calls.
    if (this.handler == null) {
      this.handler = new n0_2(Looper.getMainLooper());
    }
  }

  @Override
  public final boolean isEnabled() {
    return false;
  }
}
