/*
 * Text view that applies a line height from a text appearance style each time one is set, unless a
 * boolean theme attribute turns this off. resolveDimension tries candidate attribute indices in
 * order and stops at the first one that yields a non-negative pixel size. Along the way it follows
 * theme attribute references through the context's theme.
 */
package appearance;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import styleable.Styleables;
import theme.ThemeAttrs;
import widget.BaseTextView;

public final class TextAppearanceTextView extends BaseTextView {

    /**
     * A text view which sets lineHeight from the TextAppearance style.
     */
    public TextAppearanceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static int resolveDimension(
            Context context,
            TypedArray typedArray,
            int... attributeResIds) {
        // -1 means not found yet; the loop condition ends the scan at the first value of zero or
        // more.
        int dimension = -1;
        for (int i = 0; i < attributeResIds.length && dimension < 0; i++) {
            int resId = attributeResIds[i];
            TypedValue attributeValue = new TypedValue();
            // A TYPE_ATTRIBUTE value holds a theme attribute id in data, so it is resolved through
            // the theme instead of being read directly.
            if (typedArray.getValue(resId, attributeValue)
                    && attributeValue.type == TypedValue.TYPE_ATTRIBUTE) {
                // The attribute is probably a attr reference. Try to resolve the actual value.
                TypedArray referencedValues =
                        context.getTheme().obtainStyledAttributes(new int[] {attributeValue.data});
                dimension = referencedValues.getDimensionPixelSize(0, -1);
                // The temporary TypedArray is recycled here; the array passed in stays the
                // caller's to recycle.
                referencedValues.recycle();
            } else {
                // getDimensionPixelSize returns -1 when the index is unset, so the loop moves on
                // to the next index.
                dimension = typedArray.getDimensionPixelSize(resId, -1);
            }
        }
        return dimension;
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);

        // A boolean theme attribute decides whether the line height is applied.
        if (ThemeAttrs.resolveBoolean(context, 2130904096, true)) {
            TypedArray textAppearanceTypedArray =
                    context.getTheme().obtainStyledAttributes(resId, Styleables.textAppearance);
            // Indices 1 and 2 of Styleables.textAppearance are tried in that order, and the first
            // non-negative result wins.
            int lineHeight =
                    resolveDimension(
                            getContext(),
                            textAppearanceTypedArray,
                            1,
                            2);
            // Recycled before the result is checked, since only the int is needed afterwards.
            textAppearanceTypedArray.recycle();
            // A -1 result leaves the current line height unchanged.
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
