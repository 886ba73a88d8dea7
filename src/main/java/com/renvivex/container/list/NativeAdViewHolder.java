/*
 * Takes the layout of one native ad row and registers its asset subviews with the
 * UnifiedNativeAdView. An adapter can then fetch that view through getAdView and have the ads SDK
 * fill in the headline, body, media, icon, advertiser and call-to-action. Fonts are applied once
 * at construction.
 */
package com.renvivex.container.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class NativeAdViewHolder extends RecyclerView.ViewHolder {

    private UnifiedNativeAdView adView;

    public UnifiedNativeAdView getAdView() {
        return adView;
    }

    /**
     * Package-private, so only classes in this package create it, and the row layout must contain
     * every id looked up here.
     */
    NativeAdViewHolder(View view) {
        super(view);
        adView = view.findViewById(R.id.ad_view);

        // Set the media view.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setIconView(adView.findViewById(R.id.ad_icon));

        // Each listed id must be a TextView in the layout, or construction
        // throws ClassCastException.
        MApp.getMAppContext().setBoldFontToView(adView.findViewById(R.id.ad_headline));
        // The attribution view gets the normal font but is not registered as an ad asset view.
        MApp.getMAppContext().setNormalFontToView(adView.findViewById(R.id.ad_body),
                adView.findViewById(R.id.ad_call_to_action),
                adView.findViewById(R.id.ad_advertiser),
                adView.findViewById(R.id.ad_attribution));
    }
}
