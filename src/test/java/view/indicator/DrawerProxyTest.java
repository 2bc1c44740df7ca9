/*
 * Tests DrawerProxy, which chooses how to measure and draw an indicator from indicatorStyle and
 * orientation. The drawing goes to a Canvas subclass that records each circle, rectangle and
 * rounded rectangle as text. options fixes page 1 as checked, slider widths of 8 and 16, a gap of
 * 4 and two colours, so only style, orientation and page count vary.
 */
package view.indicator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import config.IndicatorOptions;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class DrawerProxyTest {
    /**
     * Expected strings compare colours through Integer.toHexString, so these appear as ff888888
     * and ffff0000.
     */
    static final int NORMAL = 0xff888888;
    static final int CHECKED = 0xffff0000;

    /** Writes down each shape drawn as "kind x y colour". */
    static final class RecordingCanvas extends Canvas {
        final List<String> shapes = new ArrayList<>();

        @Override
        public void drawCircle(float cx, float cy, float radius, Paint paint) {
            shapes.add("circle " + cx + " " + cy + " r" + radius + " " + Integer.toHexString(paint.getColor()));
        }

        @Override
        public void drawRect(RectF rect, Paint paint) {
            // Only left, right and bottom are recorded; with a top of 0 the bottom equals the
            // height.
            shapes.add("rect " + rect.left + "-" + rect.right + " h" + rect.bottom + " " + Integer.toHexString(paint.getColor()));
        }

        @Override
        public void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
            shapes.add("round " + rect.left + "-" + rect.right + " r" + rx + " " + Integer.toHexString(paint.getColor()));
        }
    }

    static IndicatorOptions options(int style, int orientation, int pageSize) {
        IndicatorOptions options = new IndicatorOptions();
        options.indicatorStyle = style;
        options.orientation = orientation;
        options.pageSize = pageSize;
        options.currentPosition = 1;
        options.normalSliderWidth = 8;
        options.checkedSliderWidth = 16;
        options.sliderGap = 4;
        options.normalSliderColor = NORMAL;
        options.checkedSliderColor = CHECKED;
        return options;
    }

    /** Measures first, as the view does before it draws. */
    static List<String> draw(DrawerProxy proxy) {
        proxy.measure(0, 0);
        RecordingCanvas canvas = new RecordingCanvas();
        proxy.draw(canvas);
        return canvas.shapes;
    }

    @Test
    public void proxyMeasuresAndDrawsByStyle() {
        DrawerProxy circles = new DrawerProxy(options(0, 0, 3));
        // Style 0 is horizontal circles over 3 pages.
        BaseIndicatorDrawer.Size size = circles.measure(0, 0);
        // length 2*4 + 16 + 2*8 + 6, thickness 16 + 6
        assertEquals(46, size.width);
        assertEquals(22, size.height);
        // The centres sit 12 apart at half the 22 height, each radius half its slider width: 4
        // normal, and 8 for the checked page 1.
        assertEquals(List.of("circle 8.0 11.0 r4.0 ff888888", "circle 20.0 11.0 r8.0 ffff0000",
                "circle 32.0 11.0 r4.0 ff888888"), draw(circles));

        // Style 2 draws rectangles 8, 16 and 8 wide with gaps of 4 (0-8, 12-28, 32-40), each 4
        // high.
        assertEquals(List.of("rect 0.0-8.0 h4.0 ff888888", "rect 12.0-28.0 h4.0 ffff0000",
                "rect 32.0-40.0 h4.0 ff888888"), draw(new DrawerProxy(options(2, 0, 3))));
        // Style 4 draws rounded rectangles with corner radius 4, one per page, so two pages give
        // two shapes.
        assertEquals(List.of("round 0.0-8.0 r4.0 ff888888", "round 12.0-28.0 r4.0 ffff0000"),
                draw(new DrawerProxy(options(4, 0, 2))));
    }

    @Test
    public void verticalSwapsTheSidesAndOnePageDrawsNothing() {
        IndicatorOptions options = options(2, 1, 3);
        // sliderHeight 5 gives a thickness of 8, which becomes the width once vertical, while the
        // length of 46 becomes the height.
        options.sliderHeight = 5;
        BaseIndicatorDrawer.Size size = new DrawerProxy(options).measure(0, 0);
        // thickness: slider height + 3; length as above
        assertEquals(8, size.width);
        assertEquals(46, size.height);
        // A single page draws nothing at all.
        assertEquals(List.of(), draw(new DrawerProxy(options(0, 0, 1))));
    }
}
