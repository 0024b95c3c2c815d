package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.StartupException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Runs discovered Initializer classes once each, dependencies first, and caches each create()
 * result by class.
 */
public final class AppInitializer {

    /**
     * The {@link Object} lock used to synchronize setting
     * the {@link AppInitializer} instance.
     */
    public static final Object lock = new Object();

    /**
     * The {@link AppInitializer} instance.
     */
    public static volatile AppInitializer sInstance;

    /**
     * The {@link Context}.
     */
    public final Context appContext;

    /**
     * The {@link Initializer} classes discovered from the metadata.
     */
    public final HashSet<Class<?>> initializing;

    /**
     * Tracks all the initialized {@link Initializer} results.
     */
    public final HashMap<Class<?>, Object> initializers;

    public AppInitializer(Context context) {
        // Only the application context is kept, so the instance never holds an activity or service
        // context.
        appContext = context.getApplicationContext();
        initializing = new HashSet<>();
        initializers = new HashMap<>();
    }

    /**
     * @param context The application {@link Context}.
     * @return The {@link AppInitializer} instance.
     */
    public static AppInitializer getInstance(Context context) {
        // Double-checked creation: the context passed on the first call wins, and later contexts
        // are ignored.
        if (sInstance == null) {
            synchronized (lock) {
                if (sInstance == null) {
                    sInstance = new AppInitializer(context);
                }
            }
        }
        return sInstance;
    }

    public final void discoverInitializers(Bundle metadata) {
        // Only metadata entries whose value equals this string resource are treated as initializer
        // class names; any other entry is skipped.
        String providerPath = appContext.getString(2131755035);
        if (metadata != null) {
            try {
                HashSet<Class<?>> inProgress = new HashSet<>();
                for (String key : metadata.keySet()) {
                    String value = metadata.getString(key, null);
                    if (providerPath.equals(value)) {
                        // A listed name that does not load ends discovery with a StartupException.
                        Class<?> component = Class.forName(key);
                        // Loaded classes that do not implement Initializer are skipped without
                        // error.
                        if (Initializer.class.isAssignableFrom(component)) {
                            initializing.add(component);
                        }
                    }
                }
                // All discovered components share one set for cycle detection.
                for (Class<?> component : initializing) {
                    initializeComponent(component, inProgress);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Initializes the {@link Initializer} of type T if it has not already been
     * initialized.
     *
     * @param component          The class of type {@link Initializer}
     * @param initializing       A set containing {@link Initializer} that are
     *                           currently being initialized.
     */
    @SuppressWarnings("unchecked")
    public final Object initializeComponent(Class<?> component, HashSet<Class<?>> initializing) {
        // The parameter shadows the field: here it holds the classes still being created on the
        // current path, not the discovered set.
        boolean tracing = androidx.tracing.Trace.isEnabled();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // Reaching a class already in the set means the chain loops back, e.g. A needs B and B
            // needs A. From a nested call, the caller's catch wraps this in StartupException.
            if (initializing.contains(component)) {
                String message = String.format(
                        "Cannot initialize %s. Cycle detected.", component.getName()
                );
                throw new IllegalStateException(message);
            }

            Object result;
            if (!initializers.containsKey(component)) {
                // Marked before dependencies run and removed only after create() succeeds, so a
                // failure leaves it marked.
                initializing.add(component);
                try {
                    // Each initializer needs a no-argument constructor; otherwise this throws and
                    // is wrapped below.
                    Constructor<?> ctor = component.getDeclaredConstructor();
                    Initializer<?> initializer = (Initializer<?>) ctor.newInstance();
                    List<Class<? extends Initializer<?>>> dependencies = initializer.getDependencies();
                    // A null list throws here and is wrapped in StartupException.
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> clazz : dependencies) {
                            if (!initializers.containsKey(clazz)) {
                                initializeComponent(clazz, initializing);
                            }
                        }
                    }

                    Initializer<Object> objectInitializer = (Initializer<Object>) initializer;
                    result = objectInitializer.create(appContext);
                    initializing.remove(component);
                    // Cached so later requests, including dependents, get this same result without
                    // creating it again.
                    initializers.put(component, result);
                } catch (Throwable throwable) {
                    throw new StartupException(throwable);
                }
            } else {
                result = initializers.get(component);
            }
            return result;
        } finally {
            Trace.endSection();
        }
    }
}
