package home;

import android.content.Context;

import app.billing.BillingDeepLink;
import app.nifty.webview.DrawerTab;
import app.model2.NavigationItem;
import app.navigation.AccountDetailDestination;
import app.navigation.AnnouncementDeepLink;
import app.navigation.BackNavDestination;
import app.navigation.GraphConfigDestination;
import app.navigation.HomeNavDestination;
import app.navigation.HomeRouteContent;
import app.navigation.HomeTabNavDestination;
import app.navigation.LoginSmsRoute;
import app.navigation.LoginTopRoute;
import app.navigation.MainNavigator;
import app.navigation.LorveMexAdditionDestination;
import app.navigation.ReferralWebDestination;
import app.navigation.Route;
import app.navigation.Route2;
import app.navigation.Screen;
import app.navigation.ScreenContents;
import app.navigation.SettingsScreenComposable;
import app.navigation.SmsLoginScreen;
import app.navigation.SmsRequestNavDestination;
import app.navigation.TransferDestination;
import app.navigation.WebViewDestination;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 class serving two unrelated lambdas; kind selects which, and the meaning of
 * callback and callback2 depends on it. Any kind other than 0 builds the navigation graph.
 */
public final class NavGraphBuilder implements Function1 {
    public final int kind;
    public final Object callback2;
    public final Object callback;

    public NavGraphBuilder(final Object callback, final int kind, final Object callback2) {
        this.kind = kind;
        this.callback = callback;
        this.callback2 = callback2;
    }

