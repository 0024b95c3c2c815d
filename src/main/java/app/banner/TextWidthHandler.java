package app.banner;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import p7.Intrinsics;
import kotlin.Unit;
import androidx.compose.runtime.MutableIntState;
import text.TextLayout;

/**
 * Turns a text layout result into a height in dp and stores it in the shared int state.
 */
public final class TextWidthHandler implements Function1 {

    public final Context context;
    public final MutableIntState minHeight;

    public TextWidthHandler(Context context, MutableIntState minHeight) {
        this.context = context;
        this.minHeight = minHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        TextLayout textLayoutResult = (TextLayout) obj;
        Intrinsics.f("textLayoutResult", textLayoutResult);
        // The packed size keeps the measured value in its low 32 bits.
        int height = (int) textLayoutResult.size;
        Context context = this.context;
        float density = context.getResources().getDisplayMetrics().density;
        // Dividing by density converts pixels to dp; for example 300 px at density 2.0 gives 150.
        int heightDp = (int) (height / density);
        // Text that fits on one line has its stored height doubled, so 150 becomes 300; text with
        // two or more lines keeps the measured value.
        if (textLayoutResult.paragraph.lineCount < 2) {
            heightDp *= 2;
        }
        this.minHeight.setIntValue(heightDp);
        return Unit.INSTANCE;
    }
}
