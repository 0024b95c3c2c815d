package app.ui.piechart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class TaggedComposable implements Function2 {
    public final String tag;
    public final int flags;

    public TaggedComposable(String tag, int flags) {
        this.tag = tag;
        this.flags = flags;
    }

    @Override // Function2.invoke
    public final Object invoke(Object obj, Object force) {
        Composer composer = (Composer) obj;
        ((Integer) force).intValue();
        // TagText lives on AnnouncementViewModel; flags get the low bit set before updateChangedFlags(), and the
        // Integer goes unused.
        AnnouncementViewModel.TagText(this.tag, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
