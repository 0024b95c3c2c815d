/*
 * Cache keyed by app id, built with a size of 20, whose create hook supplies a value on a miss. It
 * reads the owner's resourceMap entry, then stores that entry through the owner or removes the id.
 * It returns the z_2 that the owner's configCache holds for the id, taken from a snapshot copied
 * under that cache's lock.
 */
package app.measurement;

import android.text.TextUtils;

import cache.BoundedCache;

import com.google.android.gms.internal.measurement.r1_2;
import com.google.android.gms.internal.measurement.z_2;

import com.google.android.gms.common.internal.Preconditions;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigLruCache extends BoundedCache
{
  public final LogSink owner;

  public ConfigLruCache(LogSink owner) {
    super(20);
    this.owner = owner;
  }

  @Override
  public final Object create(Object o) {
    String appId;
    appId = ((String)o);
    Preconditions.checkNotEmpty(appId);
    LogSink sink;
    sink = this.owner;
    sink.assertReady();
    Preconditions.checkNotEmpty(appId);
    if (TextUtils.isEmpty(appId)) {
        return null;
    }
    r1_2 config;
    config = (r1_2)sink.resourceMap.get(appId);
    // A missing entry, or one whose u() is 0, yields null, so nothing is created for that id.
    if (config == null || config.u() == 0) {
        return null;
    }
    if (sink.resourceMap.containsKey(appId) && sink.resourceMap.get(appId) != null) {
        sink.store(appId, (r1_2)sink.resourceMap.get(appId));
    } else {
        sink.remove(appId);
    }
    BoundedCache cache;
    cache = sink.configCache;
    LinkedHashMap snapshot;
    // copy the cache entries under its lock
    synchronized (cache.lock) {
        Set entries = cache.backing.map.entrySet();
        snapshot = new LinkedHashMap<>(entries.size());
        Set copyEntries = cache.backing.map.entrySet();
        for (Map.Entry entry : (Set<Map.Entry>) copyEntries) {
            snapshot.put(entry.getKey(), entry.getValue());
        }
    }
    return (z_2) snapshot.get(appId);
  }
}
