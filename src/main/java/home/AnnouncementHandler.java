/*
 * Handles a tap on an Announcement for one of two screens, chosen by kind. Kind 0 expects a
 * HomeViewModel and any other kind an AnnouncementViewModel; the cast throws if the view model
 * does not match. Each branch launches a select-content coroutine with a labeled NavigationItem
 * and passes the announcement's link, wrapped in UrlValidator, to onNavigate. Only for unread
 * announcements does it then launch a coroutine that marks the announcement read. Both coroutines
 * run in the view model's scope and may run after onNavigate returns.
 */
package home;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModel;

import announcement.AnnouncementViewModel;
import announcement.SelectContentRoutine;
import announcement.SetReadRoutine;
import app.model.NavigationItem;
import app.model.Announcement;
import app.model.AnnouncementType;
import app.model.UrlValidator;

public final class AnnouncementHandler implements Function1 {
    public final int kind;
    public final ViewModel viewModel;
    public final Function1 onNavigate;

    public AnnouncementHandler(ViewModel viewModel, Function1 onNavigate, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object obj) {
        Announcement announcement = (Announcement) obj;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(announcement, "announcement");
                // The first argument is a fixed label for the home screen. The list branch uses a
                // different label, so the two origins stay distinct in the item.
                NavigationItem.AnnouncementItem homeItem = new NavigationItem.AnnouncementItem("ホーム", announcement.getTitle());
                HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendSelectContentSuspendLambda(homeViewModel, homeItem));
                UrlValidator homeUrl = new UrlValidator(announcement.getLinkUrl());
                // onNavigate is called synchronously while the select-content coroutine has only
                // been scheduled, so navigation does not wait for it.
                onNavigate.invoke(homeUrl);
                // Announcements that are already read skip the mark-read launch, so repeat taps do
                // not issue another update.
                if (!announcement.isRead()) {
                    String announcementId = announcement.getId();
                    // Id and type are null-checked before the launch, so a missing value throws
                    // here in the caller rather than inside the coroutine.
                    Intrinsics.checkNotNullParameter(announcementId, "announcementId");
                    AnnouncementType type = announcement.getType();
                    Intrinsics.checkNotNullParameter(type, "type");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(homeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetReadContinuation(homeViewModel, announcementId, type));
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(announcement, "announcement");
                // Same flow as the home branch, using the announcement-list label and the routines
                // of AnnouncementViewModel.
                NavigationItem.AnnouncementItem listItem = new NavigationItem.AnnouncementItem("お知らせ", announcement.getTitle());
                AnnouncementViewModel announcementViewModel = (AnnouncementViewModel) this.viewModel;
                BuildersKt.launch(ViewModelKt.getViewModelScope(announcementViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectContentRoutine(announcementViewModel, listItem));
                UrlValidator listUrl = new UrlValidator(announcement.getLinkUrl());
                onNavigate.invoke(listUrl);
                if (!announcement.isRead()) {
                    String announcementId = announcement.getId();
                    Intrinsics.checkNotNullParameter(announcementId, "announcementId");
                    AnnouncementType type = announcement.getType();
                    Intrinsics.checkNotNullParameter(type, "type");
                    BuildersKt.launch(ViewModelKt.getViewModelScope(announcementViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetReadRoutine(announcementViewModel, announcementId, type));
                }
                return Unit.INSTANCE;
        }
    }
}
