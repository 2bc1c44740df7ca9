/*
 * Draws indicator sliders as plain or rounded rectangles in the inherited rect with the inherited
 * paint, choosing by shapeType.
 */
package view.indicator;

import android.graphics.Canvas;

import config.IndicatorOptions;
import kotlin.jvm.internal.Intrinsics;

public final class ShapeDrawer extends IndicatorDrawer {

    // 0 draws plain rectangles, 1 rounded rectangles
    public final int shapeType;

    public ShapeDrawer(IndicatorOptions indicatorOptions, int shapeType) {
        // Always passes 1 to IndicatorDrawer, whatever the shape type.
        super(indicatorOptions, 1);
        this.shapeType = shapeType;
    }

    @Override
    public void drawRoundedShape(Canvas canvas, float rx, float ry) {
        switch (this.shapeType) {
            case 1:
                Intrinsics.checkParameterIsNotNull(canvas, "canvas");
                canvas.drawRoundRect(this.rect, rx, ry, this.paint);
                break;
            default:
                Intrinsics.checkParameterIsNotNull(canvas, "canvas");
                // Types other than 1 fall back to drawRectShape, ignoring rx and ry; it draws only
                // for type 0, so any other value draws nothing.
                drawRectShape(canvas);
                break;
        }
    }

    @Override
    public void drawRectShape(Canvas canvas) {
        switch (this.shapeType) {
            case 0:
                canvas.drawRect(this.rect, this.paint);
                break;
            default:
                break;
        }
    }
}
