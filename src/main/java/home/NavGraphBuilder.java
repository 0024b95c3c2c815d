/*
 * Supplies two Function1 lambdas. One builds the app's whole navigation graph on a NavHost
 * builder; the other handles a bottom navigation tab tap. The graph branch registers a login
 * graph, a top-level tutorial screen and a main graph that itself nests a home-tab graph. Every
 * screen destination is constructed from the same Context and MainNavigator. Each inner graph is
 * added to its parent only after all its destinations are registered, since build() creates the
 * graph from the destinations collected up to that call.
 */
package home;

import android.content.Context;

import androidx.navigation.NamedNavArgumentKt;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavDeepLinkDslBuilderKt;

import app.billing.BillingDeepLink;
import app.nifty.webview.DrawerTab;
import app.model.NavigationItem;
import app.navigation.SmsLoginDestination;
import app.navigation.AnnouncementDeepLink;
import app.navigation.ComposableDestinationKt;
import app.navigation.SmsRequestDestination;
import app.navigation.BillingDestination;
import app.navigation.HomeDestination;
import app.navigation.SupportDestination;
import app.navigation.AppInfoDestination;
import app.navigation.SmsRequestRoute;
import app.navigation.LoginTopRoute;
import app.navigation.MainNavigator;
import app.navigation.LorveMexDestination;
import app.navigation.WebMailDestination;
import app.navigation.Route;
import app.navigation.Screen;
import app.navigation.ScreenContents;
import app.navigation.PointDestination;
import app.navigation.SmsLoginScreen;
import app.navigation.LoginTopDestination;
import app.navigation.AnnouncementDestination;
import app.navigation.WebViewDestination;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 class serving two unrelated lambdas; kind selects which, and the meaning of
 * navigatorOrOnNavigate and contextOrCallbacks depends on it. Any kind other than 0 builds the
 * navigation graph.
 */
public final class NavGraphBuilder implements Function1 {
    /**
     * 0 selects the tab-tap branch; any other value builds the graph.
     */
    public final int kind;
    public final Object contextOrCallbacks;
    public final Object navigatorOrOnNavigate;

