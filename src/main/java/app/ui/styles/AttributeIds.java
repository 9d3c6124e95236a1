/*
 * Groups integer attribute resource IDs into public static arrays. An ID's position within its
 * array is its index, so inserting or reordering entries shifts the index of every later ID.
 */
package app.ui.styles;

public abstract class AttributeIds {
    public static final int[] motionAttrs = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969119, 2130969128, 2130969129, 2130969130, 2130969896};
    public static final int[] iconAttrs = {16843173, 16844052};
    public static final int[] contentAttrs = {16843173, 16843551, 16844359, 2130968629, 2130969243};
    public static final int[] textAttrs = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] indicatorAttrs = {2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127};
}
