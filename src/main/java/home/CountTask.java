/*
 * Acts as a no-op callable for every kind except 5, which reports how many entries
 * TutorialScreenKt.tutorialItems holds.
 */
package home;

import app.tutorial.TutorialScreenKt;
import kotlin.jvm.functions.Function0;

public final class CountTask implements Function0 {
    public final int kind;

    public CountTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return kotlin.Unit.INSTANCE;
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                return kotlin.Unit.INSTANCE;
            case 3:
                return kotlin.Unit.INSTANCE;
            case 4:
                return kotlin.Unit.INSTANCE;
            case 5:
                // The size is read on each call and returned boxed as an Integer. A list of 4
                // items yields 4, while every other kind yields Unit.
                return TutorialScreenKt.tutorialItems.size();
            case 6:
                return kotlin.Unit.INSTANCE;
            case 7:
                return kotlin.Unit.INSTANCE;
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
