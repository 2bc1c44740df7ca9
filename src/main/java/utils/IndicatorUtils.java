/*
 * Picks the wider or narrower of the normal and checked widths; 8 and 20 give 20 and 8.
 */
package utils;

/**
 * Slider width helpers of the page indicator drawers.
 */
public final class IndicatorUtils {

    public static float maxWidth(float normalWidth, float checkedWidth) {
        return Math.max(normalWidth, checkedWidth);
    }

    public static float minWidth(float normalWidth, float checkedWidth) {
        return Math.min(normalWidth, checkedWidth);
    }
}
