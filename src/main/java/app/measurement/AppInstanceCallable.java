/*
 * Callable that wraps the app's settings in a new c6_2 on each call; app must be set before call.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.c6_2;

import java.util.concurrent.Callable;

public final class AppInstanceCallable implements Callable
{
  public LogSink app;

  @Override
  public final Object call() {
    return new c6_2(this.app.settings);
  }
}
