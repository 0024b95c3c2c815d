package app.di;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import app.analytics.LoginDelegates;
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
import app.repository.AccountRepository;
import app.repository.AccountRepositoryImpl;
import app.repository.AnalyticsTracker;
import app.repository.AppEmergencyNotificationRepositoryImpl;
import app.repository.AppInformationRepository;
import app.repository.AppInformationRepositoryImpl;
import app.repository.AppStatusRepositoryImpl;
import app.repository.AppVersionSource;
import app.repository.BannerRepository;
import app.repository.BannerRepositoryImpl;
import app.repository.BillingDataSource;
import app.repository.BillingRepositoryImpl;
import app.repository.CachedRepository;
import app.repository.DeviceInfoProvider;
import app.repository.DeviceInfoProviderImpl;
import app.repository.DeviceRegistrar;
import app.repository.FcmRepository;
import app.repository.FcmRepositoryImpl;
import app.repository.GlobalAnnouncementRepository;
import app.repository.GlobalAnnouncementRepositoryImpl;
import app.repository.IndividualAnnouncementRepository;
import app.repository.IndividualAnnouncementRepositoryImpl;
import app.repository.LorveMexRepositoryImpl;
import app.repository.MailCountRepositoryImpl;
import app.repository.MailRepository;
import app.repository.MailSafePackRepository;
import app.repository.MailSafePackRepositoryImpl;
import app.repository.NiftopEmergencyNotificationRepository;
import app.repository.NiftopEmergencyNotificationRepositoryImpl;
import app.repository.OnboardingStateRepository;
import app.repository.OnboardingStateRepositoryImpl;
import app.repository.OpenFollowUrlRepositoryImpl;
import app.repository.OpenStatusIndividualMessageRepository;
import app.repository.OpenStatusIndividualMessageRepositoryImpl;
import app.repository.PageDataSource;
import app.repository.PointDataRepository;
import app.repository.PointRepositoryImpl;
import app.repository.ReadStateRepository;
import app.repository.ReviewRequestRepository;
import app.repository.ReviewRequestRepositoryImpl;
import app.repository.SettingsRepository;
import app.repository.SmsSendRepository;
import app.repository.SmsSendRepositoryImpl;
import app.repository.SsoSessionRepositoryImpl;
import app.repository.TutorialStateRepository;
import app.repository.TutorialStateRepositoryImpl;
import app.repository.TutorialTimestampStore;
import app.repository.UpdateTimeRepositoryImpl;
import app.repository.UserIdentityRepositoryImpl;
import app.repository.UserSessionImpl;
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
    public final ApplicationContextModule appModule;

    public final Provider<CoroutineScope> dispatcherProvider;
    public final Provider<NifAppDatabase> databaseProvider;
    public final Provider<DataStore<Preferences>> dataStoreProvider;
    public final Provider<RemoteModule> remoteProvider;

    public final Provider<UserTokenRepository> scopeProvider;
    public final Provider<PageDataSource> notificationRepositoryProvider;
    public final Provider<CachedRepository> homeRepositoryProvider;
    public final Provider<MailRepository> sessionProvider;
    public final Provider<ReadStateRepository> homeUseCaseProvider;
    public final Provider<GlobalAnnouncementRepository> authRepositoryProvider;
    public final Provider<IndividualAnnouncementRepository> apiSessionProvider;
    public final Provider<BannerRepository> pushRepositoryProvider;
    public final Provider<AccountRepository> loginRepositoryProvider;
    public final Provider<NiftopEmergencyNotificationRepository> memberApiProvider;
    public final Provider<PointDataRepository> staticFileRepositoryProvider;
    public final Provider<TutorialTimestampStore> preferenceStoreProvider;
    public final Provider<MailSafePackRepository> loginUseCaseProvider;
    public final Provider<BillingDataSource> widgetConverterProvider;
    public final Provider<SettingsRepository> bannerRepositoryProvider;
    public final Provider<OpenStatusIndividualMessageRepository> bannerUseCaseProvider;
    public final Provider<OnboardingStateRepository> dataStoreFactoryProvider;
    public final Provider<DeviceInfoProvider> settingsRepositoryProvider;
    public final Provider<FcmRepository> mailRepositoryProvider;
    public final Provider<DeviceRegistrar> syncUseCaseProvider;
    public final Provider<AppRemoteConfigService> tokenProvider;
    public final Provider<AppInformationRepository> cacheRepositoryProvider;
    public final Provider<ReviewRequestRepository> dailyTaskProvider;
    public final Provider<TutorialStateRepository> tokenRepositoryProvider;
    public final Provider<AppVersionSource> syncRepositoryProvider;
    public final Provider<SmsSendRepository> workManagerProvider;

    public AppComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
        StorageModule storage = StorageModule.INSTANCE;

        dispatcherProvider = single(() -> CoroutineScopeKt.CoroutineScope(
                SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())));
        databaseProvider = single(() -> storage.database(context));
        dataStoreProvider = single(() -> storage.dataStore(context));
        remoteProvider = single(() -> new RemoteModule(context));

        scopeProvider = single(() -> new UserTokenRepositoryImpl(
                new UserTokenDataSourceRemoteImpl(remoteProvider.get().getAuthApi()),
                storage.tokenStore(databaseProvider.get()), dispatcherProvider.get()));
        notificationRepositoryProvider = single(() -> new BillingRepositoryImpl(
                new BillingRemoteDataSource(remoteProvider.get().getNiftyApi()), scopeProvider.get(), dispatcherProvider.get()));
        homeRepositoryProvider = single(() -> new PointRepositoryImpl(
                new PointDataSourceRemoteImpl(remoteProvider.get().getNiftyApi()), scopeProvider.get(), dispatcherProvider.get()));
        sessionProvider = single(() -> new LorveMexRepositoryImpl(
                new LorveMexRemoteDataSource(remoteProvider.get().getNiftyApi()), scopeProvider.get(), dispatcherProvider.get()));
        homeUseCaseProvider = single(() -> new MailCountRepositoryImpl(
                new MailCountRemoteDataSource(remoteProvider.get().getNiftyApi()), scopeProvider.get(), dispatcherProvider.get()));
        authRepositoryProvider = single(() -> new GlobalAnnouncementRepositoryImpl(
                new AnnouncementRemoteSource(remoteProvider.get().getAnnouncementApi()), scopeProvider.get(), dispatcherProvider.get()));
        apiSessionProvider = single(() -> new IndividualAnnouncementRepositoryImpl(
                new AnnouncementRemoteSource(remoteProvider.get().getAnnouncementApi()), scopeProvider.get(), dispatcherProvider.get()));
        pushRepositoryProvider = single(() -> new BannerRepositoryImpl(
                new BannerRemoteDataSource(remoteProvider.get().getCatalogApi()), dispatcherProvider.get()));
        loginRepositoryProvider = single(() -> new AccountRepositoryImpl(
                new FeatureRemoteDataSource(remoteProvider.get().getCatalogApi())));
        memberApiProvider = single(() -> new NiftopEmergencyNotificationRepositoryImpl(
                new EmergencyNotificationRemoteDataSource(remoteProvider.get().getCatalogApi()), dispatcherProvider.get()));
        staticFileRepositoryProvider = single(() -> new AppEmergencyNotificationRepositoryImpl(
                new AppEmergencyNotificationRemoteSource(remoteProvider.get().getAppStatusApi()), dispatcherProvider.get()));
        preferenceStoreProvider = single(UpdateTimeRepositoryImpl::new);
        loginUseCaseProvider = single(() -> new MailSafePackRepositoryImpl(
                new MailSafePackRemoteDataSource(remoteProvider.get().getNiftyApi()), scopeProvider.get(), dispatcherProvider.get()));
        widgetConverterProvider = single(() -> new UserIdentityRepositoryImpl(
                new UserIdentityDataSourceRemoteImpl(remoteProvider.get().getAuthApi()),
                storage.userStorage(databaseProvider.get()), scopeProvider.get(), dispatcherProvider.get()));
        bannerRepositoryProvider = single(() -> new OpenFollowUrlRepositoryImpl(
                new OpenFollowUrlRemoteDataSource(remoteProvider.get().getNiftyApi()), scopeProvider.get(), dispatcherProvider.get()));
        bannerUseCaseProvider = single(() -> new OpenStatusIndividualMessageRepositoryImpl(
                new OpenStatusIndividualMessageDataSourceRemoteImpl(remoteProvider.get().getNiftyApi()), scopeProvider.get(),
                dispatcherProvider.get()));
        dataStoreFactoryProvider = single(() -> new OnboardingStateRepositoryImpl(
                storage.onboardingDataSource(dataStoreProvider.get()), dispatcherProvider.get()));
        settingsRepositoryProvider = single(() -> new DeviceInfoProviderImpl(context));
        mailRepositoryProvider = single(() -> new FcmRepositoryImpl(dispatcherProvider.get()));
        syncUseCaseProvider = single(() -> new UserSessionImpl(
                new DeviceRemoteDataSource(remoteProvider.get().getAuthApi()), scopeProvider.get(), dispatcherProvider.get()));
        tokenProvider = single(AppRemoteConfigService::new);
        cacheRepositoryProvider = single(() -> new AppInformationRepositoryImpl(
                storage.appInformationStorage(databaseProvider.get()), dispatcherProvider.get()));
        dailyTaskProvider = single(() -> new ReviewRequestRepositoryImpl(
                storage.reviewRequestStore(databaseProvider.get()), dispatcherProvider.get()));
        tokenRepositoryProvider = single(() -> new TutorialStateRepositoryImpl(
                storage.tutorialStateDataSource(dataStoreProvider.get()), dataStoreProvider.get(), dispatcherProvider.get()));
        syncRepositoryProvider = single(() -> new AppStatusRepositoryImpl(
                new AppStatusRemoteSource(remoteProvider.get().getAppStatusApi()), dispatcherProvider.get()));
        workManagerProvider = single(() -> new SmsSendRepositoryImpl(
                new SmsSendDataSourceRemoteImpl(remoteProvider.get().getAuthApi()), dispatcherProvider.get()));
    }

    private static <T> Provider<T> single(Provider<T> provider) {
        return DoubleCheck.provider(provider);
    }

    public static GetAnnouncementUsecaseImpl provideAuthUseCase(AppComponent component) {
        return new GetAnnouncementUsecaseImpl(component.authRepositoryProvider.get(), component.apiSessionProvider.get());
    }

    public static GetAnnouncementCountUsecaseImpl provideLoginUseCase(AppComponent component) {
        return new GetAnnouncementCountUsecaseImpl(component.authRepositoryProvider.get(), component.apiSessionProvider.get());
    }

    public static FeatureUsecase provideMailUseCase(AppComponent component) {
        return new FeatureUsecase(component.sessionProvider.get());
    }

    public static RouterRentalUsecase provideWidgetUseCase(AppComponent component) {
        return new RouterRentalUsecase(component.widgetConverterProvider.get());
    }

    public static UserTokenRepository provideHomeUseCase(AppComponent component) {
        return component.scopeProvider.get();
    }

    /**
     * Each caller gets its own SSO session cache; the session id reaches the WebViews' cookies.
     */
    public static RefetchSsoRepository provideNotificationUseCase(AppComponent component) {
        return new RefetchSsoRepository(provideSsoSessionRepository(component), new WebCookieStore());
    }

    public static SsoSessionRepositoryImpl provideSsoSessionRepository(AppComponent component) {
        return new SsoSessionRepositoryImpl(new SsoSessionDataSourceRemoteImpl(component.remoteProvider.get().getAuthApi()),
                component.scopeProvider.get(), component.dispatcherProvider.get());
    }

    public static LoginDelegates provideSettingsRepository(AppComponent component) {
        return new LoginDelegates(new AnalyticsTracker(), component.settingsRepositoryProvider.get());
    }

    @Override
    public final RetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedComponentBuilder(this);
    }

    @Override
    public final void injectMainApplication(MainApplication application) {
    }
}
