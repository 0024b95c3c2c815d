package home;

import app.tutorial.TutorialScreenKt;

/**
 * Returns Unit for all kinds except 5, which returns the current number of tutorial items.
 */
public final class CountTask implements o7.a_2 {
    public final int kind;

    public CountTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                return b7.A_2.a;
            case 1:
                return b7.A_2.a;
            case 2:
                return b7.A_2.a;
            case 3:
                return b7.A_2.a;
            case 4:
                return b7.A_2.a;
            case 5:
                // The size is read on each call, so it follows any change to the list.
                return TutorialScreenKt.tutorialItems.size();
            case 6:
                return b7.A_2.a;
            case 7:
                return b7.A_2.a;
            default:
                return b7.A_2.a;
        }
    }
}
