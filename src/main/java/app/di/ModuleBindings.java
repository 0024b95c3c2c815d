package app.di;

import B6.D0_2;

import D6.g0_2;

import E0.E_2;

import I6.w_2;

import android.app.Application;
import android.content.Context;

import mail.MailWidgetUseCase;

import repository.DailyTaskRepository;
import app.repository.PageDataSource;
import repository.ScopeRepository;
import repository.SyncRepository;

import app.repository.SettingsRepository;

import sync.SyncUseCase;

import app.navigation.r0_2;

import token.TokenUseCase;

import usecase.CachedDataUseCase;
import app.home.refetch.DeviceUsecaseImpl;
import app.home.refetch.GetHomeDataUsecaseImpl;
import usecase.HomeUseCase;
import app.home.refetch.LogDispatcher;
import app.home.refetch.LoginRepository;
import usecase.LoginUseCase;
import usecase.NotificationUseCase;
import app.home.refetch.PainterWrapper;
import usecase.ScopeStateUseCase;
import usecase.ScopeUseCase;
import app.home.refetch.SendSmsUseCase;
import app.home.refetch.SizedDelegate;
import usecase.ValueHolder;

import widget.WidgetUseCase;

import app.billing2.v_2;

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
        // step with the order of the keys in a().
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
    public final Z6.b_2 a() {
        // The size 14 matches the fourteen providers. Adding a ViewModel means raising this
        // number, adding a field, a provider and a case in get.
        E_2.h("expectedSize", 14);
        O4.f_2.a_2 all = new O4.f_2.a_2<>(14);
        // Key "w6.n" goes to binding0, which builds case 0. Each line after it follows the same
        // order, ending with "L6.k" and case 13.
        all.b("w6.n", binding0);
        all.b("y6.j", binding1);
        all.b("z6.v", binding2);
        all.b("B6.D0", binding3);
        all.b("D6.v", binding4);
        all.b("t6.r0", binding5);
        all.b("F6.o", binding6);
        all.b("H6.u", binding7);
        all.b("D6.Q", binding8);
        all.b("D6.g0", binding9);
        all.b("I6.w", binding10);
        all.b("J6.v", binding11);
        all.b("K6.o", binding12);
        all.b("L6.k", binding13);
        return new Z6.b_2<>(all.a());
    }

    public static final class BindingKeys {
        public static final int index = 0;
    }

    /**
     * Stores only the component and an index. Each get call builds a new object.
     */
    public static final class BindingProvider<T> implements Z6.c_2<T> {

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
                    return (T) new w6.n_2(
                            AppComponent.provideAuthUseCase(component),
                            AppComponent.provideSettingsRepository(component));
                case 1:
                    return (T) new y6.j(AppComponent.provideSettingsRepository(component));
                case 2: {
                    LoginUseCase loginUseCase = AppComponent.provideLoginUseCase(component);
                    // The page source is checked under the name "repository" before it is placed
                    // in the delegate, so a null stops creation here.
                    PageDataSource pageDataSource = component.notificationRepositoryProvider.get();
                    p7.k_2.f("repository", pageDataSource);
                    SizedDelegate sizedDelegate = new SizedDelegate();
                    sizedDelegate.repository = pageDataSource;
                    return (T) new v_2(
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
                    WidgetUseCase widgetUseCase = AppComponent.provideWidgetUseCase(component);
                    HomeUseCase homeUseCase = AppComponent.provideHomeUseCase(component);
                    SettingsRepository settingsRepository = AppComponent.provideSettingsRepository(component);
                    LogDispatcher logDispatcher = new LogDispatcher(component.cacheRepositoryProvider.get());
                    DailyTaskRepository dailyTaskRepository = component.dailyTaskProvider.get();
                    // The repository is checked before it is wrapped in the holder.
                    p7.k_2.f("repository", dailyTaskRepository);
                    ValueHolder dailyTask = new ValueHolder();
                    dailyTask.value = dailyTaskRepository;
                    return (T) new D0_2(
                            homeData,
                            widgetUseCase,
                            homeUseCase,
                            settingsRepository,
                            logDispatcher,
                            dailyTask,
                            AppComponent.provideAuthUseCase(component),
                            new CachedDataUseCase(
                                    component.dataStoreFactoryProvider.get(),
                                    component.cacheRepositoryProvider.get()),
                            component.dispatcherProvider.get(),
                            component.tokenProvider.get());
                }
                case 4:
                    return (T) new D6.v_2(
                            new ScopeUseCase(component.scopeProvider.get()),
                            AppComponent.provideSettingsRepository(component));
                case 5: {
                    ScopeRepository scopeRepository = component.scopeProvider.get();
                    // Both the scope and sync repositories are checked before they are placed in
                    // their use cases.
                    p7.k_2.f("repository", scopeRepository);
                    ScopeStateUseCase scopeState = new ScopeStateUseCase();
                    scopeState.repository = scopeRepository;
                    TokenUseCase tokenUseCase = new TokenUseCase(component.tokenRepositoryProvider.get());
                    SyncRepository syncRepository = component.syncRepositoryProvider.get();
                    p7.k_2.f("repository", syncRepository);
                    SyncUseCase syncUseCase = new SyncUseCase();
                    syncUseCase.repository = syncRepository;
                    return (T) new r0_2(
                            scopeState,
                            tokenUseCase,
                            syncUseCase,
                            new MailWidgetUseCase(
                                    component.widgetConverterProvider.get(),
                                    component.mailRepositoryProvider.get()),
                            new DeviceUsecaseImpl(
                                    component.settingsRepositoryProvider.get(),
                                    component.mailRepositoryProvider.get(),
                                    component.syncUseCaseProvider.get()),
                            new CachedDataUseCase(
                                    component.dataStoreFactoryProvider.get(),
                                    component.cacheRepositoryProvider.get()),
                            component.tokenProvider.get());
                }
                case 6:
                    return (T) new F6.o_2(
                            AppComponent.provideMailUseCase(component),
                            AppComponent.provideSettingsRepository(component));
                case 7: {
                    return (T) new H6.u_2(
                            new PainterWrapper(component.homeRepositoryProvider.get()),
                            AppComponent.provideLoginUseCase(component),
                            AppComponent.provideMailUseCase(component),
                            AppComponent.provideWidgetUseCase(component),
                            new MailWidgetUseCase(
                                    component.widgetConverterProvider.get(),
                                    component.mailRepositoryProvider.get()),
                            AppComponent.provideHomeUseCase(component),
                            AppComponent.provideSettingsRepository(component),
                            component.dispatcherProvider.get());
                }
                case 8:
                    return (T) new D6.Q_2(
                            new LoginRepository(component.scopeProvider.get()),
                            new SendSmsUseCase(component.workManagerProvider.get()),
                            AppComponent.provideSettingsRepository(component));
                case 9:
                    return (T) new g0_2(
                            new SendSmsUseCase(component.workManagerProvider.get()),
                            AppComponent.provideSettingsRepository(component));
                case 10:
                    return (T) new w_2(
                            AppComponent.provideLoginUseCase(component),
                            AppComponent.provideNotificationUseCase(component),
                            AppComponent.provideMailUseCase(component),
                            AppComponent.provideWidgetUseCase(component),
                            AppComponent.provideHomeUseCase(component),
                            AppComponent.provideSettingsRepository(component),
                            component.dispatcherProvider.get());
                case 11:
                    return (T) new J6.v_2(
                            new TokenUseCase(component.tokenRepositoryProvider.get()),
                            AppComponent.provideSettingsRepository(component));
                case 12: {
                    NotificationUseCase notificationUseCase = AppComponent.provideNotificationUseCase(component);
                    SettingsRepository settingsRepository = AppComponent.provideSettingsRepository(component);
                    // The Application comes from the app module's stored Context and is passed to
                    // G6.n_2.i before the ViewModel gets it.
                    Application application = F7.h_2.j((Context) component.appModule.a);
                    G6.n_2.i(application);
                    return (T) new K6.o_2(notificationUseCase, settingsRepository, application);
                }
                case 13:
                    return (T) new L6.k_2(
                            AppComponent.provideNotificationUseCase(component),
                            AppComponent.provideSettingsRepository(component));
                default:
                    throw new AssertionError(current);
            }
        }
    }
}
