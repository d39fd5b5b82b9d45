/*
 * An image view that, while selected, draws a bitmap into bounds and then floods the colour paint
 * over the whole canvas with SRC_IN, so the colour covers only pixels already drawn and shows
 * nowhere else. setImageAndBounds sets the drawing rectangle from a width and height and stores
 * the bitmap; neither it nor setSelect triggers a redraw, while setColor does.
 */
package com.eldevan.tracker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class SelectOuterView extends androidx.appcompat.widget.AppCompatImageView {
    public Paint imagePaint;
    public Paint colorPaint;

    public Bitmap bitmap;
    public boolean selected = false;

    public RectF bounds;
    public SelectOuterView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // A software layer makes the SRC_IN flood blend against this view's own pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        imagePaint = new Paint();
        imagePaint.setFilterBitmap(true);
        imagePaint.setAntiAlias(true);

        colorPaint = new Paint();
        colorPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        colorPaint.setAntiAlias(true);
        colorPaint.setFilterBitmap(true);
        // White until setColor is called.
        colorPaint.setColor(Color.WHITE);
    }

    public void setImageAndBounds(int width, int height, Bitmap marker){
        bounds = new RectF(0,0,width,height);
        this.bitmap = marker;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if(selected){
            // Drawn first so the following colour flood has opaque pixels to take its shape from.
            canvas.drawBitmap(bitmap,null,bounds,imagePaint);
            canvas.drawPaint(colorPaint);
        }
    }

    public void setColor(@ColorInt int color) {
        colorPaint.setColor(color);
        invalidate();
    }

    public void setSelect(boolean select) {
        selected = select;
    }
}
