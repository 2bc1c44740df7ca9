/*
 * Draws one slider per page with the paint, maxWidth and minWidth of its base class: kind 0 places
 * circles at a fixed step, kind 1 lays bars side by side.
 */
package view.indicator;

import android.graphics.Canvas;
import android.graphics.RectF;

import config.IndicatorOptions;

/**
 * Kind 0 draws a circle per page, kind 1 a bar per page through drawRoundedShape, which
 * ShapeDrawer fills in. The current page is drawn at the checked width and colour.
 */
public class IndicatorDrawer extends BaseIndicatorDrawer {
    public final int kind;
    public final RectF rect = new RectF();

    public IndicatorDrawer(IndicatorOptions indicatorOptions, int kind) {
        super(indicatorOptions);
        this.kind = kind;
    }

    @Override
    public int computeWidth() {
        // Circles are as thick as the widest one, plus 6 pixels of padding.
        return kind == 0 ? (int) this.maxWidth + 6 : super.computeWidth();
    }

    @Override
    public void draw(Canvas canvas) {
        // A single page gets no indicator at all.
        if (options.pageSize <= 1) {
            return;
        }
        float height = options.getSliderHeight();
        float left = 0f;
        for (int i = 0; i < options.pageSize; i++) {
            boolean checked = i == options.currentPosition;
            this.paint.setColor(checked ? options.checkedSliderColor : options.normalSliderColor);
            if (kind == 0) {
                float radius = (checked ? options.checkedSliderWidth : options.normalSliderWidth) / 2;
                // Centres are minWidth plus gap apart from half maxWidth: with maxWidth 20,
                // minWidth 10 and gap 5, x is 10, 25, 40 and y is 13.
                canvas.drawCircle(this.maxWidth / 2 + (this.minWidth + options.sliderGap) * i,
                        this.maxWidth / 2 + 3, radius, this.paint);
            } else {
                float width = checked ? this.maxWidth : this.minWidth;
                rect.set(left, 0f, left + width, height);
                drawRoundedShape(canvas, height, height);
                // With minWidth 10, maxWidth 30, gap 4 and page 1 checked, bars span 0 to 10, 14
                // to 44 and 48 to 58.
                left += width + options.sliderGap;
            }
        }
    }

    public void drawRoundedShape(Canvas canvas, float rx, float ry) {
        drawRectShape(canvas);
    }

    public void drawRectShape(Canvas canvas) {
    }
}
