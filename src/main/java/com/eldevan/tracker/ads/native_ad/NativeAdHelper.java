package com.eldevan.tracker.ads.native_ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.eldevan.tracker.R;
import com.eldevan.tracker.ads.LoadNativeAdKt;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import kotlin.Unit;

/**
 * Draws one native ad into nativeContentView, using the layout of its NativeAdConfig, while
 * shimmerLayoutView stands in for it during a load. The ad comes either from a preload
 * (showLoadedNativeAd) or from this helper's own request (requestAd). When there is no ad the
 * container is hidden, so the screen keeps no empty slot.
 *
 * The views are public fields with setters and no getters: Kotlin callers write both
 * helper.setTAG(..) and helper.TAG = ...
 */
public class NativeAdHelper {
    public String TAG = "NativeAdHelper";
    public ShimmerFrameLayout shimmerLayoutView;
    public FrameLayout nativeContentView;

    private final Activity activity;
    private final LifecycleOwner lifecycleOwner;
    private final NativeAdConfig config;
    /** The ad requestAd loaded; it belongs to this helper and is destroyed with the owner. */
    private NativeAd requestedAd;

    public NativeAdHelper(Activity activity, LifecycleOwner lifecycleOwner, NativeAdConfig config) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.config = config;
        lifecycleOwner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && requestedAd != null) {
                requestedAd.destroy();
                requestedAd = null;
            }
        });
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    public void setShimmerLayoutView(ShimmerFrameLayout shimmerLayoutView) {
        this.shimmerLayoutView = shimmerLayoutView;
    }

    public void setNativeContentView(FrameLayout nativeContentView) {
        this.nativeContentView = nativeContentView;
    }

    /**
     * Loads an ad of the configured unit and shows it. The shimmer runs until the load answers;
     * a failed load, or a config with shouldUseAdMobAd off, hides the container.
     */
    public void requestAd() {
        if (!config.getShouldUseAdMobAd()) {
            hideAdSlot();
            return;
        }
        nativeContentView.setVisibility(View.VISIBLE);
        if (shimmerLayoutView != null) {
            shimmerLayoutView.setVisibility(View.VISIBLE);
            shimmerLayoutView.startShimmer();
        }
        LoadNativeAdKt.loadNativeAD(activity, config.getAdUnitId(), nativeAd -> {
            if (lifecycleOwner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                // The screen is gone; nobody will show or destroy this ad later.
                if (nativeAd != null) nativeAd.destroy();
            } else if (nativeAd != null) {
                if (requestedAd != null) requestedAd.destroy();
                requestedAd = nativeAd;
                showLoadedNativeAd(nativeAd);
            } else {
                Log.d(TAG, "requestAd: no native ad for " + config.getAdUnitId());
                hideAdSlot();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Shows an ad loaded elsewhere (the AppController preload slots). A null ad hides the
     * container.
     */
    public void showLoadedNativeAd(@Nullable NativeAd nativeAd) {
        if (nativeAd == null) {
            hideAdSlot();
            return;
        }
        NativeAdView adView = new NativeAdView(activity);
        View content = activity.getLayoutInflater().inflate(config.getLayoutId(), adView, false);
        adView.addView(content);

        TextView headline = content.findViewById(R.id.ad_headline);
        headline.setText(nativeAd.getHeadline());
        adView.setHeadlineView(headline);

        TextView body = content.findViewById(R.id.ad_body);
        showText(body, nativeAd.getBody());
        adView.setBodyView(body);

        TextView callToAction = content.findViewById(R.id.ad_call_to_action);
        showText(callToAction, nativeAd.getCallToAction());
        adView.setCallToActionView(callToAction);

        ImageView icon = content.findViewById(R.id.ad_app_icon);
        if (nativeAd.getIcon() != null) {
            icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        adView.setIconView(icon);

        // Only the layouts with media have this slot.
        FrameLayout mediaSlot = content.findViewById(R.id.ad_media);
        if (mediaSlot != null) {
            MediaView mediaView = new MediaView(activity);
            mediaSlot.addView(mediaView);
            // setNativeAd fills the registered MediaView with the ad's media.
            adView.setMediaView(mediaView);
        }

        adView.setNativeAd(nativeAd);

        nativeContentView.removeAllViews();
        nativeContentView.addView(adView);
        nativeContentView.setVisibility(View.VISIBLE);
        stopShimmer();
    }

    private static void showText(TextView view, @Nullable String text) {
        if (text == null) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setText(text);
            view.setVisibility(View.VISIBLE);
        }
    }

    private void stopShimmer() {
        if (shimmerLayoutView != null) {
            shimmerLayoutView.stopShimmer();
            shimmerLayoutView.setVisibility(View.GONE);
        }
    }

    private void hideAdSlot() {
        stopShimmer();
        if (nativeContentView != null) {
            nativeContentView.setVisibility(View.GONE);
        }
    }
}
