/*
 * Each kind pairs a labelled NavigationItem, which is passed to the callback first, with one
 * navigation call on the target. The target's type must match the kind.
 */
package app.account.ui;

import app.model.NavigationItem;
import app.support.SupportDirections;
import app.ui.appinfo.AppInfoCallbacks;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Reports a screen event and then navigates; the target depends on kind.
public final class MessageSendAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final Object target;

    public MessageSendAction(Function1 callback, Object target, int kind) {
        this.kind = kind; this.callback = callback; this.target = target;
    }

    @Override
    public final Object invoke() {
        // Kind 0 expects SmsRequestDirections, kind 1 expects SupportDirections, and any other
        // kind expects AppInfoCallbacks.
        switch (kind) {
            case 0: callback.invoke(new NavigationItem.ForgetID("SMS認証コード送信"));
                ((SmsRequestDirections) target).navigateToIdForget.invoke(); break;
            case 1: callback.invoke(new NavigationItem.Announcement("サポート"));
                ((SupportDirections) target).navigateToAnnouncement.invoke(); break;
            // Every kind other than 0 and 1 reports the privacy policy item and then calls
            // onPrivacyPolicy.
            default: callback.invoke(new NavigationItem.AppInfoItem("個人情報保護ポリシー"));
                ((AppInfoCallbacks) target).onPrivacyPolicy.invoke(); break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
