/*
 * Builds a fresh c4_2 named internal.remoteConfig on each call. It puts, under "getValue" in its
 * q, a t5_2 that wraps a RemoteConfigLookup for host and configName.
 */
package app.measurement;

import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.measurement.l_2;
import com.google.android.gms.internal.measurement.t5_2;

import config.RemoteConfigLookup;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable
{
  public LogSink host;
  public String configName;

  @Override
  public final Object call() {
    RemoteConfigLookup lookup;
    lookup = new RemoteConfigLookup(this.host, this.configName);
    l_2 remoteConfig;
    remoteConfig = new c4_2("internal.remoteConfig");
    remoteConfig.q.put("getValue", new t5_2(lookup));
    return remoteConfig;
  }
}
