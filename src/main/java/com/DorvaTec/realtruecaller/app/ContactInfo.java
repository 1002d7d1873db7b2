/*
 * Shows the details of one looked-up number, an operator icon, and buttons to dial or text the
 * number, and shows an interstitial ad once it loads. onCreate reads three string extras from the
 * launching intent into static fields and fills three text views from them. It then picks the icon
 * by substring tests on the name value, requests the ad and wires both buttons. The click
 * listeners read the static number field at click time, so they act on whatever value the most
 * recent onCreate of any instance stored.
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

public class ContactInfo extends Activity {

    /**
     * In order, these show the values of the extras "number", "data" and "state".
     */
    TextView t1,t2,t3;
    ImageView iv;
    /**
     * These are static, so every instance of this activity shares them, and each onCreate
     * overwrites them.
     */
    static String name,number,state;
    Button call,message;
    Intent intent;

    private InterstitialAd interstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_click);

        t1=(TextView)findViewById(R.id.tv1);
        t2=(TextView)findViewById(R.id.tv2);
        t3=(TextView)findViewById(R.id.tv3);

        iv=(ImageView)findViewById(R.id.icon);
        call= (Button)findViewById(R.id.call);
        message=(Button)findViewById(R.id.msg);
         intent=getIntent();
         // The extra keyed "number" goes into name and the one keyed "data" goes into number. The
         // icon tests read name, while the call and message buttons read number.
         name=intent.getStringExtra("number");
         number=intent.getStringExtra("data");
         state=intent.getStringExtra("state");
        t1.setText(name);
        t2.setText(number);
        t3.setText(state);

        // Each check below runs independently, so when several match, the last matching one sets
        // the image. The broad BSNL checks skip "BSNL - CellOne GSM", which keeps the bsnlgsm icon.
        if(name.contains("AIRCEL")){
            iv.setImageResource(R.drawable.aircel);
        }
        if(name.contains("Bharti Airtel")){
            iv.setImageResource(R.drawable.airtel);
        }
        if(name.contains("BSNL - CellOne CDMA")){
            iv.setImageResource(R.drawable.bsnlcdma);
        }
        if(name.contains("BSNL - CellOne GSM")){
            iv.setImageResource(R.drawable.bsnlgsm);
        }
        if(name.contains("Videocon")){
            iv.setImageResource(R.drawable.videoconmobile);
        }
        if(name.contains("Etisalat India")){
            iv.setImageResource(R.drawable.etisalatindia);
        }
        if(name.contains("IDEA")){
            iv.setImageResource(R.drawable.idea);
        }
        if(name.contains("Loop Mobile")){
            iv.setImageResource(R.drawable.loopmobile);
        }
        if(name.contains("PING CDMA (HFCL Infotel Ltd.)")){
            iv.setImageResource(R.drawable.pingcdma);
        }
        if(name.contains("Reliance Mobile CDMA")){
            iv.setImageResource(R.drawable.reliancemobilecdma);
        }
        if(name.contains("Reliance Mobile GSM")){
            iv.setImageResource(R.drawable.reliancemobilegsm);
        }
        if(name.contains("Spice Communications Limited.")){
            iv.setImageResource(R.drawable.spicecommunications);
        }
        if(name.contains("S Tel")){
            iv.setImageResource(R.drawable.telenor);
        }
        // Example: a name containing only "BSNL" gets bsnlcdma from the second of these two
        // checks. A name containing "BSNL - CellOne CDMA" was already given bsnlcdma above, and
        // both checks set it again.
        if(name.contains("BSNL - CellOne") && !name.contains("BSNL - CellOne GSM")){
            iv.setImageResource(R.drawable.bsnlcdma);
        }
        if(name.contains("BSNL") && !name.contains("BSNL - CellOne GSM")){
            iv.setImageResource(R.drawable.bsnlcdma);
        }
        if(name.contains("T24 (BIG BAZAAR)")){
            iv.setImageResource(R.drawable.ttewntyfour);
        }
        if(name.contains("TATA DOCOMO")){
            iv.setImageResource(R.drawable.tatadocomo);
        }
        if(name.contains("Tata Indicom")){
            iv.setImageResource(R.drawable.tataindicom);
        }
        if(name.contains("Uninor")){
            iv.setImageResource(R.drawable.uninor);
        }
        if(name.contains("Virgin Mobile India CDMA")){
            iv.setImageResource(R.drawable.virginmobilecdma);
        }
        if(name.contains("Virgin Mobile India GSM")){
            iv.setImageResource(R.drawable.virginmobilegsm);
        }
        if(name.contains("Vodafone India")){
            iv.setImageResource(R.drawable.vodafone);
        }


        // When no check above matched, iv keeps the image from the layout. The ad setup is wrapped
        // so that any exception it throws is dropped, and the buttons below still get their
        // listeners.
        try {
            //ad
            interstitialAd = new InterstitialAd(
                    getApplicationContext());
            // set the ad unit ID
            interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Load ads into Interstitial Ads
            interstitialAd.loadAd(adRequest);

            // The ad is shown from onAdLoaded, so it appears as soon as loading ends, with no user
            // action.
            interstitialAd.setAdListener(new AdListener() {
                public void onAdLoaded() {
                    super.onAdLoaded();
                    interstitialAd.show();
                }
            });
        }catch (Exception e){}

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // number is expected to hold text, then a newline, then the digits; the
                    // digits after the newline are dialled. With no newline, the whole text is.
                    String num="tel:"+number.substring(number.indexOf("\n")+1,number.length());
                    // ACTION_CALL places the call directly. It is started only when CALL_PHONE is
                    // granted; otherwise the click does nothing, and any exception in this block
                    // is swallowed.
                    Intent call=new Intent(Intent.ACTION_CALL,Uri.parse(num));
                    if (ActivityCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED)

                    startActivity(call);

                }catch (Exception e){}
            }
        });


        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // This uses the same newline-based slice as the call button.
                Intent smsIntent=new Intent(Intent.ACTION_VIEW, Uri.fromParts( "sms", number.substring(number.indexOf("\n")+1, number.length()), null));
                // ACTION_VIEW with an sms: URI opens a messaging screen addressed to the number
                // and does not send anything.
                startActivity(smsIntent);

            }
        });
    }
}
