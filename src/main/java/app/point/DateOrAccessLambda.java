/*
 * Restart block shared by two composables and chosen by variant, with one Object field carrying
 * whichever argument the chosen composable takes; invoke reads the Composer from its first
 * argument, adjusts the flags and calls that composable again.
 */
package app.point;

import app.ui.ComposeUpdater;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.time.OffsetDateTime;

/**
 * Variant 0 treats value as Modifier for the maintenance notice; any other variant treats it as
 * OffsetDateTime for DateText.
 */
public final class DateOrAccessLambda implements Function2 {
    public final int variant;
    public final int $changed;
    public final Object value;

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) p0;
                // The cast on value throws ClassCastException when variant and the stored type
                // disagree, because nothing checks the two together.
                int v = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                PointScreenKt.MaintenanceNotice((Modifier) value, $composer, v);
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) p0;
                int v2 = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                ComposeUpdater.DateText((OffsetDateTime) value, $composer2, v2);
                return Unit.INSTANCE;
        }
    }

    /**
     * Parameter order differs from field order: the flags come first, then the variant, then the
     * value.
     */
    public DateOrAccessLambda(int $changed, int variant, Object instant) {
        this.variant = variant;
        this.$changed = $changed;
        this.value = instant;
    }
}
