/*
 * Builds the app's object graph by hand. The constructor wraps each factory in single(), and a
 * factory lambda runs only on the first get(), reading the other provider fields at that moment;
 * so one get() pulls in the whole chain beneath it. For example, the first
 * billingRepositoryProvider.get() builds RemoteModule, the database, the token repository and the
 * scope. Every repository on the Nifty or announcement API receives the shared
 * UserTokenRepository, while those on the catalog and app-status APIs do not. The static provide
 * methods build new objects on each call on top of these singletons.
 */
package app.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.analytics.AnalyticsDelegates;
import app.config.AppRemoteConfigService;
import app.home.refetch.FeatureUsecase;
import app.home.refetch.GetAnnouncementCountUsecaseImpl;
import app.home.refetch.GetAnnouncementUsecaseImpl;
import app.home.refetch.RefetchSsoRepository;
import app.remote.AnnouncementRemoteSource;
import app.remote.AppEmergencyNotificationRemoteSource;
import app.remote.AppStatusRemoteSource;
import app.remote.BannerRemoteDataSource;
import app.remote.BillingRemoteDataSource;
import app.remote.DeviceRemoteDataSource;
import app.remote.EmergencyNotificationRemoteDataSource;
import app.remote.FeatureRemoteDataSource;
import app.remote.LorveMexRemoteDataSource;
import app.remote.MailCountRemoteDataSource;
import app.remote.MailSafePackRemoteDataSource;
import app.remote.OpenFollowUrlRemoteDataSource;
import app.remote.OpenStatusIndividualMessageDataSourceRemoteImpl;
import app.remote.PointDataSourceRemoteImpl;
import app.remote.RemoteModule;
import app.remote.SmsSendDataSourceRemoteImpl;
import app.remote.SsoSessionDataSourceRemoteImpl;
import app.remote.UserIdentityDataSourceRemoteImpl;
import app.remote.UserTokenDataSourceRemoteImpl;
import app.repository.FeatureRepository;
import app.repository.FeatureRepositoryImpl;
import app.repository.AnalyticsTracker;
import app.repository.AppEmergencyNotificationRepositoryImpl;
import app.repository.AppInformationRepository;
import app.repository.AppInformationRepositoryImpl;
import app.repository.AppStatusRepositoryImpl;
import app.repository.AppStatusRepository;
import app.repository.BannerRepository;
import app.repository.BannerRepositoryImpl;
import app.repository.UserIdentityRepository;
import app.repository.BillingRepositoryImpl;
import app.repository.PointRepository;
import app.repository.DeviceInfoProvider;
import app.repository.DeviceInfoProviderImpl;
import app.repository.DeviceRepository;
import app.repository.FcmRepository;
import app.repository.FcmRepositoryImpl;
import app.repository.GlobalAnnouncementRepository;
import app.repository.GlobalAnnouncementRepositoryImpl;
import app.repository.IndividualAnnouncementRepository;
import app.repository.IndividualAnnouncementRepositoryImpl;
import app.repository.LorveMexRepositoryImpl;
import app.repository.MailCountRepositoryImpl;
import app.repository.LorveMexRepository;
import app.repository.MailSafePackRepository;
import app.repository.MailSafePackRepositoryImpl;
import app.repository.NiftopEmergencyNotificationRepository;
import app.repository.NiftopEmergencyNotificationRepositoryImpl;
import app.repository.OnboardingStateRepository;
import app.repository.OnboardingStateRepositoryImpl;
import app.repository.OpenFollowUrlRepositoryImpl;
import app.repository.OpenStatusIndividualMessageRepository;
import app.repository.OpenStatusIndividualMessageRepositoryImpl;
import app.repository.BillingRepository;
import app.repository.AppEmergencyNotificationRepository;
import app.repository.PointRepositoryImpl;
import app.repository.MailCountRepository;
import app.repository.ReviewRequestRepository;
import app.repository.ReviewRequestRepositoryImpl;
import app.repository.OpenFollowUrlRepository;
import app.repository.SmsSendRepository;
import app.repository.SmsSendRepositoryImpl;
import app.repository.SsoSessionRepositoryImpl;
import app.repository.TutorialStateRepository;
import app.repository.TutorialStateRepositoryImpl;
import app.repository.UpdateTimeRepository;
import app.repository.UpdateTimeRepositoryImpl;
import app.repository.UserIdentityRepositoryImpl;
import app.repository.DeviceRepositoryImpl;
import app.repository.UserTokenRepository;
import app.repository.UserTokenRepositoryImpl;
import app.repository.WebCookieStore;
import app.routerrental.RouterRentalUsecase;

