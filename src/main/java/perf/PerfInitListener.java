/*
 * When the app reports ready, looks up PerfMonitor from the app instance. If that lookup throws
 * IllegalStateException, it logs a warning instead of failing.
 */
package perf;

import appstate.AppStartup;

import core.AppInstance;

import logging.PerfLogger;

public final class PerfInitListener implements AppStartup.ReadyListener {

    /**
     * Loaded once with the class and shared by every listener instance.
     */
    public static final PerfLogger logger = PerfLogger.getInstance();

    @Override
    @SuppressWarnings("all")
    public final void onFirebaseAppReady() {
        try {
            // Reading the static logger loads the monitor class before the lookup.
            PerfLogger monitorLogger = PerfMonitor.logger;
            // The returned monitor is not kept; only the lookup and any exception it throws matter
            // here.
            PerfMonitor performance = AppInstance.getInstance().get(PerfMonitor.class);
        } catch (IllegalStateException e) {
            Object[] args = new Object[] {e};
            // The exception is passed as the single format argument filling the trailing %s.
            logger.warn(
                    "FirebaseApp is not initialized. Firebase Performance will not be collecting any performance metrics until initialized. %s",
                    args);
        }
    }
}
