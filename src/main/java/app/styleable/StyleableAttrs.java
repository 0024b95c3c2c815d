/*
 * Holds two constant int arrays of attribute ids, with two and seven entries.
 */
package app.styleable;

public final class StyleableAttrs {
    public static final int[] fabAttrIds = {2130903631, 2130904013};
    public static final int[] materialAttrIds = {16842931, 2130903644, 2130903645, 2130903646, 2130903691, 2130903700, 2130903701};
}
