package view.indicator;

import android.animation.ArgbEvaluator;
import android.graphics.Paint;

import config.IndicatorOptions;
import utils.IndicatorUtils;

public abstract class BaseIndicatorDrawer implements Drawer {
    public float offsetX;
    public float offsetY;
    public IndicatorOptions options;
    public Paint paint;
    public final Size size;
    /**
     * Stays null unless slideMode is 4 or 5.
     */
    public ArgbEvaluator argbEvaluator;

    public BaseIndicatorDrawer(IndicatorOptions indicatorOptions) {
        this.options = indicatorOptions;
        Paint paint = new Paint();
        this.paint = paint;
        paint.setAntiAlias(true);
        this.size = new Size();
        int slideMode = this.options.slideMode;
        // Slide modes 4 and 5 interpolate colours between sliders
        if (slideMode == 4 || slideMode == 5) {
            this.argbEvaluator = new ArgbEvaluator();
        }
    }

    /**
     * The same Size object is returned and overwritten on every call. Orientation 1 uses
     * (computeWidth, computeHeight); any other orientation swaps them.
     */
    @Override
    public Size measure(int widthMeasureSpec, int heightMeasureSpec) {
        IndicatorOptions indicatorOptions = this.options;
        this.offsetX = IndicatorUtils.maxWidth(indicatorOptions.normalSliderWidth, indicatorOptions.checkedSliderWidth);
        IndicatorOptions indicatorOptions2 = this.options;
        this.offsetY = IndicatorUtils.minWidth(indicatorOptions2.normalSliderWidth, indicatorOptions2.checkedSliderWidth);
        if (this.options.orientation == 1) {
            Size size = this.size;
            int computeWidth = computeWidth();
            int computeHeight = computeHeight();
            size.width = computeWidth;
            size.height = computeHeight;
        } else {
            Size size2 = this.size;
            int computeHeight2 = computeHeight();
            int computeWidth2 = computeWidth();
            size2.width = computeHeight2;
            size2.height = computeWidth2;
        }
        return this.size;
    }

    public int computeWidth() {
        // Slider height truncated to int, plus 3 pixels of padding.
        return (int) this.options.getSliderHeight() + 3;
    }

    /**
     * Length along the sliders: gap*(n-1) + offsetX + offsetY*(n-1) + 6. For example, with 5
     * pages, gap 4, offsetX 16 and offsetY 8 this gives 16+16+32+6 = 70. A pageSize of 0 makes the
     * gap count -1.
     */
    public final int computeHeight() {
        IndicatorOptions options = this.options;
        int count = options.pageSize;
        float gap = options.sliderGap;
        float gaps = count - 1;
        float space = gap*gaps+this.offsetX;
        return (int) (space+this.offsetY*gaps) + 6;
    }

    public final class Size {
        public int width;
        public int height;
    }
}
