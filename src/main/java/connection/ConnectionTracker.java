/*
 * Process-wide helper around Context service binding. It records connections in a concurrent map
 * unless they are UntrackedServiceConnection instances, and unbindService uses that map to decide
 * how to unbind. A bind to an explicit component whose package is flagged as stopped is refused up
 * front. Map entries are removed when a bind fails or throws and when a tracked connection is
 * unbound. The single instance is created lazily with double-checked locking on sLock.
 */
package connection;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.wrappers.Wrappers;

import common.UntrackedServiceConnection;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ConnectionTracker {

  public static final Object sLock = new Object();
  /**
   * volatile so that a thread reading a non-null reference outside the lock sees a fully
   * constructed tracker.
   */
  public static volatile ConnectionTracker sInstance;
  /**
   * Maps each tracked ServiceConnection to itself; the key and the value are stored as the same
   * object.
   */
  public final ConcurrentHashMap connections = new ConcurrentHashMap();

  public static ConnectionTracker getInstance() {
    if (sInstance == null) {
        synchronized (sLock) {
            if (sInstance == null) {
                sInstance = new ConnectionTracker();
            }
        }
    }
        ConnectionTracker tracker = sInstance;
        Preconditions.checkNotNull(tracker);
    return tracker;
  }

  @ResultIgnorabilityUnspecified
  public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int flags) {
    // The caller's class name is used only in the duplicate-binding warning.
    String localClassName = context.getClass().getName();
    return bindServiceWithExecutor(context, localClassName, intent, serviceConnection, flags, null);
  }

  public final void unbindService(Context context, ServiceConnection serviceConnection) {
    // Untracked connections, and tracked ones missing from the map, fall through to the plain
    // unbind below.
    if (!(serviceConnection instanceof UntrackedServiceConnection)) {
      ConcurrentHashMap concurrentHashMap = connections;
      if (concurrentHashMap.containsKey(serviceConnection)) {
        try {
          ServiceConnection wrappedConn = (ServiceConnection) concurrentHashMap.get(serviceConnection);
          try {
            // These unbind exceptions are swallowed, so unbinding twice or after a failed bind
            // does not throw.
            context.unbindService(wrappedConn);
          } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
          }
        } finally {
          // Removal is in finally, so the entry is dropped even when something other than the
          // caught exceptions escapes.
          concurrentHashMap.remove(serviceConnection);
        }
        return;
      }
    }
    try {
      context.unbindService(serviceConnection);
    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
    }
  }

  public final boolean bindServiceWithExecutor(Context context, String callerName, Intent intent, ServiceConnection serviceConnection, int flags, Executor executor) {
    boolean result;
    ComponentName component = intent.getComponent();
    // Intents without an explicit component skip the stopped-package check.
    if (component != null) {
      String packageName = component.getPackageName();
      // If the package is not found, NameNotFoundException is ignored and the bind is still
      // attempted.
      try {
        // Refuse to bind to a package that is in the stopped state.
        if ((Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
          Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
          return false;
        }
      } catch (PackageManager.NameNotFoundException e) {
      }
    }
    if (!(serviceConnection instanceof UntrackedServiceConnection)) {
      ConcurrentHashMap concurrentHashMap = connections;
      // putIfAbsent keeps the first mapping. Because values equal their keys, conn differs from
      // serviceConnection only when an equal but distinct connection is already stored, and only
      // then is the warning logged.
      ServiceConnection conn = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, serviceConnection);
      if (conn != null && serviceConnection != conn) {
        Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", serviceConnection, callerName, intent.getAction()));
      }
      try {
        // The executor overload of bindService is used only from API 29 and only when an executor
        // is given; otherwise the classic overload runs.
        if (Build.VERSION.SDK_INT < 29 || executor == null) {
          result = context.bindService(intent, serviceConnection, flags);
        } else {
          result = context.bindService(intent, flags, executor, serviceConnection);
        }
      } catch (Throwable th) {
        // Two-argument remove drops the entry only if it still maps to this connection; the
        // throwable is then rethrown unchanged.
        concurrentHashMap.remove(serviceConnection, serviceConnection);
        throw th;
      }
      if (!result) {
        // A false result means the bind did not happen, so the entry is removed to keep the map in
        // step.
        concurrentHashMap.remove(serviceConnection, serviceConnection);
      }
    } else {
      if (Build.VERSION.SDK_INT < 29 || executor == null) {
        result = context.bindService(intent, serviceConnection, flags);
      } else {
        result = context.bindService(intent, flags, executor, serviceConnection);
      }
    }
    return result;
  }
}
