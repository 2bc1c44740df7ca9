package view.indicator;

import android.graphics.Canvas;

import config.IndicatorOptions;

public final class DrawerProxy implements Drawer {

    public Drawer drawer;

    /**
     * The drawer is always set here, so the null branches are reached only if the public field is
     * later cleared.
     */
    public DrawerProxy(IndicatorOptions indicatorOptions) {
        z2.b_2.k(indicatorOptions, "indicatorOptions");
        createDrawer(indicatorOptions);
    }

    @Override
    public void draw(Canvas canvas) {
        Drawer iDrawer = this.drawer;
        if (iDrawer != null) {
            iDrawer.draw(canvas);
        } else {
            z2.b_2.r("mIDrawer");
            throw null;
        }
    }

    @Override
    public BaseIndicatorDrawer.Size measure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawer iDrawer = this.drawer;
        if (iDrawer != null) {
            return iDrawer.measure(widthMeasureSpec, heightMeasureSpec);
        }
        z2.b_2.r("mIDrawer");
        throw null;
    }

    // Style 2 uses rectangles, style 4 rounded rectangles, anything else the default drawer
    public final void createDrawer(IndicatorOptions indicatorOptions) {
        int style = indicatorOptions.indicatorStyle;
        this.drawer = style != 2
                ? style != 4 ? new IndicatorDrawer(indicatorOptions, 0) : new ShapeDrawer(indicatorOptions, 1)
                : new ShapeDrawer(indicatorOptions, 0);
    }
}
