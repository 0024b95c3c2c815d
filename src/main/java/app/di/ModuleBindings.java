/*
 * Builds the ViewModel-level component that HiltViewModelFactory's entry point reads to create
 * this app's ViewModels. The constructor makes fourteen BindingProvider objects, with indexes 0 to
 * 13, and getHiltViewModelMap files each one under a class-name key. When a ViewModel is
 * requested, its key selects a provider, and that provider's get switches on its index to build
 * the ViewModel from what the AppComponent supplies. Every get call constructs a new ViewModel,
 * calling the component's provider fields and static provide methods again each time.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import announcement.AnnouncementViewModel;

import app.account.ui.LoginViewModel;
import app.account.ui.SmsLoginViewModel;
import app.account.ui.SmsRequestViewModel;
import app.analytics.AnalyticsDelegates;
import app.billing.BillingViewModel;
import app.home.refetch.DeviceUsecaseImpl;
import app.home.refetch.GetAnnouncementCountUsecaseImpl;
import app.home.refetch.GetHomeDataUsecaseImpl;
import app.home.refetch.PointRepositoryHolder;
import app.home.refetch.BillingPageSourceHolder;
import app.home.refetch.RefetchSsoRepository;
import app.navigation.MainViewModel;
import app.navigation.TokenRefetchUseCase;
import app.point.PointViewModel;
import app.repository.AppInformationRepository;
import app.repository.AppStatusRepository;
import app.repository.BillingRepository;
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
 * ComponentHolder.build creates these; each instance has its own fourteen providers, and all of
 * them share the AppComponent passed in.
 */
public final class ModuleBindings extends BaseModuleComponent {

    /**
     * Each field keeps one provider for the life of this component; a provider stores only the
     * AppComponent and an index, so nothing is built until get is called.
     */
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

