package app.ui.piechart;

import T.Composer;

import b7.Unit;

import o7.Function2;

public final class TaggedComposable implements Function2 {
    public final String tag;
    public final int flags;

    public TaggedComposable(String str, int i) {
        this.tag = str;
        this.flags = i;
    }

    @Override // o7.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // TagText lives on AnnouncementViewModel; flags get the low bit set before p(), and the
        // Integer goes unused.
        AnnouncementViewModel.TagText(this.tag, composer, w0.c_2.p(this.flags | 1));
        return Unit.INSTANCE;
    }
}
