package com.DorvaTec.realtruecaller.app;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

/**
 * Settings screen that turns the incoming and outgoing call receivers on or off. It also loads a
 * native ad and an interstitial; when the Facebook interstitial fails, this class falls back to
 * AdMob.
 */
public class CallerinFragment extends Fragment implements InterstitialAdListener {
	Spinner sp;
	public static String c1state;
	public static String c2state;
	public static int info_pos;

	String [] mapItems = {"TOP","CENTER","BOTTOM"};
	CheckBox incoming,outgoing;
	private NativeAd nativeAd ;
	 /*--here declare ui variable and for intersteil */

	private InterstitialAd interstitialAd;
	public static final String interstitialIDFB = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
	private com.facebook.ads.InterstitialAd interstitialAd_fb;

	/* -- below variable is used to add native-ad */

	private RelativeLayout nativeAdContainer;
	private LinearLayout adView;
	private AdChoicesView adChoicesView;
	/* -- for banner ad */
	private AdView adViewFB;
	TextView textViewDetectState;

	/* for intersteril function */
	private  void loadInterstitialAdFB(){
		// The fragment itself is the listener, so onAdLoaded and onError below receive this
		// interstitial's callbacks.
		interstitialAd_fb = new com.facebook.ads.InterstitialAd(getActivity(), interstitialIDFB);
		interstitialAd_fb.setAdListener(this);
		interstitialAd_fb.loadAd();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_callerinfo, container,
				false);


		// Captured as final so that both checkbox listeners can toggle receiver components long
		// after onCreateView returns.
		final PackageManager pm = getActivity().getPackageManager();
		/*-- to load intersterial */
		loadInterstitialAdFB();
		/*--- to show native ad */
		showNativeAd();
	    incoming=(CheckBox)rootView.findViewById(R.id.incoming);
	    outgoing=(CheckBox)rootView.findViewById(R.id.outgoing);
        textViewDetectState = (TextView) rootView.findViewById(R.id.textViewDetectState);
		// The boxes show whether the receivers are switched on, before their listeners are set.
		incoming.setChecked(pm.getComponentEnabledSetting(new ComponentName(getActivity(), IncomigReeciver.class)) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
		outgoing.setChecked(pm.getComponentEnabledSetting(new ComponentName(getActivity(), OutgoingCallReceiver.class)) != PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
		textViewDetectState.setText(getResources().getString(R.string.select));
	    incoming.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(isChecked==true){
					// Enabling the receiver in the manifest is what switches incoming-call
					// handling on; the setting survives app restarts.
					ComponentName rc = new ComponentName(getActivity(),IncomigReeciver.class);
					// DONT_KILL_APP keeps the running process alive while the component state
					// changes.
					pm.setComponentEnabledSetting(rc, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}
				else{
				

					// Disabling the component stops the receiver from getting broadcasts until it
					// is enabled again.
					ComponentName rc=new ComponentName(getActivity(),IncomigReeciver.class);
					pm.setComponentEnabledSetting(rc,PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				
				}
			}
		});

	    /*
	     * Handling ONCLICK event for outgoing Checkbox
	     */
	    outgoing.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
				if(isChecked==true)
				{
					// The outgoing receiver is enabled and disabled the same way as the incoming
					// one.
					ComponentName rc=new ComponentName(getActivity(),OutgoingCallReceiver.class);
					pm.setComponentEnabledSetting(rc,PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
				}
				else
				{
				
					ComponentName rc=new ComponentName(getActivity(),OutgoingCallReceiver.class);
					pm.setComponentEnabledSetting(rc,PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
				}

			}
		});

		return rootView;
	}

	/*-- here it is used to show native ad and set indentify */
	private void showNativeAd() {
		// A new view gets its own ad choices icon.
		adChoicesView = null;
		nativeAd = new NativeAd(getActivity(), "YOUR_FB_NATIVE_PLACEMENT_ID");
		nativeAd.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {
				// Ad failed to load.
			}

			@Override
			public void onAdLoaded(Ad ad) {
				// Ad is loaded and ready to be displayed!
				// Ignore ads other than the current one, and ads that load after the screen is left
				if (ad != nativeAd || getActivity() == null) {
					// Stale callbacks from an earlier ad object are dropped, so only the newest ad
					// fills the layout.
					return;
				}
				// Create native UI using the ad metadata.
				nativeAdContainer = (RelativeLayout) getActivity().findViewById(R.id.wel_native);
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				// Add the ad view to your activity layout
				adView = (LinearLayout) inflater.inflate(R.layout.customimg, nativeAdContainer, false);
				nativeAdContainer.addView(adView);
				// Look up the ad views
				ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
				TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
				TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
				MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
				TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
				Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);
				// Set the Text.
				nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
				nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
				nativeAdTitle.setText(nativeAd.getAdTitle());
				nativeAdBody.setText(nativeAd.getAdBody());

				// Download and display the ad icon.
				NativeAd.Image adIcon = nativeAd.getAdIcon();
				NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

				// Download and display the cover image.
				nativeAd.getAdCoverImage();
				nativeAdMedia.setNativeAd(nativeAd);

				// Add adChoices icon
				if (adChoicesView == null) {
					adChoicesView = new AdChoicesView(getActivity(), nativeAd, true);
					adView.addView(adChoicesView, 0);
				}

				// Register the Title and Icon views for the SDK to use as
				// clickable areas.
				nativeAd.registerViewForInteraction(adView);
			}

			@Override
			public void onAdClicked(Ad ad) {
				// Ad clicked callback

			}

		});
		// Request an ad
		nativeAd.loadAd();
	}
	/* Facebook interstitial callbacks */
	@Override
	public void onInterstitialDisplayed(Ad ad) {

	}

	@Override
	public void onInterstitialDismissed(Ad ad) {

	}

	/* Facebook interstitial failed: fall back to an AdMob interstitial */
	@Override
	public void onError(Ad ad, AdError adError) {
		// Fallback: each Facebook failure builds and loads a new AdMob interstitial, unless the
		// screen has been left.
		if (getActivity() == null)
			return;
		interstitialAd = new InterstitialAd(getActivity());
		interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		// The listener is set after loadAd. The ad is shown as soon as it loads.
		interstitialAd.setAdListener(new com.google.android.gms.ads.AdListener(){
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitialAd.show();
			}
		});
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// The Facebook interstitial is shown right away, as soon as it loads.
		interstitialAd_fb.show();
	}

	@Override
	public void onAdClicked(Ad ad) {

	}
}
