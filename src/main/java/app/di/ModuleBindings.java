package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import announcement.AnnouncementViewModel;

import app.account.ui.LoginViewModel;
import app.account.ui.SmsLoginViewModel;
import app.account.ui.SmsRequestViewModel;
import app.analytics.LoginDelegates;
import app.billing2.BillingViewModel;
import app.home.refetch.DeviceUsecaseImpl;
import app.home.refetch.GetAnnouncementCountUsecaseImpl;
import app.home.refetch.GetHomeDataUsecaseImpl;
import app.home.refetch.PainterWrapper;
import app.home.refetch.SizedDelegate;
import app.home.refetch.RefetchSsoRepository;
import app.navigation.MainViewModel;
import app.navigation.TokenRefetchUseCase;
import app.point.PointViewModel;
import app.repository.AppInformationRepository;
import app.repository.AppVersionSource;
import app.repository.PageDataSource;
import app.repository.ReviewRequestRepository;
import app.repository.TutorialStateRepository;
import app.repository.UserTokenRepository;
import app.routerrental.RouterRentalUsecase;
import app.support.SupportViewModel;
import app.tutorial.TutorialViewModel;
import app.ui.appinfo.AppInfoViewModel;
import app.webmail.WebMailWebViewViewModel;
import app.webview.WebViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import datastore.SettingDataStore;

import home.HomeViewModel;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import lorvemex.LorveMexViewModel;


/**
 * Maps each ViewModel key to a provider that builds it from the app component.
 */
public final class ModuleBindings extends BaseModuleComponent {

    public final BindingProvider<?> binding0;
    public final BindingProvider<?> binding1;
    public final BindingProvider<?> binding2;
    public final BindingProvider<?> binding3;
    public final BindingProvider<?> binding4;
    public final BindingProvider<?> binding5;
    public final BindingProvider<?> binding6;
    public final BindingProvider<?> binding7;
    public final BindingProvider<?> binding8;
    public final BindingProvider<?> binding9;
    public final BindingProvider<?> binding10;
    public final BindingProvider<?> binding11;
    public final BindingProvider<?> binding12;
    public final BindingProvider<?> binding13;

    public ModuleBindings(AppComponent component, ActivityComponent owner) {
        // Each number here selects a case in BindingProvider.get. The numbers 0 to 13 must stay in
        // step with the order of the keys in getHiltViewModelMap().
        this.binding0 = new BindingProvider<>(component, 0);
        this.binding1 = new BindingProvider<>(component, 1);
        this.binding2 = new BindingProvider<>(component, 2);
        this.binding3 = new BindingProvider<>(component, 3);
        this.binding4 = new BindingProvider<>(component, 4);
        this.binding5 = new BindingProvider<>(component, 5);
        this.binding6 = new BindingProvider<>(component, 6);
        this.binding7 = new BindingProvider<>(component, 7);
        this.binding8 = new BindingProvider<>(component, 8);
        this.binding9 = new BindingProvider<>(component, 9);
        this.binding10 = new BindingProvider<>(component, 10);
        this.binding11 = new BindingProvider<>(component, 11);
        this.binding12 = new BindingProvider<>(component, 12);
        this.binding13 = new BindingProvider<>(component, 13);
    }