import com.calralix.nifapp.android.MainApplication;
import com.calralix.nifapp.android.data.local.NifAppDatabase;
import com.calralix.nifapp.android.data.local.StorageModule;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The application component: creates each singleton once, on first use, and the unscoped use
 * cases on each call. The database, the DataStore and the HTTP APIs come from StorageModule and
 * RemoteModule; every repository shares the application scope.
 */
public final class AppComponent extends BaseAppComponent {
    /**
     * Supplies the application Context, which the constructor reads once and the factories that
     * need it capture.
     */
    public final ApplicationContextModule appModule;

    /**
     * The one scope handed to the repositories built here, created on first use.
     */
    public final Provider<CoroutineScope> applicationScopeProvider;
    public final Provider<NifAppDatabase> databaseProvider;
    public final Provider<DataStore<Preferences>> dataStoreProvider;
    /**
     * One RemoteModule instance is shared by every remote data source built in this class.
     */
    public final Provider<RemoteModule> remoteProvider;

    /**
     * The most widely shared dependency: the token-based repositories and use cases, and the SSO
     * session repository, all take this same instance.
     */
    public final Provider<UserTokenRepository> userTokenRepositoryProvider;
    public final Provider<BillingRepository> billingRepositoryProvider;
    public final Provider<PointRepository> pointRepositoryProvider;
    public final Provider<LorveMexRepository> lorveMexRepositoryProvider;
    public final Provider<MailCountRepository> mailCountRepositoryProvider;
    public final Provider<GlobalAnnouncementRepository> globalAnnouncementRepositoryProvider;
    public final Provider<IndividualAnnouncementRepository> individualAnnouncementRepositoryProvider;
    public final Provider<BannerRepository> bannerRepositoryProvider;
    /**
     * Despite its name, this holds the FeatureRepository built on the catalog API; it receives
     * neither the token repository nor the scope.
     */
    public final Provider<FeatureRepository> accountRepositoryProvider;
    public final Provider<NiftopEmergencyNotificationRepository> niftopEmergencyNotificationRepositoryProvider;
    public final Provider<AppEmergencyNotificationRepository> appEmergencyNotificationRepositoryProvider;
    public final Provider<UpdateTimeRepository> updateTimeRepositoryProvider;
    public final Provider<MailSafePackRepository> mailSafePackRepositoryProvider;
    public final Provider<UserIdentityRepository> userIdentityRepositoryProvider;
    public final Provider<OpenFollowUrlRepository> openFollowUrlRepositoryProvider;
    public final Provider<OpenStatusIndividualMessageRepository> openStatusIndividualMessageRepositoryProvider;
    public final Provider<OnboardingStateRepository> onboardingStateRepositoryProvider;
    /**
     * This field is itself a Provider of DeviceInfoProvider; the analytics delegates share its
     * single instance.
     */
    public final Provider<DeviceInfoProvider> deviceInfoProvider;
    public final Provider<FcmRepository> fcmRepositoryProvider;
    /**
     * Holds the DeviceRepository on the auth API, which is token-dependent like the Nifty
     * repositories.
     */
    public final Provider<DeviceRepository> deviceRegistrarProvider;
    public final Provider<AppRemoteConfigService> remoteConfigProvider;
    public final Provider<AppInformationRepository> appInformationRepositoryProvider;
    public final Provider<ReviewRequestRepository> reviewRequestRepositoryProvider;
    public final Provider<TutorialStateRepository> tutorialStateRepositoryProvider;
    public final Provider<AppStatusRepository> appStatusRepositoryProvider;
    public final Provider<SmsSendRepository> smsSendRepositoryProvider;

    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // Read once here, then captured by the database, DataStore, RemoteModule and device-info
        // factories.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
        // StorageModule is a Kotlin object, so every storage call below goes through its one
        // INSTANCE.
        StorageModule storage = StorageModule.INSTANCE;

