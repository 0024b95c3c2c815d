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

/**
 * Builds a new PerfMonitor on every get() call; nothing is cached here.
 */
public final class PerfProvider implements InstanceSource {

    @SuppressWarnings("unchecked")
    public PerfProvider(
            AppModule appComponent,
            RemoteConfigModule configProvider,
            InstallationsModule networkProvider,
            TransportModule imageProvider,
            RemoteConfigManagerModule remoteConfig,
            PerfConfigModule sessionProvider,
            SessionManagerModule sessionManager
    ) {
        // These casts through the raw type are unchecked. A module yielding the wrong type fails
        // with ClassCastException only when get() is called.
        this.appComponent = (ValueProvider<AppInstance>) (ValueProvider) appComponent;
        this.configProvider = (ValueProvider<DeferredValue<RemoteConfigHandle>>) (ValueProvider) configProvider;
        this.networkProvider = (ValueProvider<InstallationsHandle>) (ValueProvider) networkProvider;
        this.imageProvider = (ValueProvider<DeferredValue<TransportHandle>>) (ValueProvider) imageProvider;
        this.remoteConfig = (ValueProvider<RemoteConfigManager>) (ValueProvider) remoteConfig;
        // There is no cast here: this module must already be a ValueProvider of PerfConfig.
        this.sessionProvider = sessionProvider;
        this.sessionManager = (ValueProvider<SessionManager>) (ValueProvider) sessionManager;
    }

    public final ValueProvider<AppInstance> appComponent;
    public final ValueProvider<DeferredValue<RemoteConfigHandle>> configProvider;
    public final ValueProvider<InstallationsHandle> networkProvider;
    public final ValueProvider<DeferredValue<TransportHandle>> imageProvider;
    public final ValueProvider<RemoteConfigManager> remoteConfig;
    public final ValueProvider<PerfConfig> sessionProvider;
    public final ValueProvider<SessionManager> sessionManager;

    @Override
    public final Object get() {
        // Arguments follow PerfMonitor's parameter order, not the field names. Each provider's
        // get() runs once per call, in this order.
        return new PerfMonitor(
                appComponent.get(),
                configProvider.get(),
                networkProvider.get(),
                imageProvider.get(),
                remoteConfig.get(),
                sessionProvider.get(),
                sessionManager.get()
        );
    }
}
