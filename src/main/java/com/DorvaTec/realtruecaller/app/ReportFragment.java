/*
 * A report screen with a button that opens a share chooser for a plain-text email with a fixed
 * recipient and subject, plus ads from two libraries. On view creation it loads a Facebook
 * Audience Network interstitial whose listener is this fragment. onAdLoaded shows that
 * interstitial, and onError falls back to a Google Mobile Ads interstitial that shows itself once
 * loaded. It also loads a native ad whose views are inflated into a container in the host
 * activity's layout, not into this fragment's own view.
 */
package com.DorvaTec.realtruecaller.app;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.DorvaTec.realtruecaller.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ReportFragment extends Fragment implements InterstitialAdListener {

    private  com.facebook.ads.InterstitialAd interstitialAd_fb;
    private InterstitialAd interstitialAd;
    /**
     * These placement IDs are passed to the Audience Network constructors for the interstitial and
     * the native ad.
     */
    public static final String interstitialIDFB="YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
    public static final String bannerIDFB="YOUR_FB_NATIVE_PLACEMENT_ID";

    private AdChoicesView adChoicesView;
    private AdView adViewFB;
    /**
     * The fragment itself is the listener, so onAdLoaded and onError below receive this ad's
     * callbacks.
     */
    private void loadInterstitialAdFB() {
        interstitialAd_fb = new com.facebook.ads.InterstitialAd(getActivity(), interstitialIDFB);
        interstitialAd_fb.setAdListener(this);
        interstitialAd_fb.loadAd();
    }
    Button mail;

    private NativeAd nativeAd;
    private RelativeLayout nativeAdContainer;
    private LinearLayout adView;


    public ReportFragment(){
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report, container, false);

        mail=(Button)rootView.findViewById(R.id.mail);


        // The ads are requested before the view is returned. The native ad's layout goes into
        // the activity's wel_native1 container once loading finishes.
        loadInterstitialAdFB();
        showNativeAd();
        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception from building or starting the chooser is swallowed, so the click
                // then does nothing.
                try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
                intent.putExtra(Intent.EXTRA_SUBJECT, "RealTrueCaller Problem");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "Send Via"));
                }catch(Exception e){}
            }

        });

        return rootView;
    }

    private void showNativeAd() {
        //native ad
        // A new view gets its own ad choices icon.
        adChoicesView = null;
        // Each call replaces the nativeAd field, so the ad != nativeAd test in onAdLoaded drops
        // callbacks from an earlier request. The getActivity() test skips inflation once the
        // fragment is detached, because inflateAd needs the activity.
        nativeAd = new NativeAd(getActivity(), bannerIDFB);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                if (ad != nativeAd || getActivity() == null) {
                    return;
                }
                // Inflate Native Ad into Container
                inflateAd(nativeAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
        });
        // Request an ad
        nativeAd.loadAd();

    }


    private void inflateAd(NativeAd nativeAd) {
        // The container is looked up in the activity's view tree, not in rootView, so the
        // activity's current layout must include wel_native1 for addView to work.
        nativeAdContainer =(RelativeLayout) getActivity().findViewById(R.id.wel_native1);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        adView = (LinearLayout) inflater.inflate(R.layout.customimg1, nativeAdContainer, false);
        // addView appends without removing anything, so every loaded ad adds another view to the
        // container.
        nativeAdContainer.addView(adView);

        ImageView nativeAdIcon = (ImageView)adView. findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView)adView. findViewById(R.id.native_ad_title);
        TextView nativeAdBody = (TextView)adView. findViewById(R.id.native_ad_body);
        MediaView nativeAdMedia = (MediaView)adView. findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView)adView. findViewById(R.id.native_ad_social_context);

        Button nativeAdCallToAction = (Button)adView. findViewById(R.id.native_ad_call_to_action);
        //set the data in the views
        nativeAdSocialContext. setText(nativeAd.getAdSocialContext());
        nativeAdCallToAction. setText(nativeAd.getAdCallToAction());
        nativeAdTitle. setText(nativeAd.getAdTitle());
        nativeAdBody. setText(nativeAd.getAdBody());
        NativeAd.Image adIcon = nativeAd.getAdIcon();
        NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

        nativeAd.getAdCoverImage();
        nativeAdMedia. setNativeAd(nativeAd);

        // Add the Ad Choices icon
        if(adChoicesView==null) {
            // showNativeAd resets adChoicesView to null, so each new ad gets one choices icon,
            // inserted at index 0 to place it first in the ad layout.
            adChoicesView = new AdChoicesView(getActivity(), nativeAd, true);
            adView.addView(adChoicesView, 0);
        }

        // The whole inflated layout is registered, not only the call-to-action button, so taps
        // anywhere on it are handled as interactions with the ad.
        nativeAd.registerViewForInteraction(adView);

    }


    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }

    @Override
    public void onInterstitialDismissed(Ad ad) {

    }

    /**
     * The Audience Network interstitial failed, so this falls back to a Google Mobile Ads
     * interstitial. The early return stops the fallback when the fragment is detached, since the
     * ad needs the activity as its context.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        if (getActivity() == null)
            return;

        //ad
        interstitialAd = new InterstitialAd(
                getActivity());
        // set the ad unit ID
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }
        });
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The Audience Network interstitial is shown as soon as it finishes loading.
        interstitialAd_fb.show();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
