package home;

import announcement.AnnouncementViewModel;
import announcement.SelectContentRoutine;
import announcement.SetReadRoutine;
import model.AnalyticsContent;
import app.model2.Announcement2;
import app.model2.AnnouncementType;
import app.model2.UrlValidator;

/**
 * Handles a tap on an announcement. Kind 0 is the home screen and any other kind is the
 * announcements screen, and viewModel must match.
 */
public final class AnnouncementHandler implements o7.l_2 {
    public final int kind;
    public final androidx.lifecycle.L_2 viewModel;
    public final o7.l_2 onNavigate;

    public AnnouncementHandler(androidx.lifecycle.L_2 viewModel, o7.l_2 onNavigate, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object j(Object obj) {
        int kind = this.kind;
        Announcement2 announcement2 = (Announcement2) obj;
        switch (kind) {
            case 0:
                p7.k_2.f("announcement", announcement2);
                // The analytics label names the screen where the tap happened; the title comes
                // from the announcement.
                AnalyticsContent.AnnouncementItem2 announcementItem2 = new AnalyticsContent.AnnouncementItem2("ホーム", announcement2.title);
                HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
                homeViewModel.getClass();
                A7.e_2.u(androidx.lifecycle.M_2.a(homeViewModel), null, null, new SendSelectContentSuspendLambda(homeViewModel, announcementItem2, null), 3);
                UrlValidator urlValidator = new UrlValidator(announcement2.url);
                // Navigation happens straight after the analytics launch and does not wait for it.
                onNavigate.j(urlValidator);
                // The mark-as-read request is launched only for unread items, so items already
                // read are not sent again.
                if (!announcement2.isRead) {
                    String announcementId = announcement2.id;
                    p7.k_2.f("announcementId", announcementId);
                    AnnouncementType type = announcement2.type;
                    p7.k_2.f("type", type);
                    A7.e_2.u(androidx.lifecycle.M_2.a(homeViewModel), null, null, new SetReadContinuation(homeViewModel, announcementId, type, null), 3);
                }
                return b7.A_2.a;
            default:
                p7.k_2.f("announcement", announcement2);
                // Same flow as the home case, but with the announcements screen label and view
                // model routines.
                AnalyticsContent.AnnouncementItem2 announcementItem22 = new AnalyticsContent.AnnouncementItem2("お知らせ", announcement2.title);
                AnnouncementViewModel announcementViewModel = (AnnouncementViewModel) this.viewModel;
                announcementViewModel.getClass();
                A7.e_2.u(androidx.lifecycle.M_2.a(announcementViewModel), null, null, new SelectContentRoutine(announcementViewModel, announcementItem22, null), 3);
                UrlValidator urlValidator2 = new UrlValidator(announcement2.url);
                onNavigate.j(urlValidator2);
                if (!announcement2.isRead) {
                    String announcementId2 = announcement2.id;
                    p7.k_2.f("announcementId", announcementId2);
                    AnnouncementType type2 = announcement2.type;
                    p7.k_2.f("type", type2);
                    A7.e_2.u(androidx.lifecycle.M_2.a(announcementViewModel), null, null, new SetReadRoutine(announcementViewModel, announcementId2, type2, null), 3);
                }
                return b7.A_2.a;
        }
    }
}