    /**
     * The argument order differs from the field order: the navigator or callback comes first, then
     * kind, then the context or callbacks holder.
     */
    public NavGraphBuilder(final Object navigatorOrOnNavigate, final int kind, final Object contextOrCallbacks) {
        this.kind = kind;
        this.navigatorOrOnNavigate = navigatorOrOnNavigate;
        this.contextOrCallbacks = contextOrCallbacks;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            default: {
                // In the graph branch the argument is the NavHost builder, navigatorOrOnNavigate is
                // the MainNavigator and contextOrCallbacks the Context; each is checked non-null
                // before use.
                final androidx.navigation.NavGraphBuilder navHost = (androidx.navigation.NavGraphBuilder) o;
                Intrinsics.checkNotNullParameter(navHost, "$this$NavHost");
                final MainNavigator appState = (MainNavigator) navigatorOrOnNavigate;
                Intrinsics.checkNotNullParameter(appState, "appState");
                final Context context = (Context) contextOrCallbacks;
                Intrinsics.checkNotNullParameter(context, "context");
                // Login graph
                final String loginGraphRoute = Screen.LoginScreen.INSTANCE.getRoute();
                final Screen loginTop = LoginTopRoute.loginTopRoute;
                final String loginStartRoute = loginTop.getRoute();
                final androidx.navigation.NavigatorProvider provider = navHost.getProvider();
                // The login graph's own route is the LoginScreen route and its start is the login
                // top route. Navigating to the LoginScreen route therefore opens the login top
                // screen first.
                final androidx.navigation.NavGraphBuilder loginGraph = new androidx.navigation.NavGraphBuilder(provider, loginStartRoute, loginGraphRoute);
                final LoginTopDestination loginTopDestination = new LoginTopDestination(context, appState);
                // Passing null for both arguments and deep links registers a destination that has
                // neither.
                ComposableDestinationKt.composable(loginGraph, loginTop.getRoute(), null, null, loginTopDestination);
                ComposableDestinationKt.composable(loginGraph, SmsRequestRoute.smsRequestRoute.getRoute(), null, null, new SmsRequestDestination(context, appState));
                final String smsLoginRoute = SmsLoginScreen.INSTANCE.getRoute();
                // The builder's default leaves the type unset, so the string type fills it in;
                // the nullable flag is left at its default here, unlike the optional arguments
                // further down.
                final List accountIdArguments = CollectionsKt.listOf(NamedNavArgumentKt.navArgument("accountId", argument -> Unit.INSTANCE));
                final SmsLoginDestination smsLoginDestination = new SmsLoginDestination(context, appState);
                // The sms login screen is the only login-graph destination that declares an
                // argument.
                ComposableDestinationKt.composable(loginGraph, smsLoginRoute, accountIdArguments, null, smsLoginDestination);
                // The login graph joins the NavHost only after its three destinations (login top,
                // sms request and sms login) are registered.
                navHost.addDestination(loginGraph.build());
                // The tutorial is a direct child of the NavHost, outside both nested graphs. It
                // takes a shared content value instead of a destination built from the context and
                // navigator.
                ComposableDestinationKt.composable(navHost, Screen.TutorialScreen.INSTANCE.getRoute(), null, null, ScreenContents.tutorial);
                // Main graph with the nested home tab graph
                final String mainGraphRoute = Screen.MainScreen.INSTANCE.getRoute();
                final Route mainStart = Route.Home.INSTANCE;
                // The main graph starts at Route.Home, which is also the route of the nested
                // home graph built next, so entering the main graph lands inside the home graph.
                final androidx.navigation.NavGraphBuilder mainGraph = new androidx.navigation.NavGraphBuilder(provider, mainStart.getRoute(), mainGraphRoute);
                final Route homeStart = Route.HomeRoute.INSTANCE;
                // The home graph shares the main graph's navigator provider. Because it starts at
                // Route.HomeRoute, entering the main graph ends on the HomeRoute screen.
                final androidx.navigation.NavGraphBuilder homeGraph = new androidx.navigation.NavGraphBuilder(mainGraph.getProvider(), homeStart.getRoute(), mainStart.getRoute());
                ComposableDestinationKt.composable(homeGraph, homeStart.getRoute(), null, null, new HomeDestination(context, appState));
                ComposableDestinationKt.composable(homeGraph, Route.PointRoute.INSTANCE.getRoute(), null, null, new PointDestination(context, appState));
                final String billingRoute = Route.BillingRoute.INSTANCE.getRoute();
                // Both billing arguments are marked nullable, so the billing screen can be reached
                // with id, type, both or neither supplied.
                final androidx.navigation.NamedNavArgument billingId = NamedNavArgumentKt.navArgument("id", NavGraphBuilder::optional);
                final List billingArguments = CollectionsKt.listOf(billingId, NamedNavArgumentKt.navArgument("type", NavGraphBuilder::optional));
                // The deep-link list holds a single entry, built by navDeepLink from the
                // BillingDeepLink block.
                final List billingDeepLinks = CollectionsKt.listOf(NavDeepLinkDslBuilderKt.navDeepLink(new BillingDeepLink(1)));
                final BillingDestination billingDestination = new BillingDestination(context, appState);
                // Billing is the only home-tab destination reachable by deep link.
                ComposableDestinationKt.composable(homeGraph, billingRoute, billingArguments, billingDeepLinks, billingDestination);
                ComposableDestinationKt.composable(homeGraph, Route.SupportRoute.INSTANCE.getRoute(), null, null, new SupportDestination(context, appState));
                // The home graph is added to the main graph only after its four destinations are
                // in place: home, point, billing and support.
                mainGraph.addDestination(homeGraph.build());
                // LorveMex is constructed from the navigator alone, unlike the other main-graph
                // screens, which also take the Context.
                ComposableDestinationKt.composable(mainGraph, Route.LorveMex.INSTANCE.getRoute(), null, null, new LorveMexDestination(appState));
                final String announcementRoute = Route.Announcement.INSTANCE.getRoute();
                final androidx.navigation.NamedNavArgument announcementId = NamedNavArgumentKt.navArgument("id", NavGraphBuilder::optional);
                final androidx.navigation.NamedNavArgument announcementCategory = NamedNavArgumentKt.navArgument("category", NavGraphBuilder::optional);
                final androidx.navigation.NamedNavArgument announcementUrl = NamedNavArgumentKt.navArgument("url", NavGraphBuilder::optional);
                // All four announcement arguments (id, category, url and type) are nullable, so
                // any subset of them may be supplied.
                final List announcementArguments = CollectionsKt.listOf(announcementId, announcementCategory, announcementUrl, NamedNavArgumentKt.navArgument("type", NavGraphBuilder::optional));
                // Among the main graph's direct screens, announcement is the only one with a deep
                // link.
                final List announcementDeepLinks = CollectionsKt.listOf(NavDeepLinkDslBuilderKt.navDeepLink(new AnnouncementDeepLink(0)));
                final AnnouncementDestination announcementDestination = new AnnouncementDestination(context, appState);
                ComposableDestinationKt.composable(mainGraph, announcementRoute, announcementArguments, announcementDeepLinks, announcementDestination);
                ComposableDestinationKt.composable(mainGraph, Route.AppInfo.INSTANCE.getRoute(), null, null, new AppInfoDestination(context, appState));
                final String webViewRoute = Route.WebView.INSTANCE.getRoute();
                // url is not marked nullable, unlike title and referer. The web mail route below
                // repeats this same argument set.
                final androidx.navigation.NamedNavArgument webViewUrl = NamedNavArgumentKt.navArgument("url", argument -> Unit.INSTANCE);
                final androidx.navigation.NamedNavArgument webViewTitle = NamedNavArgumentKt.navArgument("title", NavGraphBuilder::optional);
                final List webViewArguments = CollectionsKt.listOf(webViewUrl, webViewTitle, NamedNavArgumentKt.navArgument("referer", NavGraphBuilder::optional));
                final WebViewDestination webViewDestination = new WebViewDestination(context, appState);
                // Registered without deep links.
                ComposableDestinationKt.composable(mainGraph, webViewRoute, webViewArguments, null, webViewDestination);
                final String webMailRoute = Route.WebMailWebView.INSTANCE.getRoute();
                final androidx.navigation.NamedNavArgument webMailUrl = NamedNavArgumentKt.navArgument("url", argument -> Unit.INSTANCE);
                final androidx.navigation.NamedNavArgument webMailTitle = NamedNavArgumentKt.navArgument("title", NavGraphBuilder::optional);
                final List webMailArguments = CollectionsKt.listOf(webMailUrl, webMailTitle, NamedNavArgumentKt.navArgument("referer", NavGraphBuilder::optional));
                final WebMailDestination webMailDestination = new WebMailDestination(context, appState);
                ComposableDestinationKt.composable(mainGraph, webMailRoute, webMailArguments, null, webMailDestination);
                // The main graph joins the NavHost last, once the home graph and its five other
                // direct screens are in place.
                navHost.addDestination(mainGraph.build());
                return Unit.INSTANCE;
            }
            case 0: {
                // In this branch navigatorOrOnNavigate is a Function1 that records a navigation
                // event and contextOrCallbacks is the HomeCallbacks holder.
                final DrawerTab bottomNavItem = (DrawerTab) o;
                // A null tab throws here, before any navigation event is recorded.
                Intrinsics.checkNotNullParameter(bottomNavItem, "bottomNavItem");
                ((Function1) navigatorOrOnNavigate).invoke(new NavigationItem.BottomNavigationBar("\u30db\u30fc\u30e0", bottomNavItem.getTitle()));
                ((HomeCallbacks) contextOrCallbacks).onNavigateToRoute.invoke(bottomNavItem.getDestination().getRoute());
                return Unit.INSTANCE;
            }
        }
    }

    /** An argument that may be absent from the route. */
    private static Unit optional(final NavArgumentBuilder argument) {
        // Marks the argument nullable so the route still matches when the argument is absent.
        // Every optional argument in the graph is built this way.
        argument.setNullable(true);
        return Unit.INSTANCE;
    }
}
