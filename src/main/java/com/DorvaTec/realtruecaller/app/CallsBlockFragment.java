package com.DorvaTec.realtruecaller.app;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.DorvaTec.realtruecaller.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

/**
 * Lets the user choose a call-blocking mode: all, unsaved or cancel. The choice is saved under the
 * "mode" key in the "myPrefs" preferences.
 */
public class CallsBlockFragment extends Fragment implements OnCheckedChangeListener {

	private  static final int RESULT_PICK_CONTACT = 85500;
	private SharedPreferences myPrefs;
	private SharedPreferences.Editor editor;
	private RadioButton allBlock,unSaved,cancelAll;

	private TextView textView1,textView2;
	public CallsBlockFragment() {}
	/* below variable are declared for native-ad */
	private LinearLayout adView;
	private RelativeLayout nativeAdContainer;
	private NativeAd nativeAd;
	private AdChoicesView adChoicesView;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_callblock, container, false);
		textView1=(TextView) rootView.findViewById(R.id.textView1);
		textView2=(TextView) rootView.findViewById(R.id.textView2);
		/*--- to show native ad */
		showNativeAd();
		/*-- initialize the prefernece variable */
		myPrefs = getActivity().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		editor = myPrefs.edit();
		RadioGroup radiogroup = (RadioGroup) rootView.findViewById(R.id.radGroup1);
		allBlock=(RadioButton) rootView.findViewById(R.id.blockAll);
		unSaved=(RadioButton) rootView.findViewById(R.id.blockUnsaved);
		cancelAll = (RadioButton) rootView.findViewById(R.id.cancelBlocker);
		// The saved mode is restored before the listener is attached, so opening the screen
		// neither rewrites it nor opens NumberList.
		setDefaultButtonChecked();
		radiogroup.setOnCheckedChangeListener(this);
		return rootView;
	}

	/*--- checks the radio button matching the saved blocking mode */
	private void setDefaultButtonChecked(){
		String value = getSharedPreferences();
		if (value.equals("all")){
			allBlock.setChecked(true);
		}
		else if (value.equals("unsaved")){
			unSaved.setChecked(true);
		}
		else if (value.equals("cancel")){
			cancelAll.setChecked(true);
		}
		else {
			cancelAll.setChecked(true);
		}
	}
	/*--- returns the saved blocking mode from the preferences */
	private String getSharedPreferences(){
		myPrefs = getActivity().getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
		// "not" is the default when no mode has been saved yet.
		return myPrefs.getString("mode", "not");
	}

	/*--- native-ad show */
	private void showNativeAd() {
		// A new view gets its own ad choices icon.
		adChoicesView = null;
		nativeAd = new NativeAd(getActivity(), "YOUR_FB_NATIVE_PLACEMENT_ID");
		nativeAd.setAdListener(new AdListener() {
			@Override
			public void onError(Ad ad, AdError adError) {

			}

			@Override
			public void onAdLoaded(Ad ad) {
				if (ad != nativeAd || getActivity() == null) {
					return;
				}
				// Create native UI using the ad metadata.
				nativeAdContainer = (RelativeLayout) getActivity().findViewById(R.id.wel_native4);
				LayoutInflater inflater = LayoutInflater.from(getActivity());
				// Add the ad view to your activity layout
				adView = (LinearLayout) inflater.inflate(R.layout.customimg4, nativeAdContainer, false);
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
				if (adChoicesView == null)
				{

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

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
			case R.id.blockAll:
				// commit writes synchronously, so the mode is stored before the method returns.
				editor.putString("mode","all");
				editor.commit();
				break;
			case R.id.blockUnsaved:
				editor.putString("mode","unsaved");
				editor.commit();
				// Choosing unsaved also opens NumberList every time it is selected.
				Intent i = new Intent(getActivity(),NumberList.class);
				startActivity(i);
				break;
			case R.id.cancelBlocker:
				editor.putString("mode","cancel");
				editor.commit();
				break;
		}
	}
}
