/*
 * Turns a news button tap or a feedback drawer entry tap into a Function0, chosen by kind. Each
 * branch first reports a NavigationItem through onClick and then calls a navigation callback held
 * in receiver.
 */
package home;

import app.nifty.webview.DrawerDirections;
import app.model.NavigationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NewsOrFeedbackTap implements Function0 {
    public final int kind;
    public final Function1 onClick;
    /**
     * HomeCallbacks when kind is 0, DrawerDirections otherwise. The cast runs after onClick, so a
     * wrong type fails only once the item has already been reported.
     */
    public final Object receiver;

    public NewsOrFeedbackTap(final Function1 onClick, final Object receiver, final int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                // The drawer item carries two fixed label strings; the first is the same one the
                // other drawer entries use.
                onClick.invoke(new NavigationItem.AppDrawerItem("\u30e1\u30cb\u30e5\u30fc", "\u30a2\u30d7\u30ea\u306e\u3054\u8981\u671b\u3001\u4e0d\u5177\u5408\u306e\u5831\u544a"));
                ((DrawerDirections) this.receiver).navigateToFeedback.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                onClick.invoke(new NavigationItem.NewsButton());
                ((HomeCallbacks) this.receiver).onNewsSelected.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