    @Override
    public final Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // The size 14 matches the fourteen providers. Adding a ViewModel means raising this
        // number, adding a field, a provider and a case in get.
        ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> all = ImmutableMap.builderWithExpectedSize(14);
        // Key "announcement.AnnouncementViewModel" goes to binding0, which builds case 0. Each line
        // after it follows the same order, ending with "app.webview.WebViewModel" and case 13.
        all.put("announcement.AnnouncementViewModel", (BindingProvider) binding0);
        all.put("app.ui.appinfo.AppInfoViewModel", (BindingProvider) binding1);
        all.put("app.billing2.BillingViewModel", (BindingProvider) binding2);
        all.put("home.HomeViewModel", (BindingProvider) binding3);
        all.put("app.account.ui.LoginViewModel", (BindingProvider) binding4);
        all.put("app.navigation.MainViewModel", (BindingProvider) binding5);
        all.put("lorvemex.LorveMexViewModel", (BindingProvider) binding6);
        all.put("app.point.PointViewModel", (BindingProvider) binding7);
        all.put("app.account.ui.SmsLoginViewModel", (BindingProvider) binding8);
        all.put("app.account.ui.SmsRequestViewModel", (BindingProvider) binding9);
        all.put("app.support.SupportViewModel", (BindingProvider) binding10);
        all.put("app.tutorial.TutorialViewModel", (BindingProvider) binding11);
        all.put("app.webmail.WebMailWebViewViewModel", (BindingProvider) binding12);
        all.put("app.webview.WebViewModel", (BindingProvider) binding13);
        return LazyClassKeyMap.of(all.build());
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No ViewModel here is created with assisted injection.
        return ImmutableMap.of();
    }

    public static final class BindingKeys {
        public static final int index = 0;
    }

    /**
     * Stores only the component and an index. Each get call builds a new object.
     */
    public static final class BindingProvider<T> implements Provider<T> {

        public final AppComponent component;
        public final int index;

        public BindingProvider(AppComponent component, int index) {
            this.component = component;
            this.index = index;
        }

        // Creates the ViewModel that belongs to this provider's index
        @Override
        public final T get() {
            // Any index outside 0 to 13 reaches the default branch and throws an AssertionError
            // carrying the bad index.
            int current = index;
            switch (current) {
                case 0:
                    return (T) new AnnouncementViewModel(
                            AppComponent.provideAuthUseCase(component),
                            AppComponent.provideSettingsRepository(component));
                case 1:
                    return (T) new AppInfoViewModel(AppComponent.provideSettingsRepository(component));
                case 2: {
                    GetAnnouncementCountUsecaseImpl loginUseCase = AppComponent.provideLoginUseCase(component);
                    // The page source is checked under the name "repository" before it is placed
                    // in the delegate, so a null stops creation here.
                    PageDataSource pageDataSource = component.notificationRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(pageDataSource, "repository");
                    SizedDelegate sizedDelegate = new SizedDelegate();
                    sizedDelegate.delegate = pageDataSource;
                    return (T) new BillingViewModel(
                            loginUseCase,
                            sizedDelegate,
                            AppComponent.provideMailUseCase(component),
                            AppComponent.provideWidgetUseCase(component),
                            AppComponent.provideHomeUseCase(component),
                            AppComponent.provideSettingsRepository(component),
                            component.dispatcherProvider.get(),
                            AppComponent.provideAuthUseCase(component));
                }
                case 3: {
                    // Every provider is read again on each call, so this helper is never shared
                    // between two ViewModels.
                    GetHomeDataUsecaseImpl homeData = new GetHomeDataUsecaseImpl(
                            component.scopeProvider.get(),
                            component.notificationRepositoryProvider.get(),
                            component.homeRepositoryProvider.get(),
                            component.sessionProvider.get(),
                            component.homeUseCaseProvider.get(),
                            component.authRepositoryProvider.get(),
                            component.apiSessionProvider.get(),
                            component.pushRepositoryProvider.get(),
                            component.loginRepositoryProvider.get(),
                            component.memberApiProvider.get(),
                            component.staticFileRepositoryProvider.get(),
                            component.preferenceStoreProvider.get(),
                            component.loginUseCaseProvider.get(),
                            component.widgetConverterProvider.get(),
                            component.bannerRepositoryProvider.get(),
                            component.bannerUseCaseProvider.get(),
                            component.dataStoreFactoryProvider.get());
                    RouterRentalUsecase widgetUseCase = AppComponent.provideWidgetUseCase(component);
                    UserTokenRepository homeUseCase = AppComponent.provideHomeUseCase(component);
                    LoginDelegates settingsRepository = AppComponent.provideSettingsRepository(component);
                    AppInformationRepository logDispatcher = component.cacheRepositoryProvider.get();
                    ReviewRequestRepository dailyTaskRepository = component.dailyTaskProvider.get();
                    return (T) new HomeViewModel(
                            homeData,
                            widgetUseCase,
                            homeUseCase,
                            settingsRepository,
                            logDispatcher,
                            dailyTaskRepository,
                            AppComponent.provideAuthUseCase(component),
                            new SettingDataStore(component.dataStoreProvider.get()),
                            component.dispatcherProvider.get(),
                            AppComponent.provideLoginUseCase(component));
                }
                case 4:
                    return (T) new LoginViewModel(
                            component.scopeProvider.get(),
                            AppComponent.provideSettingsRepository(component));
                case 5: {
                    UserTokenRepository scopeRepository = component.scopeProvider.get();
                    // Both the scope and sync repositories are checked before they are placed in
                    // their use cases.
                    Intrinsics.checkNotNullParameter(scopeRepository, "repository");
                    UserTokenRepository scopeState = scopeRepository;
                    TutorialStateRepository tokenUseCase = component.tokenRepositoryProvider.get();
                    AppVersionSource syncRepository = component.syncRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(syncRepository, "repository");
                    AppVersionSource syncUseCase = syncRepository;
                    return (T) new MainViewModel(
                            scopeState,
                            tokenUseCase,
                            syncUseCase,
                            component.mailRepositoryProvider.get(),
                            new DeviceUsecaseImpl(
                                    component.settingsRepositoryProvider.get(),
                                    component.mailRepositoryProvider.get(),
                                    component.syncUseCaseProvider.get()),
                            new TokenRefetchUseCase(scopeRepository),
                            component.tokenProvider.get());
                }
                case 6:
                    return (T) new LorveMexViewModel(
                            component.sessionProvider.get(),
                            AppComponent.provideSettingsRepository(component));
                case 7: {
                    return (T) new PointViewModel(
                            new PainterWrapper(component.homeRepositoryProvider.get()),
                            AppComponent.provideLoginUseCase(component),
                            AppComponent.provideMailUseCase(component),
                            AppComponent.provideWidgetUseCase(component),
                            component.widgetConverterProvider.get(),
                            AppComponent.provideHomeUseCase(component),
                            AppComponent.provideSettingsRepository(component),
                            component.dispatcherProvider.get());
                }
                case 8:
                    return (T) new SmsLoginViewModel(
                            component.scopeProvider.get(),
                            component.workManagerProvider.get(),
                            AppComponent.provideSettingsRepository(component));
                case 9:
                    return (T) new SmsRequestViewModel(
                            component.workManagerProvider.get(),
                            AppComponent.provideSettingsRepository(component));
                case 10:
                    return (T) new SupportViewModel(
                            AppComponent.provideLoginUseCase(component),
                            AppComponent.provideNotificationUseCase(component),
                            AppComponent.provideMailUseCase(component),
                            AppComponent.provideWidgetUseCase(component),
                            AppComponent.provideHomeUseCase(component),
                            AppComponent.provideSettingsRepository(component),
                            component.dispatcherProvider.get());
                case 11:
                    return (T) new TutorialViewModel(
                            component.tokenRepositoryProvider.get(),
                            AppComponent.provideSettingsRepository(component));
                case 12: {
                    RefetchSsoRepository notificationUseCase = AppComponent.provideNotificationUseCase(component);
                    LoginDelegates settingsRepository = AppComponent.provideSettingsRepository(component);
                    // The Application comes from the app module's stored Context and is passed to
                    // checkNotNullFromProvides before the ViewModel gets it.
                    Application application = Contexts.getApplication(
                            ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
                    Preconditions.checkNotNullFromProvides(application);
                    return (T) new WebMailWebViewViewModel(notificationUseCase, settingsRepository, application);
                }
                case 13:
                    return (T) new WebViewModel(
                            AppComponent.provideNotificationUseCase(component),
                            AppComponent.provideSettingsRepository(component));
                default:
                    throw new AssertionError(current);
            }
        }
    }
}
