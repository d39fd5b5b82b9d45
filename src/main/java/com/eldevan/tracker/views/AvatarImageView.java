/*
 * Shows an avatar as two stacked child layers that are rebuilt on every setBitmap call. loadBitmap
 * decodes the inner-shape mipmap and passes it, with this view's current width and height, to a
 * SelectOuterView. That layer is tinted with ringColor and marked selected. A SelectInnerView
 * shares the outer layer's bounds, is tinted red and receives the caller's bitmap. ringColor is
 * read during that rebuild, so setRingColor has to be called before setBitmap to take effect.
 */
package com.eldevan.tracker.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.eldevan.tracker.R;
import com.eldevan.tracker.util.SelectInnerView;
import com.eldevan.tracker.util.SelectOuterView;

public class AvatarImageView extends FrameLayout {

    public static final int NONE = 0;
    public int defaultBitmapResId;

    public Bitmap bitmap;
    public SelectInnerView innerView;
    public SelectOuterView outerView;
    public String imageUrl;
    public int ringColor;
    public int whiteRingWidth;

    public OnLoadImageListener onLoadImageListener;

    public AvatarImageView(Context context, AttributeSet attrs) {
        // NONE is passed as the default style attribute, so no theme default style is looked up.
        super(context, attrs, NONE);
        defaultBitmapResId = R.drawable.no_avatar;
        // The ring colour defaults to white until setRingColor changes it.
        ringColor = Color.parseColor("#FFFFFF");
    }

    public final void loadBitmap(Bitmap bitmap) {
        Bitmap innerShape = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_head_portrait_inner_shape);
        BitmapFactory.decodeResource(getResources(), R.mipmap.icon_head_portrait_inner_shape);
        Bitmap roundedCornerBitmap = innerShape;

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("loadBitmap: ====>");
        stringBuilder.append(roundedCornerBitmap);

        // New layers are created on every call. If this runs before layout, getWidth and getHeight
        // are 0 and the layers are given a 0 by 0 size.
        outerView = new SelectOuterView(getContext(), null);
        innerView = new SelectInnerView(getContext(), null);
        // Both layers draw the inner shape over this view's current size.
        outerView.setImageAndBounds(getWidth(), getHeight(), roundedCornerBitmap);
        innerView.innerBitmap = roundedCornerBitmap;
        // The inner layer reuses whatever bounds the outer layer holds after setImageAndBounds, so
        // both layers draw over the same area.
        innerView.bounds = outerView.bounds;
        outerView.setColor(ringColor);
        outerView.setSelect(true);
        innerView.setColor(Color.parseColor("#FF0000"));
        innerView.setBitmap(bitmap);

        // -1 is MATCH_PARENT, so both layers fill this view.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        // Clearing first keeps repeated setBitmap calls from stacking extra layers. The inner
        // layer is added last, so it draws above the outer ring.
        removeAllViews();
        addView(outerView, layoutParams);
        addView(innerView, layoutParams);
    }

    public void setBitmap(Bitmap bitmap) {
        // The bitmap is kept in a field, and the layers are rebuilt right away with it.
        this.bitmap = bitmap;
        loadBitmap(bitmap);
    }

    public void setDefaultBitmap(int defaultBitmapResId) {
        this.defaultBitmapResId = defaultBitmapResId;
    }

    public void setOnLoadImageListener(OnLoadImageListener onLoadImageListener) {
        this.onLoadImageListener = onLoadImageListener;
    }

    public void setRingColor(int ringColor) {
        this.ringColor = ringColor;
    }

    public void setWhiteRingWidth(int whiteRingWidth) {
        this.whiteRingWidth = whiteRingWidth;
    }

    public interface OnLoadImageListener {
        void onComplete();
    }
}
