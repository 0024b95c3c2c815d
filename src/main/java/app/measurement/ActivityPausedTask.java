/*
 * Records an activity pause: it logs the pause time, then arms the shared PausedTimer. It stores a
 * new PausedRunnable, built from the current time and the pause time, as the timer's pending
 * runnable and posts it on the handler of the timer's owner. Last, when the app settings enable
 * time tracking, it asks the idle monitor's worker to check for idleness.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.n0_2;

import timing.PausedTimer;

public final class ActivityPausedTask implements Runnable
{
  public final long pausedTime;
  public final SessionTracker tracker;

  public ActivityPausedTask(SessionTracker tracker, long pausedTime) {
    this.pausedTime = pausedTime;
    this.tracker = tracker;
  }

  @Override
  public final void run() {
    SessionTracker sessionTracker;
    sessionTracker = this.tracker;
    sessionTracker.assertInitialized();
    sessionTracker.ensureHandler();
    sessionTracker.getLogger().info.logWithValue("Activity paused, time", Long.valueOf(this.pausedTime));
    PausedTimer timer;
    timer = sessionTracker.timer;
    SessionTracker timerOwner = (SessionTracker)timer.owner;
    long pausedAt = pausedTime;
    long now;
    now = System.currentTimeMillis();
    PausedRunnable pausedRunnable = new PausedRunnable(timer, now, pausedAt);
    timer.pendingRunnable = pausedRunnable;
    n0_2 handler = timerOwner.handler;
    long delayMillis = 2000;
    // postDelayed takes milliseconds, so the paused runnable runs about two seconds after this
    // task.
    handler.postDelayed(pausedRunnable, delayMillis);
    MeasurementApp app;
    app = ((MeasurementApp)sessionTracker.app);
    if (app.settings.isTimeTrackingEnabled()) {
      sessionTracker.idleMonitor.worker.checkIdle();
    } 
  }
}
