/*
 * Contract for indicator drawers: measure returns the size to use, draw paints onto the canvas.
 */
package view.indicator;

import android.graphics.Canvas;

public interface Drawer {
    void draw(Canvas canvas);

    BaseIndicatorDrawer.Size measure(int widthMeasureSpec, int heightMeasureSpec);
}