        // SupervisorJob with no parent, so a failing child coroutine does not cancel the scope or
        // its siblings; work runs on the Default dispatcher, and nothing in this class cancels the
        // scope.
        applicationScopeProvider = single(() -> CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())));
        // The database, DataStore and RemoteModule are created only when a repository that needs
        // them is first requested.
        databaseProvider = single(() -> storage.database(context));
        dataStoreProvider = single(() -> storage.dataStore(context));
        remoteProvider = single(() -> new RemoteModule(context));

        // Combines the auth API with a token store on the database; every other factory that needs
        // tokens calls get() on this provider, so they all share one instance.
        userTokenRepositoryProvider = single(() -> new UserTokenRepositoryImpl(
                new UserTokenDataSourceRemoteImpl(remoteProvider.get().getAuthApi()),
                storage.tokenStore(databaseProvider.get()), applicationScopeProvider.get()));
        billingRepositoryProvider = single(() -> new BillingRepositoryImpl(
                new BillingRemoteDataSource(remoteProvider.get().getNiftyApi()), userTokenRepositoryProvider.get(), applicationScopeProvider.get()));
        pointRepositoryProvider = single(() -> new PointRepositoryImpl(
                new PointDataSourceRemoteImpl(remoteProvider.get().getNiftyApi()), userTokenRepositoryProvider.get(), applicationScopeProvider.get()));
        lorveMexRepositoryProvider = single(() -> new LorveMexRepositoryImpl(
                new LorveMexRemoteDataSource(remoteProvider.get().getNiftyApi()), userTokenRepositoryProvider.get(), applicationScopeProvider.get()));
        mailCountRepositoryProvider = single(() -> new MailCountRepositoryImpl(
                new MailCountRemoteDataSource(remoteProvider.get().getNiftyApi()), userTokenRepositoryProvider.get(), applicationScopeProvider.get()));
        // The global and individual announcement repositories each get their own
        // AnnouncementRemoteSource, both built on the announcement API.
        globalAnnouncementRepositoryProvider = single(() -> new GlobalAnnouncementRepositoryImpl(
                new AnnouncementRemoteSource(remoteProvider.get().getAnnouncementApi()), userTokenRepositoryProvider.get(), applicationScopeProvider.get()));
        individualAnnouncementRepositoryProvider = single(() -> new IndividualAnnouncementRepositoryImpl(
                new AnnouncementRemoteSource(remoteProvider.get().getAnnouncementApi()), userTokenRepositoryProvider.get(), applicationScopeProvider.get()));
        bannerRepositoryProvider = single(() -> new BannerRepositoryImpl(
                new BannerRemoteDataSource(remoteProvider.get().getCatalogApi()), applicationScopeProvider.get()));
        accountRepositoryProvider = single(() -> new FeatureRepositoryImpl(
                new FeatureRemoteDataSource(remoteProvider.get().getCatalogApi())));
        // Like the banner repository, this one uses the catalog API and the scope, but no token
        // repository.
        niftopEmergencyNotificationRepositoryProvider = single(() -> new NiftopEmergencyNotificationRepositoryImpl(
                new EmergencyNotificationRemoteDataSource(remoteProvider.get().getCatalogApi()), applicationScopeProvider.get()));
        appEmergencyNotificationRepositoryProvider = single(() -> new AppEmergencyNotificationRepositoryImpl(
                new AppEmergencyNotificationRemoteSource(remoteProvider.get().getAppStatusApi()), applicationScopeProvider.get()));
        // A constructor reference with no dependencies, still cached by single().
        updateTimeRepositoryProvider = single(UpdateTimeRepositoryImpl::new);
        mailSafePackRepositoryProvider = single(() -> new MailSafePackRepositoryImpl(
                new MailSafePackRemoteDataSource(remoteProvider.get().getNiftyApi()), userTokenRepositoryProvider.get(), applicationScopeProvider.get()));
        // The only repository here that takes remote data, database storage, the token repository
        // and the scope together.
        userIdentityRepositoryProvider = single(() -> new UserIdentityRepositoryImpl(
                new UserIdentityDataSourceRemoteImpl(remoteProvider.get().getAuthApi()),
                storage.userStorage(databaseProvider.get()), userTokenRepositoryProvider.get(), applicationScopeProvider.get()));
        openFollowUrlRepositoryProvider = single(() -> new OpenFollowUrlRepositoryImpl(
                new OpenFollowUrlRemoteDataSource(remoteProvider.get().getNiftyApi()), userTokenRepositoryProvider.get(), applicationScopeProvider.get()));
        openStatusIndividualMessageRepositoryProvider = single(() -> new OpenStatusIndividualMessageRepositoryImpl(
                new OpenStatusIndividualMessageDataSourceRemoteImpl(remoteProvider.get().getNiftyApi()), userTokenRepositoryProvider.get(),
                applicationScopeProvider.get()));
        // Built on the DataStore, not on the database.
        onboardingStateRepositoryProvider = single(() -> new OnboardingStateRepositoryImpl(
                storage.onboardingDataSource(dataStoreProvider.get()), applicationScopeProvider.get()));
        deviceInfoProvider = single(() -> new DeviceInfoProviderImpl(context));
        // Receives only the application scope.
        fcmRepositoryProvider = single(() -> new FcmRepositoryImpl(applicationScopeProvider.get()));
        deviceRegistrarProvider = single(() -> new DeviceRepositoryImpl(
                new DeviceRemoteDataSource(remoteProvider.get().getAuthApi()), userTokenRepositoryProvider.get(), applicationScopeProvider.get()));
        remoteConfigProvider = single(AppRemoteConfigService::new);
        appInformationRepositoryProvider = single(() -> new AppInformationRepositoryImpl(
                storage.appInformationStorage(databaseProvider.get()), applicationScopeProvider.get()));
        reviewRequestRepositoryProvider = single(() -> new ReviewRequestRepositoryImpl(
                storage.reviewRequestStore(databaseProvider.get()), applicationScopeProvider.get()));
        // Receives both a data source built on the DataStore and the same DataStore instance
        // directly.
        tutorialStateRepositoryProvider = single(() -> new TutorialStateRepositoryImpl(
                storage.tutorialStateDataSource(dataStoreProvider.get()), dataStoreProvider.get(), applicationScopeProvider.get()));
        appStatusRepositoryProvider = single(() -> new AppStatusRepositoryImpl(
                new AppStatusRemoteSource(remoteProvider.get().getAppStatusApi()), applicationScopeProvider.get()));
        // Uses the auth API without the token repository.
        smsSendRepositoryProvider = single(() -> new SmsSendRepositoryImpl(
                new SmsSendDataSourceRemoteImpl(remoteProvider.get().getAuthApi()), applicationScopeProvider.get()));
    }

    /**
     * DoubleCheck.provider makes get() run the factory once, under synchronization, and return the
     * cached instance on every later call.
     */
    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    /**
     * A new use case on each call, wrapping the same two announcement repository singletons.
     */
    public static GetAnnouncementUsecaseImpl provideGetAnnouncementUsecase(AppComponent component) {
        return new GetAnnouncementUsecaseImpl(component.globalAnnouncementRepositoryProvider.get(), component.individualAnnouncementRepositoryProvider.get());
    }

    public static GetAnnouncementCountUsecaseImpl provideGetAnnouncementCountUsecase(AppComponent component) {
        return new GetAnnouncementCountUsecaseImpl(component.globalAnnouncementRepositoryProvider.get(), component.individualAnnouncementRepositoryProvider.get());
    }

    /**
     * Built on the LorveMex repository, not on the FeatureRepository held in
     * accountRepositoryProvider.
     */
    public static FeatureUsecase provideFeatureUsecase(AppComponent component) {
        return new FeatureUsecase(component.lorveMexRepositoryProvider.get());
    }

    public static RouterRentalUsecase provideRouterRentalUsecase(AppComponent component) {
        return new RouterRentalUsecase(component.userIdentityRepositoryProvider.get());
    }

    /**
     * Returns the same singleton instance the repository factories use.
     */
    public static UserTokenRepository provideUserTokenRepository(AppComponent component) {
        return component.userTokenRepositoryProvider.get();
    }

    /**
     * Each caller gets its own SSO session cache; the session id reaches the WebViews' cookies.
     */
    public static RefetchSsoRepository provideRefetchSsoRepository(AppComponent component) {
        // Both the session repository and the cookie store are new objects on each call; only the
        // token repository and the scope inside them are shared.
        return new RefetchSsoRepository(provideSsoSessionRepository(component), new WebCookieStore());
    }

    /**
     * Not wrapped in single(), so each call creates a new data source and repository around the
     * shared auth API, token repository and scope.
     */
    public static SsoSessionRepositoryImpl provideSsoSessionRepository(AppComponent component) {
        return new SsoSessionRepositoryImpl(new SsoSessionDataSourceRemoteImpl(component.remoteProvider.get().getAuthApi()),
                component.userTokenRepositoryProvider.get(), component.applicationScopeProvider.get());
    }

    /**
     * Each call creates a new AnalyticsTracker, paired with the shared DeviceInfoProvider.
     */
    public static AnalyticsDelegates provideLoginDelegates(AppComponent component) {
        return new AnalyticsDelegates(new AnalyticsTracker(), component.deviceInfoProvider.get());
    }

    @Override
    public final RetainedComponentBuilder retainedComponentBuilder() {
        // Each call returns a new builder that holds this component, so child components can reach
        // its providers.
        return new RetainedComponentBuilder(this);
    }

    /**
     * Nothing is injected into MainApplication; the method returns without doing anything.
     */
    @Override
    public final void injectMainApplication(MainApplication application) {
    }
}
