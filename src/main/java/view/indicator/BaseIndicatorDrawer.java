/*
 * Sizes an indicator of sliders from IndicatorOptions. measure takes the thickness from the slider
 * height and the length from the page count, gap and slider widths, then assigns them to width and
 * height according to orientation. Subclasses supply draw and share the antialiased Paint and the
 * one Size object.
 */
package view.indicator;

import android.animation.ArgbEvaluator;
import android.graphics.Paint;

import config.IndicatorOptions;
import utils.IndicatorUtils;

public abstract class BaseIndicatorDrawer implements Drawer {
    public float maxWidth;
    public float minWidth;
    public IndicatorOptions options;
    public Paint paint;
    public final Size size;
    /**
     * Stays null unless slideMode is 4 or 5, so code using it must be limited to those modes.
     */
    public ArgbEvaluator argbEvaluator;

    public BaseIndicatorDrawer(IndicatorOptions indicatorOptions) {
        this.options = indicatorOptions;
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        this.size = new Size();
        int slideMode = this.options.slideMode;
        // Slide modes 4 and 5 interpolate colours between sliders
        if (slideMode == 4 || slideMode == 5) {
            this.argbEvaluator = new ArgbEvaluator();
        }
    }

    @Override
    public Size measure(int widthMeasureSpec, int heightMeasureSpec) {
        // maxWidth and minWidth must be set before computeHeight runs, because it reads them.
        this.maxWidth = IndicatorUtils.maxWidth(this.options.normalSliderWidth, this.options.checkedSliderWidth);
        this.minWidth = IndicatorUtils.minWidth(this.options.normalSliderWidth, this.options.checkedSliderWidth);
        // The same Size object is refilled and returned on every call, so a caller holding it sees
        // later measurements; both measure specs are ignored.
        if (this.options.orientation == 1) {
            this.size.width = computeWidth();
            this.size.height = computeHeight();
        } else {
            this.size.width = computeHeight();
            this.size.height = computeWidth();
        }
        return this.size;
    }

    public int computeWidth() {
        // A slider height of 8.5 truncates to 8, giving a thickness of 11.
        return (int) this.options.getSliderHeight() + 3;
    }

    /**
     * Length along the sliders: gap*(n-1) + maxWidth + minWidth*(n-1) + 6. For example, with 5
     * pages, gap 4, maxWidth 16 and minWidth 8 this gives 16+16+32+6 = 70. A pageSize of 0 makes
     * the gap count -1.
     */
    public final int computeHeight() {
        int count = options.pageSize;
        float gap = options.sliderGap;
        float gaps = count - 1;
        float space = gap*gaps+this.maxWidth;
        return (int) (space+this.minWidth*gaps) + 6;
    }

    public final class Size {
        public int width;
        public int height;
    }
}