    /**
     * Only the AppComponent reaches the providers, and every provider shares that one component.
     */
    public ModuleBindings(AppComponent component, ActivityComponent retainedComponent) {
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
        // The expected size of 14 is only a sizing hint; build still throws
        // IllegalArgumentException if the same key is put twice, so a duplicated name fails when
        // this map is first built.
        ImmutableMap.Builder<String, javax.inject.Provider<ViewModel>> all = ImmutableMap.builderWithExpectedSize(14);
        // Key "announcement.AnnouncementViewModel" goes to binding0, which builds case 0. Each line
        // after it follows the same order, ending with "app.webview.WebViewModel" and case 13.
        all.put("announcement.AnnouncementViewModel", (BindingProvider) binding0);
        // The raw BindingProvider casts drop the wildcard type of each field so it can be stored
        // as a provider of ViewModel; nothing is checked here, and the unchecked (T) cast in get
        // is what the caller receives.
        all.put("app.ui.appinfo.AppInfoViewModel", (BindingProvider) binding1);
        all.put("app.billing.BillingViewModel", (BindingProvider) binding2);
        // Example: a request for HomeViewModel looks up "home.HomeViewModel", finds binding3, and
        // its index 3 runs case 3 of get.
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
        // Keys are class-name strings, and LazyClassKeyMap wraps them so callers can look them up
        // by Class; the same fourteen names appear in ComponentBindings.getViewModelKeys.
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
     * Builds one kind of ViewModel, chosen by index. It caches nothing: every get call runs the
     * switch again and returns a new object, so two calls give two separate ViewModels.
     */
    public static final class BindingProvider<T> implements Provider<T> {

        /**
         * Every dependency used by get comes from this component, read through its provider fields
         * and through AppComponent's static provide methods.
         */
        public final AppComponent component;
        /**
         * This index is fixed at construction and matched against cases 0 to 13 in get; nothing
         * checks it here, so a bad value only shows up when get runs.
         */
        public final int index;

        public BindingProvider(AppComponent component, int index) {
            this.component = component;
            this.index = index;
        }

        // Creates the ViewModel that belongs to this provider's index
        @Override
        public final T get() {
            // The (T) casts are unchecked: the object returned is the ViewModel type for this
            // index whatever T the caller uses, and a mismatched T only surfaces as
            // ClassCastException where the caller uses the result.
            switch (index) {
                // Case 0 passes the announcement use case and the delegates object from
                // provideLoginDelegates; every case except 5 passes that delegates object.
                case 0:
                    return (T) new AnnouncementViewModel(
                            AppComponent.provideGetAnnouncementUsecase(component),
                            AppComponent.provideLoginDelegates(component));
                case 1:
                    return (T) new AppInfoViewModel(AppComponent.provideLoginDelegates(component));
                case 2: {
                    GetAnnouncementCountUsecaseImpl announcementCountUsecase = AppComponent.provideGetAnnouncementCountUsecase(component);
                    BillingRepository pageDataSource = component.billingRepositoryProvider.get();
                    // Throws when the provider returns null, naming "repository", so
                    // BillingViewModel is never built around an empty holder.
                    Intrinsics.checkNotNullParameter(pageDataSource, "repository");
                    // The holder is made with no arguments and its delegate field is set
                    // afterwards; BillingViewModel receives the holder, not the repository itself.
                    BillingPageSourceHolder sizedDelegate = new BillingPageSourceHolder();
                    sizedDelegate.delegate = pageDataSource;
                    return (T) new BillingViewModel(
                            announcementCountUsecase,
                            sizedDelegate,
                            AppComponent.provideFeatureUsecase(component),
                            AppComponent.provideRouterRentalUsecase(component),
                            AppComponent.provideUserTokenRepository(component),
                            AppComponent.provideLoginDelegates(component),
                            component.applicationScopeProvider.get(),
                            AppComponent.provideGetAnnouncementUsecase(component));
                }
                case 3: {
                    // Case 3 first builds the home-data use case from seventeen repositories, each
                    // read from its own provider on the component in the order listed.
                    GetHomeDataUsecaseImpl homeData = new GetHomeDataUsecaseImpl(
                            component.userTokenRepositoryProvider.get(),
                            component.billingRepositoryProvider.get(),
                            component.pointRepositoryProvider.get(),
                            component.lorveMexRepositoryProvider.get(),
                            component.mailCountRepositoryProvider.get(),
                            component.globalAnnouncementRepositoryProvider.get(),
                            component.individualAnnouncementRepositoryProvider.get(),
                            component.bannerRepositoryProvider.get(),
                            component.accountRepositoryProvider.get(),
                            component.niftopEmergencyNotificationRepositoryProvider.get(),
                            component.appEmergencyNotificationRepositoryProvider.get(),
                            component.updateTimeRepositoryProvider.get(),
                            component.mailSafePackRepositoryProvider.get(),
                            component.userIdentityRepositoryProvider.get(),
                            component.openFollowUrlRepositoryProvider.get(),
                            component.openStatusIndividualMessageRepositoryProvider.get(),
                            component.onboardingStateRepositoryProvider.get());
                    // The user-token repository here comes from provideUserTokenRepository, while
                    // the home-data use case above read userTokenRepositoryProvider directly;
                    // whether the two are the same object depends on AppComponent.
                    RouterRentalUsecase routerRentalUsecase = AppComponent.provideRouterRentalUsecase(component);
                    UserTokenRepository userTokenRepository = AppComponent.provideUserTokenRepository(component);
                    AnalyticsDelegates analytics = AppComponent.provideLoginDelegates(component);
                    AppInformationRepository appInformationRepository = component.appInformationRepositoryProvider.get();
                    ReviewRequestRepository reviewRequestRepository = component.reviewRequestRepositoryProvider.get();
                    // A new SettingDataStore is wrapped around the component's data store on each
                    // call, so each HomeViewModel gets its own SettingDataStore object.
                    return (T) new HomeViewModel(
                            homeData,
                            routerRentalUsecase,
                            userTokenRepository,
                            analytics,
                            appInformationRepository,
                            reviewRequestRepository,
                            AppComponent.provideGetAnnouncementUsecase(component),
                            new SettingDataStore(component.dataStoreProvider.get()),
                            component.applicationScopeProvider.get(),
                            AppComponent.provideGetAnnouncementCountUsecase(component));
                }
                case 4:
                    // LoginViewModel reads the token repository straight from its provider, not
                    // through provideUserTokenRepository.
                    return (T) new LoginViewModel(
                            component.userTokenRepositoryProvider.get(),
                            AppComponent.provideLoginDelegates(component));
                case 5: {
                    UserTokenRepository userTokenRepository = component.userTokenRepositoryProvider.get();
                    // Both the token and app status repositories are checked before they are placed
                    // in their use cases.
                    Intrinsics.checkNotNullParameter(userTokenRepository, "repository");
                    TutorialStateRepository tutorialStateRepository = component.tutorialStateRepositoryProvider.get();
                    AppStatusRepository appStatusRepository = component.appStatusRepositoryProvider.get();
                    Intrinsics.checkNotNullParameter(appStatusRepository, "repository");
                    // The same userTokenRepository object goes both to MainViewModel and into
                    // TokenRefetchUseCase. fcmRepositoryProvider is called twice, once for
                    // MainViewModel and once for DeviceUsecaseImpl, and the two results are the
                    // same object only if that provider shares one instance.
                    return (T) new MainViewModel(
                            userTokenRepository,
                            tutorialStateRepository,
                            appStatusRepository,
                            component.fcmRepositoryProvider.get(),
                            new DeviceUsecaseImpl(
                                    component.deviceInfoProvider.get(),
                                    component.fcmRepositoryProvider.get(),
                                    component.deviceRegistrarProvider.get()),
                            new TokenRefetchUseCase(userTokenRepository),
                            component.remoteConfigProvider.get());
                }
                case 6:
                    return (T) new LorveMexViewModel(
                            component.lorveMexRepositoryProvider.get(),
                            AppComponent.provideLoginDelegates(component));
                case 7: {
                    // PointViewModel gets the point repository wrapped in a new
                    // PointRepositoryHolder, not the repository itself.
                    return (T) new PointViewModel(
                            new PointRepositoryHolder(component.pointRepositoryProvider.get()),
                            AppComponent.provideGetAnnouncementCountUsecase(component),
                            AppComponent.provideFeatureUsecase(component),
                            AppComponent.provideRouterRentalUsecase(component),
                            component.userIdentityRepositoryProvider.get(),
                            AppComponent.provideUserTokenRepository(component),
                            AppComponent.provideLoginDelegates(component),
                            component.applicationScopeProvider.get());
                }
                case 8:
                    // Both this case and case 9 read smsSendRepositoryProvider, and each call to
                    // either case asks that provider again.
                    return (T) new SmsLoginViewModel(
                            component.userTokenRepositoryProvider.get(),
                            component.smsSendRepositoryProvider.get(),
                            AppComponent.provideLoginDelegates(component));
                case 9:
                    return (T) new SmsRequestViewModel(
                            component.smsSendRepositoryProvider.get(),
                            AppComponent.provideLoginDelegates(component));
                case 10:
                    return (T) new SupportViewModel(
                            AppComponent.provideGetAnnouncementCountUsecase(component),
                            AppComponent.provideRefetchSsoRepository(component),
                            AppComponent.provideFeatureUsecase(component),
                            AppComponent.provideRouterRentalUsecase(component),
                            AppComponent.provideUserTokenRepository(component),
                            AppComponent.provideLoginDelegates(component),
                            component.applicationScopeProvider.get());
                case 11:
                    return (T) new TutorialViewModel(
                            component.tutorialStateRepositoryProvider.get(),
                            AppComponent.provideLoginDelegates(component));
                case 12: {
                    RefetchSsoRepository refetchSsoRepository = AppComponent.provideRefetchSsoRepository(component);
                    AnalyticsDelegates analytics = AppComponent.provideLoginDelegates(component);
                    // The Application comes from the app module's stored Context and is passed to
                    // checkNotNullFromProvides before the ViewModel gets it.
                    Application application = Contexts.getApplication(
                            ApplicationContextModule_ProvideContextFactory.provideContext(component.appModule));
                    Preconditions.checkNotNullFromProvides(application);
                    return (T) new WebMailWebViewViewModel(refetchSsoRepository, analytics, application);
                }
                case 13:
                    // Both this case and case 12 start from provideRefetchSsoRepository, but only
                    // case 12 also needs the Application.
                    return (T) new WebViewModel(
                            AppComponent.provideRefetchSsoRepository(component),
                            AppComponent.provideLoginDelegates(component));
                default:
                    // Reached only when the index lies outside 0 to 13; the AssertionError carries
                    // the bad index as its message.
                    throw new AssertionError(index);
            }
        }
    }
}