    @Override
    public final Object invoke(final Object o) {
        // Both fields are read as Object and cast per branch, so passing the wrong pair for a kind
        // fails with ClassCastException at invoke time, not at construction.
        final Object callback2 = this.callback2;
        final Object callback3 = this.callback;
        switch (this.kind) {
            default: {
                // In the graph branch the argument is the NavHost builder, callback is the
                // MainNavigator and callback2 the Context; each is checked non-null before use.
                final r2.F_2 navHost = (r2.F_2) o;
                p7.k_2.f("$this$NavHost", navHost);
                final MainNavigator appState = (MainNavigator) callback3;
                p7.k_2.f("appState", appState);
                final Context context = (Context) callback2;
                p7.k_2.f("context", context);
                // Login graph
                final String route2 = Screen.LoginScreen.INSTANCE.route;
                // The login graph is rooted at LoginScreen's route and starts at the login-top
                // route, so that start route must be registered inside this same graph below.
                final Screen root = LoginTopRoute.loginTopRoute;
                final String route = root.route;
                final r2.Q_2 navController = navHost.g;
                final r2.F_2 loginGraph = new r2.F_2(navController, route, route2);
                final SmsRequestNavDestination smsRequestNavDestination = new SmsRequestNavDestination(context, appState);
                final b0.a_2 composableLambdaInstance = new b0.a_2(1283252014, true, smsRequestNavDestination);
                s2.p_2.a(loginGraph, root.route, null, null, composableLambdaInstance, 254);
                s2.p_2.a(loginGraph, LoginSmsRoute.loginSmsRoute.route, null, null, new b0.a_2(-1591067625, true, new BackNavDestination(context, appState)), 254);
                final String route4 = SmsLoginScreen.INSTANCE.route;
                final r2.h_2 accountIdBuilder = new r2.h_2();
                accountIdBuilder.a();
                // The builder's default leaves the type unset, so the fallback type fills it in;
                // the nullable flag is left at its default here, unlike the optional arguments
                // further down.
                final r2.g_2.a_2 accountIdArgument = accountIdBuilder.a;
                final r2.M_2<Object> accountIdType = accountIdArgument.a;
                // Fallback type for arguments whose builder left the type unset
                final r2.M_2 defaultType = r2.M_2.e;
                final List accountIdArguments = F7.h_2.n(new r2.e_2("accountId", new r2.g_2(accountIdType == null ? defaultType : accountIdType, accountIdArgument.b)));
                final AccountDetailDestination accountDetailDestination = new AccountDetailDestination(context, appState);
                // The mask 252 differs from 254 only because an argument list is passed; the mask
                // tells the helper which trailing parameters to take from their defaults.
                s2.p_2.a(loginGraph, route4, accountIdArguments, null, new b0.a_2(-1336678218, true, accountDetailDestination), 252);
                // Sub-graphs are added to the host's destination list only once fully populated,
                // since the build call snapshots what was registered so far.
                final ArrayList i = navHost.i;
                i.add(((r2.C_2) loginGraph).a());
                // The tutorial screen sits directly on the host, outside both nested graphs, so it
                // is reachable without entering the login or main graph.
                s2.p_2.a(navHost, Screen.TutorialScreen.INSTANCE.route, null, null, ScreenContents.contentBlock, 254);
                // Main graph with the nested home tab graph
                final String mainGraphRoute = Screen.MainScreen.INSTANCE.route;
                final Route2 mainStart = Route2.HomeRoute.INSTANCE;
                // The main graph starts at Route2.HomeRoute, which is also the route of the nested
                // home graph built next, so entering the main graph lands inside the home graph.
                final r2.F_2 mainGraph = new r2.F_2(navController, mainStart.route, mainGraphRoute);
                final Route homeStart = Route.HomeRoute.INSTANCE;
                // The home graph is built on the main graph's navigator provider and must be added
                // to the main graph before the main graph itself is built.
                final r2.F_2 homeGraph = new r2.F_2(mainGraph.g, homeStart.route, mainStart.route);
                final b0.a_2 composableLambdaInstance2 = new b0.a_2(305996033, true, new HomeRouteContent(context, appState));
                s2.p_2.a(homeGraph, homeStart.route, null, null, composableLambdaInstance2, 254);
                s2.p_2.a(homeGraph, Route.PointRoute.INSTANCE.route, null, null, new b0.a_2(-251205718, true, new SettingsScreenComposable(context, appState)), 254);
                final String route5 = Route.BillingRoute.INSTANCE.route;
                final r2.h_2 billingIdBuilder = new r2.h_2();
                billingIdBuilder.a();
                final r2.g_2.a_2 billingIdArgument = billingIdBuilder.a;
                // Marking the argument nullable lets the billing screen be opened with id and type
                // absent, as a deep link without them would be.
                billingIdArgument.b = true;
                final r2.M_2<Object> billingIdType = billingIdArgument.a;
                final r2.e_2 billingId = new r2.e_2("id", new r2.g_2(billingIdType == null ? defaultType : billingIdType, billingIdArgument.b));
                final r2.h_2 billingKindBuilder = new r2.h_2();
                billingKindBuilder.a();
                final r2.g_2.a_2 billingKindArgument = billingKindBuilder.a;
                billingKindArgument.b = true;
                final r2.M_2<Object> billingKindType = billingKindArgument.a;
                final List billingArguments = c7.n_2.t(new r2.e_2[] { billingId, new r2.e_2("type", new r2.g_2(billingKindType == null ? defaultType : billingKindType, billingKindArgument.b)) });
                final List billingDeepLinks = F7.h_2.n(E0.r_2.k(new BillingDeepLink(1)));
                final HomeNavDestination homeNavDestination = new HomeNavDestination(context, appState);
                // Mask 248 keeps both the argument list and the deep-link list; billing is the
                // only home-tab destination reachable by deep link.
                s2.p_2.a(homeGraph, route5, billingArguments, billingDeepLinks, new b0.a_2(-596121463, true, homeNavDestination), 248);
                s2.p_2.a(homeGraph, Route.SupportRoute.INSTANCE.route, null, null, new b0.a_2(-941037208, true, new HomeTabNavDestination(context, appState)), 254);
                // Added after all four home-tab destinations are registered; adding it earlier
                // would drop the later ones from the built graph.
                mainGraph.i.add(((r2.C_2) homeGraph).a());
                s2.p_2.a(mainGraph, Route2.LorveMexRoute.INSTANCE.route, null, null, new b0.a_2(-1654222688, true, new LorveMexAdditionDestination(appState)), 254);
                final String route6 = Route2.AnnouncementRoute.INSTANCE.route;
                final r2.h_2 announcementIdBuilder = new r2.h_2();
                announcementIdBuilder.a();
                final r2.g_2.a_2 announcementIdArgument = announcementIdBuilder.a;
                announcementIdArgument.b = true;
                final r2.M_2<Object> announcementIdType = announcementIdArgument.a;
                final r2.e_2 announcementId = new r2.e_2("id", new r2.g_2(announcementIdType == null ? defaultType : announcementIdType, announcementIdArgument.b));
                final r2.h_2 announcementCategoryBuilder = new r2.h_2();
                announcementCategoryBuilder.a();
                final r2.g_2.a_2 announcementCategoryArgument = announcementCategoryBuilder.a;
                announcementCategoryArgument.b = true;
                final r2.M_2<Object> announcementCategoryType = announcementCategoryArgument.a;
                final r2.e_2 announcementCategory = new r2.e_2("category", new r2.g_2(announcementCategoryType == null ? defaultType : announcementCategoryType, announcementCategoryArgument.b));
                final r2.h_2 announcementUrlBuilder = new r2.h_2();
                announcementUrlBuilder.a();
                final r2.g_2.a_2 announcementUrlArgument = announcementUrlBuilder.a;
                announcementUrlArgument.b = true;
                final r2.M_2<Object> announcementUrlType = announcementUrlArgument.a;
                final r2.e_2 announcementUrl = new r2.e_2("url", new r2.g_2(announcementUrlType == null ? defaultType : announcementUrlType, announcementUrlArgument.b));
                final r2.h_2 announcementKindBuilder = new r2.h_2();
                announcementKindBuilder.a();
                final r2.g_2.a_2 announcementKindArgument = announcementKindBuilder.a;
                announcementKindArgument.b = true;
                final r2.M_2<Object> announcementKindType = announcementKindArgument.a;
                // All four announcement arguments are nullable, so the deep link below may supply
                // any subset of them.
                final List announcementArguments = c7.n_2.t(new r2.e_2[] { announcementId, announcementCategory, announcementUrl, new r2.e_2("type", new r2.g_2(announcementKindType == null ? defaultType : announcementKindType, announcementKindArgument.b)) });
                final List announcementDeepLinks = F7.h_2.n(E0.r_2.k(new AnnouncementDeepLink(0)));
                final TransferDestination transferDestination = new TransferDestination(context, appState);
                s2.p_2.a(mainGraph, route6, announcementArguments, announcementDeepLinks, new b0.a_2(1855287959, true, transferDestination), 248);
                s2.p_2.a(mainGraph, Route2.AppInfoRoute.INSTANCE.route, null, null, new b0.a_2(893662744, true, new GraphConfigDestination(context, appState)), 254);
                final String route7 = Route2.WebViewRoute.INSTANCE.route;
                final r2.h_2 webViewUrlBuilder = new r2.h_2();
                webViewUrlBuilder.a();
                final r2.g_2.a_2 webViewUrlArgument = webViewUrlBuilder.a;
                final r2.M_2<Object> webViewUrlType = webViewUrlArgument.a;
                // Unlike title and referer, url keeps the builder's default nullability, so it is
                // the one argument the web view route does not mark optional.
                final r2.e_2 webViewUrl = new r2.e_2("url", new r2.g_2(webViewUrlType == null ? defaultType : webViewUrlType, webViewUrlArgument.b));
                final r2.h_2 webViewTitleBuilder = new r2.h_2();
                webViewTitleBuilder.a();
                final r2.g_2.a_2 webViewTitleArgument = webViewTitleBuilder.a;
                webViewTitleArgument.b = true;
                final r2.M_2<Object> webViewTitleType = webViewTitleArgument.a;
                final r2.e_2 webViewTitle = new r2.e_2("title", new r2.g_2(webViewTitleType == null ? defaultType : webViewTitleType, webViewTitleArgument.b));
                final r2.h_2 webViewRefererBuilder = new r2.h_2();
                webViewRefererBuilder.a();
                final r2.g_2.a_2 webViewRefererArgument = webViewRefererBuilder.a;
                webViewRefererArgument.b = true;
                final r2.M_2<Object> webViewRefererType = webViewRefererArgument.a;
                final List webViewArguments = c7.n_2.t(new r2.e_2[] { webViewUrl, webViewTitle, new r2.e_2("referer", new r2.g_2(webViewRefererType == null ? defaultType : webViewRefererType, webViewRefererArgument.b)) });
                final WebViewDestination webViewDestination = new WebViewDestination(context, appState);
                s2.p_2.a(mainGraph, route7, webViewArguments, null, new b0.a_2(-67962471, true, webViewDestination), 252);
                final String route8 = Route2.WebMailWebViewRoute.INSTANCE.route;
                final r2.h_2 webMailUrlBuilder = new r2.h_2();
                webMailUrlBuilder.a();
                final r2.g_2.a_2 webMailUrlArgument = webMailUrlBuilder.a;
                final r2.M_2<Object> webMailUrlType = webMailUrlArgument.a;
                // The web mail route repeats the web view route's argument shape exactly:
                // required-by-default url, optional title and referer.
                final r2.e_2 webMailUrl = new r2.e_2("url", new r2.g_2(webMailUrlType == null ? defaultType : webMailUrlType, webMailUrlArgument.b));
                final r2.h_2 webMailTitleBuilder = new r2.h_2();
                webMailTitleBuilder.a();
                final r2.g_2.a_2 webMailTitleArgument = webMailTitleBuilder.a;
                webMailTitleArgument.b = true;
                final r2.M_2<Object> webMailTitleType = webMailTitleArgument.a;
                final r2.e_2 webMailTitle = new r2.e_2("title", new r2.g_2(webMailTitleType == null ? defaultType : webMailTitleType, webMailTitleArgument.b));
                final r2.h_2 webMailRefererBuilder = new r2.h_2();
                webMailRefererBuilder.a();
                final r2.g_2.a_2 webMailRefererArgument = webMailRefererBuilder.a;
                webMailRefererArgument.b = true;
                final r2.M_2<Object> webMailRefererType = webMailRefererArgument.a;
                final List webMailArguments = c7.n_2.t(new r2.e_2[] { webMailUrl, webMailTitle, new r2.e_2("referer", new r2.g_2(webMailRefererType == null ? defaultType : webMailRefererType, webMailRefererArgument.b)) });
                final ReferralWebDestination referralWebDestination = new ReferralWebDestination(context, appState);
                s2.p_2.a(mainGraph, route8, webMailArguments, null, new b0.a_2(-1029587686, true, referralWebDestination), 252);
                // The main graph is added last, after the login graph and tutorial screen; the
                // order of this list is the order the host receives its top-level destinations.
                i.add(((r2.C_2) mainGraph).a());
                return Unit.INSTANCE;
            }
            case 0: {
                // In this branch callback is a Function1 that records a navigation event and
                // callback2 is the SmsLoginComposables holder.
                final DrawerTab bottomNavItem = (DrawerTab) o;
                p7.k_2.f("bottomNavItem", bottomNavItem);
                ((Function1) callback3).invoke(new NavigationItem.BottomNavigationBar("\u30db\u30fc\u30e0", bottomNavItem.title));
                ((SmsLoginComposables) callback2).onNavigateToRoute.invoke(bottomNavItem.destination.route);
                return Unit.INSTANCE;
            }
        }
    }
}
