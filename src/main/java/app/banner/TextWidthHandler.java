package app.banner;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import p7.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import text.TextLayout;

/**
 * Turns a text layout result into a width in dp and stores it in the shared int state.
 */
public final class TextWidthHandler implements Function1 {

    public final Context context;
    public final MutableIntState textWidthPx;

    public TextWidthHandler(Context context, MutableIntState textWidthPx) {
        this.context = context;
        this.textWidthPx = textWidthPx;
    }

    @Override
    public final Object invoke(Object obj) {
        TextLayout textLayoutResult = (TextLayout) obj;
        Intrinsics.f("textLayoutResult", textLayoutResult);
        // The packed size keeps the measured value in its low 32 bits.
        int width = (int) textLayoutResult.size;
        Context context = this.context;
        float density = context.getResources().getDisplayMetrics().density;
        // Dividing by density converts pixels to dp; for example 300 px at density 2.0 gives 150.
        int i = (int) (width / density);
        // Text that fits on one line has its stored width doubled, so 150 becomes 300; text with
        // two or more lines keeps the measured value.
        if (textLayoutResult.paragraph.lineCount < 2) {
            i *= 2;
        }
        this.textWidthPx.setIntValue(i);
        return Unit.INSTANCE;
    }
}
