/*
 * An image view that, after its normal drawing, paints an inner bitmap and then a mask bitmap on
 * top of it, both scaled into bounds. Callers set the public bounds and innerBitmap fields
 * directly and pass the mask through setBitmap, which also redraws; nothing extra is drawn until a
 * mask is set.
 */
package com.eldevan.tracker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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

public class SelectInnerView extends androidx.appcompat.widget.AppCompatImageView {

    public Paint maskPaint;
    public Paint innerPaint;

    public Bitmap bitmap;
    public Bitmap innerBitmap;

    public RectF bounds;

    public SelectInnerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
        // A software layer makes the SRC_IN mode blend against the pixels this view has already
        // drawn.
        setLayerType(View.LAYER_TYPE_SOFTWARE,null);
        innerPaint = new Paint();
        innerPaint.setFilterBitmap(true);
        innerPaint.setAntiAlias(true);

        maskPaint = new Paint();
        maskPaint.setFilterBitmap(true);
        maskPaint.setAntiAlias(true);
        // SRC_IN draws the mask only where pixels already exist beneath it; the paint colour tints
        // it only if the mask is an alpha-only bitmap.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if(bitmap != null){
            canvas.drawBitmap(innerBitmap,null,bounds,innerPaint);
            canvas.drawBitmap(bitmap,null,bounds,maskPaint);
        }
    }

    public void setColor(@ColorInt int color) {
        maskPaint.setColor(color);
    }

    public void setBitmap(Bitmap marker) {
        this.bitmap = marker;
        invalidate();
    }
}
