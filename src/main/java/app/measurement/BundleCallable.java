/*
 * Callable with two behaviours, chosen by caseId. The no-argument constructor selects case 0,
 * which builds a BundleBuilder from a LogSink and a name and wraps it in h6_2. The bridge
 * constructor selects case 1, which flushes the bridge delegate's pending work, reads the bundle
 * for the payload key and wraps it in BundleResult.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.h6_2;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable
{
  public final int caseId;
  public Object firstArg;
  public Object secondArg;

  public BundleCallable() {
    this.caseId = 0;
  }

  @Override
  public final Object call() {
    BundleCallable bundleCallable0;
    bundleCallable0 = this;
    Object result;
    // Any caseId other than 0 takes the bridge path, so case 1 is handled by default.
    switch (bundleCallable0.caseId) {
    case 0:
      BundleBuilder builder;
      builder = new BundleBuilder();
      builder.sink = (LogSink)bundleCallable0.firstArg;
      builder.name = (String)bundleCallable0.secondArg;
      result = new h6_2(builder);
      break;
    default:
      ServiceBridge bridge;
      bridge = ((ServiceBridge)bundleCallable0.secondArg);
      bridge.delegate.flushPending();
      Bundle bundle;
      bundle = bridge.delegate.getBundle(((ConsentSettingsPayload)bundleCallable0.firstArg).key);
      result = new BundleResult(bundle);
      break;
    }
    return result;
  }

  public BundleCallable(ServiceBridge bridge, ConsentSettingsPayload payload) {
    this.secondArg = bridge;
    this.firstArg = payload;
    this.caseId = 1;
  }
}
