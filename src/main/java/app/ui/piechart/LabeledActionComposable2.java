package app.ui.piechart;

import T.Composer;

import b7.Unit;

import o7.Function0;

import o7.Function2;

public final class LabeledActionComposable2 implements Function2 {
    public final String label;
    public final Function0 onClick;
    public final int flags;

    public LabeledActionComposable2(String str, Function0 function0, int i) {
        this.label = str;
        this.onClick = function0;
        this.flags = i;
    }

    @Override // o7.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Same flag handling as the ActionLink wrapper: low bit forced to 1, then p(); the Integer
        // argument is only unboxed.
        int p = w0.c_2.p(this.flags | 1);
        ScreenFunctionsKt.ScreenLink(this.label, this.onClick, composer, p);
        return Unit.INSTANCE;
    }
}
