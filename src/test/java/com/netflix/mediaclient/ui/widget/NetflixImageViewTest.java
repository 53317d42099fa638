/*
 * Tests NetflixImageView's measuring by aspect ratio and the placing of a DrawableLayer inside its
 * bounds by gravity.
 */
package com.netflix.mediaclient.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetflixImageViewTest {
    private final NetflixImageView view = new NetflixImageView(RuntimeEnvironment.getApplication());

    @Test
    public void measuresHeightFromWidthAndAspectRatio() {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setPadding(0, 5, 0, 5);
        view.setAspectRatio(16f / 9f);
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(1000, view.getMeasuredWidth());
        // 1000 / (16/9) = 562.5; the fraction is dropped to 562, and the 5 + 5 padding brings it
        // to 572.
        assertEquals(572, view.getMeasuredHeight());
    }

    @Test
    public void drawsLayerDrawableAtItsGravity() {
        DrawableLayer layer = new DrawableLayer(view, true);
        ShapeDrawable dot = new ShapeDrawable();
        dot.setIntrinsicWidth(10);
        dot.setIntrinsicHeight(10);
        layer.setDrawable(dot);
        layer.setGravity(Gravity.CENTER);
        view.addLayer(layer);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 60);
        view.draw(new Canvas(Bitmap.createBitmap(100, 60, Bitmap.Config.ARGB_8888)));
        // Centering the 10x10 drawable in 100x60 puts it at (100-10)/2 = 45 and (60-10)/2 = 25, so
        // its bounds are 45,25 to 55,35.
        assertEquals(new Rect(45, 25, 55, 35), dot.getBounds());
        // verifyDrawable true means the view accepts the layer's drawable as its own, so the
        // drawable's invalidations redraw it.
        assertTrue(view.verifyDrawable(dot));
    }
}
