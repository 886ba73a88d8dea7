package com.renvivex.container.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvivex.MApp;
import com.renvivex.R;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Only registers the asset views with the UnifiedNativeAdView and sets their fonts; no ad content
 * is bound here.
 */
public class NativeAdViewHolder extends RecyclerView.ViewHolder {

    private UnifiedNativeAdView adView;

    public UnifiedNativeAdView getAdView() {
        return adView;
    }

    NativeAdViewHolder(View view) {
        super(view);
        adView = (UnifiedNativeAdView) view.findViewById(R.id.ad_view);

        // Set the media view.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        adView.setIconView(adView.findViewById(R.id.ad_icon));

        // These casts require each listed id to be a TextView in the layout, or construction
        // throws ClassCastException.
        MApp.getMAppContext().setBoldFontToView((TextView)adView.findViewById(R.id.ad_headline));
        // ad_attribution gets the font but is not registered as an ad asset view.
        MApp.getMAppContext().setNormalFontToView((TextView)adView.findViewById(R.id.ad_body),
                (TextView)adView.findViewById(R.id.ad_call_to_action),
                (TextView)adView.findViewById(R.id.ad_advertiser),
                (TextView)adView.findViewById(R.id.ad_attribution));
    }
}
