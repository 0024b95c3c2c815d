package app.contentcapture;

import android.os.Bundle;
import android.view.ViewStructure;

/**
 * Holds one ViewStructure; the static setters work on any structure passed to them, not only this
 * field.
 */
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
         * The arguments are forwarded in order as left, top, scroll x, scroll y, width and height;
         * despite the parameter names, the third and fourth are scroll offsets.
         */
        public static void setDimens(ViewStructure viewStructure, int startX, int startY, int width, int height, int bottomX, int bottomY) {
            viewStructure.setDimens(startX, startY, width, height, bottomX, bottomY);
        }

        public static Bundle getExtras(ViewStructure viewStructure) {
            Bundle extras = viewStructure.getExtras();
            return extras;
        }

        /**
         * The size comes first, then the foreground colour, background colour and style flags; the
         * last argument is style bits, not a colour.
         */
        public static void setTextStyle(ViewStructure viewStructure, float size, int foregroundColor, int backgroundColor, int bottomColor) {
            viewStructure.setTextStyle(size, foregroundColor, backgroundColor, bottomColor);
        }
    }
}
