/*
 * Plain mutable settings the drawers read on every draw; nothing is validated, so callers must
 * keep pageSize and currentPosition consistent themselves.
 */
package config;

/**
 * Settings of a page indicator, read by the view.indicator drawers. Widths, height and gap are in
 * pixels; orientation 1 is vertical; style 2 dash, 4 rounded rectangle, anything else circles.
 */
public class IndicatorOptions {
    public int orientation;
    public int indicatorStyle;
    public int slideMode;
    public int pageSize;
    public int currentPosition;
    public int normalSliderColor;
    public int checkedSliderColor;
    public float normalSliderWidth;
    public float checkedSliderWidth;
    public float sliderGap;
    public float sliderHeight;

    /**
     * The set height, or half the normal slider width when none is set.
     */
    public float getSliderHeight() {
        // A normal width of 20 with no height set gives 10; any height above 0 is used as is.
        return sliderHeight > 0 ? sliderHeight : normalSliderWidth / 2;
    }
}
