/*
 * Forwards draw and measure to one concrete Drawer that createDrawer picks from the options'
 * indicator style; calling createDrawer again switches the drawer.
 */
package view.indicator;

import android.graphics.Canvas;

import config.IndicatorOptions;
import kotlin.jvm.internal.Intrinsics;

public final class DrawerProxy implements Drawer {

    public Drawer drawer;

    public DrawerProxy(IndicatorOptions indicatorOptions) {
        Intrinsics.checkParameterIsNotNull(indicatorOptions, "indicatorOptions");
        createDrawer(indicatorOptions);
    }

    @Override
    public void draw(Canvas canvas) {
        // The constructor always sets the drawer, so this branch is reached only if the public
        // field was later set to null.
        if (drawer != null) {
            drawer.draw(canvas);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mIDrawer");
            throw null;
        }
    }

    @Override
    public BaseIndicatorDrawer.Size measure(int widthMeasureSpec, int heightMeasureSpec) {
        if (drawer != null) {
            return drawer.measure(widthMeasureSpec, heightMeasureSpec);
        }
        Intrinsics.throwUninitializedPropertyAccessException("mIDrawer");
        throw null;
    }

    // Style 2 uses rectangles, style 4 rounded rectangles, anything else the default drawer
    public final void createDrawer(IndicatorOptions indicatorOptions) {
        int style = indicatorOptions.indicatorStyle;
        // Style 3, for example, falls through to an IndicatorDrawer built with mode 0, while both
        // ShapeDrawer choices pass 1 to IndicatorDrawer.
        this.drawer = style != 2
                ? style != 4 ? new IndicatorDrawer(indicatorOptions, 0) : new ShapeDrawer(indicatorOptions, 1)
                : new ShapeDrawer(indicatorOptions, 0);
    }
}
