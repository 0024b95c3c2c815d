/*
 * Wraps a ViewStructure and provides static setters that forward each value unchanged to the
 * structure passed in, so the text, class name, description, bounds, extras and text style of a
 * captured node are filled through one place. The static methods act on their parameter, not on
 * the wrapped field.
 */
package app.contentcapture;

import android.os.Bundle;
import android.view.ViewStructure;

public final class ViewStructureWrapper {
    public final ViewStructure viewStructure;

    public ViewStructureWrapper(ViewStructure viewStructure) {
        this.viewStructure = viewStructure;
    }

    public static final class ViewStructureSetters {
        public static void setText(ViewStructure viewStructure, CharSequence text) {
            viewStructure.setText(text);
        }

        public static void setClassName(ViewStructure viewStructure, String className) {
            viewStructure.setClassName(className);
        }

        public static void setContentDescription(ViewStructure viewStructure, CharSequence description) {
            viewStructure.setContentDescription(description);
        }

        /**
         * The arguments are forwarded in order as left, top, scroll x, scroll y, width and height.
         */
        public static void setDimens(ViewStructure viewStructure, int left, int top, int scrollX, int scrollY, int width, int height) {
            viewStructure.setDimens(left, top, scrollX, scrollY, width, height);
        }

        public static Bundle getExtras(ViewStructure viewStructure) {
            return viewStructure.getExtras();
        }

        /**
         * Both colors are packed ARGB ints and style is a set of bit flags combined with OR; all
         * four values reach the structure in the order received.
         */
        public static void setTextStyle(ViewStructure viewStructure, float size, int foregroundColor, int backgroundColor, int style) {
            viewStructure.setTextStyle(size, foregroundColor, backgroundColor, style);
        }
    }
}
