package app.di;

import com.calralix.nifapp.android.MainActivity;
import com.google.common.collect.ImmutableMap;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Lists the ViewModel keys for this activity and pairs them with a builder of the same two
 * components.
 */
public final class ComponentBindings extends BaseComponent {
    public final AppComponent component;
    public final ActivityComponent retainedComponent;

    public ComponentBindings(AppComponent component, ActivityComponent retainedComponent) {
        this.component = component;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        Map<Class<?>, Boolean> bindings = getViewModelKeys();
        ComponentHolder holder = getViewModelComponentBuilder();
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(bindings, holder);
    }

    // Keys of the ViewModels that can be created in this component
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // The size 14 must match the number of keys added below.
        ImmutableMap.Builder<String, Boolean> all = ImmutableMap.builderWithExpectedSize(14);
        // This key list must match the keys in ModuleBindings.getHiltViewModelMap one for one. A
        // key that is in only one of the two lists gives a ViewModel with no matching entry.
        all.put("announcement.AnnouncementViewModel", Boolean.TRUE);
        all.put("app.ui.appinfo.AppInfoViewModel", Boolean.TRUE);
        all.put("app.billing.BillingViewModel", Boolean.TRUE);
        all.put("home.HomeViewModel", Boolean.TRUE);
        all.put("app.account.ui.LoginViewModel", Boolean.TRUE);
        all.put("app.navigation.MainViewModel", Boolean.TRUE);
        all.put("lorvemex.LorveMexViewModel", Boolean.TRUE);
        all.put("app.point.PointViewModel", Boolean.TRUE);
        all.put("app.account.ui.SmsLoginViewModel", Boolean.TRUE);
        all.put("app.account.ui.SmsRequestViewModel", Boolean.TRUE);
        all.put("app.support.SupportViewModel", Boolean.TRUE);
        all.put("app.tutorial.TutorialViewModel", Boolean.TRUE);
        all.put("app.webmail.WebMailWebViewViewModel", Boolean.TRUE);
        all.put("app.webview.WebViewModel", Boolean.TRUE);
        return LazyClassKeyMap.of(all.build());
    }

    @Override
    public final ComponentHolder getViewModelComponentBuilder() {
        // The builder gets the same retained component this object was built with.
        return new ComponentHolder(component, retainedComponent);
    }

    @Override
    public final void injectMainActivity(MainActivity activity) {
    }

    public static final class BindingConstants {
        public static final int index = 0;
    }
}
