/*
 * Supplies PerfMonitor instances to the injection framework from seven value providers. Each get
 * pulls one value from every provider and passes them, in a fixed order, to a new PerfMonitor.
 * Nothing is cached, so every get builds a new monitor and calls get on all seven providers.
 */
package perf;

import config.PerfConfig;

import core.AppInstance;

import deferred.DeferredValue;

import inject.InstanceSource;

import installations.InstallationsHandle;

import modules.AppModule;
import modules.InstallationsModule;
import modules.PerfConfigModule;
import modules.RemoteConfigManagerModule;
import modules.RemoteConfigModule;
import modules.SessionManagerModule;
import modules.TransportModule;

import provide.ValueProvider;

import remoteconfig.RemoteConfigHandle;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import transport.TransportHandle;

public final class PerfProvider implements InstanceSource {

    @SuppressWarnings("unchecked")
    public PerfProvider(
            AppModule appComponent,
            RemoteConfigModule remoteConfigProvider,
            InstallationsModule installationsProvider,
            TransportModule transportProvider,
            RemoteConfigManagerModule remoteConfigManager,
            PerfConfigModule perfConfigProvider,
            SessionManagerModule sessionManager
    ) {
        // The double cast through the raw type lets each module stand in for the typed provider
        // the field needs. It is unchecked, so a module yielding another type fails only when its
        // value is used, not here.
        this.appComponent = (ValueProvider<AppInstance>) (ValueProvider) appComponent;
        this.remoteConfigProvider = (ValueProvider<DeferredValue<RemoteConfigHandle>>) (ValueProvider) remoteConfigProvider;
        this.installationsProvider = (ValueProvider<InstallationsHandle>) (ValueProvider) installationsProvider;
        this.transportProvider = (ValueProvider<DeferredValue<TransportHandle>>) (ValueProvider) transportProvider;
        this.remoteConfigManager = (ValueProvider<RemoteConfigManager>) (ValueProvider) remoteConfigManager;
        // No cast here, so PerfConfigModule must already be a ValueProvider of PerfConfig for this
        // to compile.
        this.perfConfigProvider = perfConfigProvider;
        this.sessionManager = (ValueProvider<SessionManager>) (ValueProvider) sessionManager;
    }

    public final ValueProvider<AppInstance> appComponent;
    public final ValueProvider<DeferredValue<RemoteConfigHandle>> remoteConfigProvider;
    public final ValueProvider<InstallationsHandle> installationsProvider;
    public final ValueProvider<DeferredValue<TransportHandle>> transportProvider;
    public final ValueProvider<RemoteConfigManager> remoteConfigManager;
    public final ValueProvider<PerfConfig> perfConfigProvider;
    public final ValueProvider<SessionManager> sessionManager;

    @Override
    public final Object get() {
        // Argument order must match the PerfMonitor constructor's parameters; the providers are
        // read left to right on each call.
        return new PerfMonitor(
                appComponent.get(),
                remoteConfigProvider.get(),
                installationsProvider.get(),
                transportProvider.get(),
                remoteConfigManager.get(),
                perfConfigProvider.get(),
                sessionManager.get()
        );
    }
}
