/*
 * Holds a non-null context that is also ServiceCallbacks. getLogger returns the logger of the
 * MeasurementApp that create gives for that context, initialized before it is returned.
 */
package app.measurement;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class ServiceContextHolder<T extends Context & ServiceCallbacks>
{
  public final T context;

  public ServiceContextHolder(T context) {
    Preconditions.checkNotNull(context);
    this.context = context;
  }

  public final AppLogger getLogger() {
    AppLogger logger;
    logger = MeasurementApp.create(this.context, null, null).logger;
    MeasurementApp.initializeLogger(logger);
    return logger;
  }
}
