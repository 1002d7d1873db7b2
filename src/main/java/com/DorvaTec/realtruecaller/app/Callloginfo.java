/*
 * Shows the details of one call-log entry passed in the launching intent. It reads four string
 * extras into static fields and fills the text views with them. It then picks a call-type icon and
 * an operator logo by matching those strings. It also requests an AdMob interstitial that shows
 * itself once loaded. Finally, it wires two buttons that start a phone call or open an SMS screen
 * for the text held in t1. All of this happens in onCreate, and nothing is saved.
 */
package com.DorvaTec.realtruecaller.app;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.DorvaTec.realtruecaller.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Callloginfo extends Activity {
	TextView t1,t2,t3,t4;
	Button call,message;
	ImageView iv,iv1;
    Intent intent;
    private InterstitialAd interstitialAd;
	/**
	 * These fields are static, so every instance shares them and each onCreate overwrites them
	 * from its own intent.
	 */
	static String name,calltype,calltime,calldur;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calllogs_click);
		t1=(TextView)findViewById(R.id.tv1);
	    t2=(TextView)findViewById(R.id.tv2);
	    t3=(TextView)findViewById(R.id.tv3);
	    t4=(TextView)findViewById(R.id.tv4);
	    iv=(ImageView)findViewById(R.id.icon);
	    iv1=(ImageView)findViewById(R.id.calltype);
	    call=(Button)findViewById(R.id.call);
	    message=(Button)findViewById(R.id.msg);
	    
	    // Any extra missing from the intent comes back as null.
	    intent = getIntent();
	          name = intent.getStringExtra("CallerInfo");
		     calltype = intent.getStringExtra("Calltype");
	          calltime = intent.getStringExtra("CallDate");
	          calldur = intent.getStringExtra("CallDur");
	 
	    
	    // The three equals checks are exact and case-sensitive, so any other value keeps the
	    // layout's default image. A null call type throws at the first check and is caught, which
	    // skips all three.
	    try{
	    	if(calltype.equals("OUTGOING"))
	    	{
	    		iv1.setImageResource(R.mipmap.cd);
			}
	    	if(calltype.equals("INCOMING"))
	    	{
	    		iv1.setImageResource(R.mipmap.cr);
	    	}
	    	if(calltype.equals("MISSED"))
	    	{
	    		iv1.setImageResource(R.mipmap.mc);
	    	}
	    }
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
	    // The text views are filled before the logo matching below, so they are set even if that
	    // matching throws.
	    t1.setText(calldur);
	    t2.setText(name);
	    t3.setText(calltime);
	    
	    // Every check runs in order, so the last match wins; the broad BSNL checks skip
	    // "BSNL - CellOne GSM", which keeps the bsnlgsm icon. A null name throws here.
	    if(name.contains("AIRCEL")){
			iv.setImageResource(R.drawable.aircel);}
			if(name.contains("Bharti Airtel")){
			iv.setImageResource(R.drawable.airtel);}
			if(name.contains("BSNL - CellOne CDMA")){
			iv.setImageResource(R.drawable.bsnlcdma);}
			if(name.contains("BSNL - CellOne GSM")){
			iv.setImageResource(R.drawable.bsnlgsm);}
			if(name.contains("Videocon")){
			iv.setImageResource(R.drawable.videoconmobile);}
			if(name.contains("MTNL \u2013 DOLPHIN")){
			iv.setImageResource(R.drawable.mtnldolphin);}
			if(name.contains("Etisalat India")){
			iv.setImageResource(R.drawable.etisalatindia);}
			if(name.contains("IDEA")){
			iv.setImageResource(R.drawable.idea);}
			if(name.contains("Loop Mobile")){
			iv.setImageResource(R.drawable.loopmobile);}
			if(name.contains("PING CDMA (HFCL Infotel Ltd.)")){
			iv.setImageResource(R.drawable.pingcdma);}
			if(name.contains("Reliance Mobile CDMA")){
			iv.setImageResource(R.drawable.reliancemobilecdma);}
			if(name.contains("Reliance Mobile GSM")){
			iv.setImageResource(R.drawable.reliancemobilegsm);}
			if(name.contains("Spice Communications Limited.")){
			iv.setImageResource(R.drawable.spicecommunications);}
			if(name.contains("S Tel")){
			iv.setImageResource(R.drawable.telenor);}
			if(name.contains("BSNL - CellOne") && !name.contains("BSNL - CellOne GSM")){
			iv.setImageResource(R.drawable.bsnlcdma);}
			if(name.contains("BSNL") && !name.contains("BSNL - CellOne GSM")){
			iv.setImageResource(R.drawable.bsnlcdma);}
			if(name.contains("T24 (BIG BAZAAR)")){
			iv.setImageResource(R.drawable.ttewntyfour);}
			if(name.contains("TATA DOCOMO")){
			iv.setImageResource(R.drawable.tatadocomo);}
			if(name.contains("Tata Indicom")){
			iv.setImageResource(R.drawable.tataindicom);}
			if(name.contains("Uninor")){
			iv.setImageResource(R.drawable.uninor);}
			if(name.contains("Virgin Mobile India CDMA")){
			iv.setImageResource(R.drawable.virginmobilecdma);}
			if(name.contains("Virgin Mobile India GSM")){
			iv.setImageResource(R.drawable.virginmobilegsm);}
			if(name.contains("Vodafone India")){
			iv.setImageResource(R.drawable.vodafone);}
	    
		/* interstial ad */
		try {
			// The listener is attached after loadAd, and onAdLoaded shows the ad as soon as it
			// arrives. Any exception while building or loading is caught, so the screen still
			// opens without an ad.
			interstitialAd = new InterstitialAd(getApplicationContext());
			interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000 ");
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
			interstitialAd.setAdListener(new AdListener(){
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					interstitialAd.show();
				}
			});
		}
		catch (Exception e){}
	    
	    call.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Any exception here, such as no app handling the intent, is caught and the click does
			// nothing.
			try{
			// For example, if t1 shows 12345, the URI is tel:12345, and ACTION_CALL dials it
			// directly instead of opening the dialer.
			String num = "tel:"+t1.getText().toString();
			Intent callIntent=new Intent(Intent.ACTION_CALL,Uri.parse(num));
			// Only place the call when the permission is granted
			if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				// When the CALL_PHONE permission is not granted, the click is ignored and no
				// permission request is made.
				startActivity(callIntent);
			}
		}
			catch(Exception e){}
		}

		
	});
	    message.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// ACTION_VIEW with an sms: URI opens a messaging screen addressed to t1's text,
				// without sending anything itself.
				Intent smsIntent =new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms",t1.getText().toString(), null));
				startActivity(smsIntent);
					
			}
		});
	}

	
}
