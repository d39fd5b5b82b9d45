/*
 * Draws the normal ImageView content clipped to the alpha of the inner-shape mipmap. Each onDraw
 * scales the mask to the view size and renders the image into an offscreen ARGB bitmap. It then
 * keeps only the pixels the mask covers and copies the result to the screen canvas.
 */
package com.eldevan.tracker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.eldevan.tracker.R;

public class AvatarShapeImageView extends AppCompatImageView {

    public Bitmap shapeMask;
    public Paint maskPaint;

    public AvatarShapeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapeMask = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_head_portrait_inner_shape);
        maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setColor(Color.GREEN);
        // DST_IN keeps already-drawn pixels only where the source, here the mask shader set in
        // onDraw, has alpha. With a shader set, the paint's green colour does not tint the result.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // Both bitmaps are allocated on every frame and recycled at the end. A zero width or
        // height makes these bitmap calls throw, so drawing relies on the view already having a
        // size.
        Bitmap scaledShapeMask = Bitmap.createScaledBitmap(shapeMask, width, height, true);
        Bitmap resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(resultBitmap);
        // Drawing into the temporary canvas instead of the real one lets DST_IN act only on the
        // image, not on whatever lies behind the view.
        super.onDraw(tempCanvas);
        maskPaint.setShader(new BitmapShader(scaledShapeMask, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        tempCanvas.drawRect(0, 0, width, height, maskPaint);
        canvas.drawBitmap(resultBitmap, 0, 0, null);
        resultBitmap.recycle();
        scaledShapeMask.recycle();
    }
}
