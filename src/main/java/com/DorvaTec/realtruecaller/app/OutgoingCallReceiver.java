/*
 * Watches outgoing-call broadcasts and, for numbers it accepts, shows a centered long toast with
 * the contact name, an operator logo, the operator text and the state. It takes a four-digit
 * series key from the dialed number and matches it against the bundled series CSV in CheckState,
 * which writes telecomcircle and statename. getContactName writes Name from the contacts provider.
 * Results pass through static fields, not return values, so both lookups must finish before the
 * toast text is built. Because the fields are static, every receiver instance shares them, and
 * values from one broadcast stay until the next one overwrites them.
 */
package com.DorvaTec.realtruecaller.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.DorvaTec.realtruecaller.R;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * onReceive runs once per broadcast on the main thread, and a new receiver instance may handle
 * each one, which is why the results are kept in static fields.
 */
public class OutgoingCallReceiver extends BroadcastReceiver {

	/**
	 * Holds the first two characters of a long number, so numbers that start with "91" without a
	 * plus are also accepted.
	 */
	public static String phNum = null;
	/**
	 * First three characters of a long number, trimmed. For example, "+919876543210" gives "+91".
	 */
	public static String prefixnum = null;
	/**
	 * Set only on the long-number branch.
	 */
	public static String countryname = null;
	/**
	 * Series key that CheckState looks up in the CSV.
	 */
	public static String prefixstate = null;
	/**
	 * Written only by CheckState; it is an empty string when no CSV line matches.
	 */
	public static String statename = null;
	public static String telecomcircle = null;

	String phonenumber;
	/**
	 * Kept so CheckState can open the raw resource, including from the MyAsync worker thread.
	 */
	Context mContext;

	/**
	 * Display name or dialed number, written by getContactName; it starts empty.
	 */
	public static String Name = "";

	@Override
	public void onReceive(final Context context, Intent intent) {

		// Must be set before either CheckState call, because CheckState reads resources through
		// mContext.
		mContext = context;
		// An intent with no extras ends here with no lookup and no toast.
		Bundle bundle = intent.getExtras();
		if (null == bundle)
			return;

		phonenumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

		// Numbers longer than ten characters, and those of exactly ten, get a lookup. A null number
		// would throw here, because only the extras bundle is checked above.
		if (phonenumber.length() > 10) {
			
			// "919876543210" gives prefixnum "919" and phNum "91"; "+919876543210" gives "+91" and
			// "+9".
			prefixnum = phonenumber.substring(0, 3).trim();
			
			Log.v("preficx:", "" + prefixnum);
			phNum = phonenumber.substring(0, 2);
			
			// Passes when the prefix is "+91", any of the first three characters is '0', or the
			// first two are "91". "09876543210" passes through the '0' test. Any other long number
			// ends with no toast.
			if ((prefixnum.equals("+91")) || (prefixnum.contains("0")) || (phNum.equals("91"))) {
				
				// The first four of the last ten characters form the state key, whatever the prefix. For
				// example, "+919876543210" gives prefixnum "+91" and prefixstate "9876".
				prefixstate = phonenumber.substring(phonenumber.length() - 10, phonenumber.length() - 6).trim();
				countryname = "india";

				
				// Any failure of the task or of get() is swallowed. The toast then shows whatever
				// telecomcircle and statename already held, which may be null or left from an
				// earlier number.
				try {

					// get() waits for CheckState, so the toast below reads this number's
					// telecomcircle and statename, not those of an earlier broadcast.
					new MyAsync().execute().get();

				} catch (Exception e) {
				}

				// The return value is ignored, because the toast reads the static Name that this
				// call sets.
				getContactName(context, phonenumber);

				// Inflated with a null parent, so the returned view is the layout's root and can
				// serve as the toast's whole view.
				LayoutInflater li = LayoutInflater.from(context);
				// Get our inflated layout (get it's root object so we can put
				// the
				// image and text into it).
				View layout = li.inflate(R.layout.toast_custom_layout, null);
				// Get the image view in the inflated layout.
				ImageView im = (ImageView) layout.findViewById(R.id.imageView1);
				// Get the text view in the inflated layout.
				TextView tv = (TextView) layout.findViewById(R.id.textView1);
				

				// Populate them.
				try {
					
					
					
					// Each operator test is a separate if. The image becomes visible only when the
					// CSV operator text matches one of these strings. For any other text, the
					// image keeps the state the layout gives it.
					if (telecomcircle.equals("AIRCEL")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.aircel);
					}

					if (telecomcircle.equals("Bharti Airtel")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.airtel);
					}

					if (telecomcircle.equals("BSNL - CellOne CDMA")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.bsnlcdma);
					}
					if (telecomcircle.equals("BSNL - CellOne GSM")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.bsnlgsm);
					}
					if (telecomcircle.equals("Videocon")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.videoconmobile);
					}

					if (telecomcircle.equals("MTNL \u2013 DOLPHIN")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.mtnldolphin);
					}

					if (telecomcircle.equals("Etisalat India")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.etisalatindia);
					}
					if (telecomcircle.equals("IDEA")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.idea);
					}
					if (telecomcircle.equals("Loop Mobile")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.loopmobile);
					}

					// Uses contains, not equals, so operator text with extra characters around
					// this string still matches.
					if (telecomcircle.contains("PING CDMA (HFCL Infotel Ltd.)")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.pingcdma);
					}
					if (telecomcircle.equals("Reliance Mobile CDMA")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.reliancemobilecdma);
					}

					if (telecomcircle.equals("Reliance Mobile GSM")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.reliancemobilegsm);
					}

					if (telecomcircle.equals("Spice Communications Limited.")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.spicecommunications);
					}
					if (telecomcircle.equals("S Tel")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.telenor);
					}
					if (telecomcircle.equals("T24 (BIG BAZAAR)")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.ttewntyfour);
					}
					if (telecomcircle.equals("TATA DOCOMO")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.tatadocomo);
					}
					if (telecomcircle.equals("Tata Indicom")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.tataindicom);
					}
					if (telecomcircle.equals("Uninor")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.uninor);
					}
					if (telecomcircle.equals("Virgin Mobile India CDMA")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.virginmobilecdma);
					}
					if (telecomcircle.equals("Virgin Mobile India GSM")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.virginmobilegsm);
					}
					
					if (telecomcircle.equals("Vodafone India")) {
						im.setVisibility(View.VISIBLE);
						im.setImageResource(R.drawable.vodafone);
					}

					// These last two tests set the image without changing its visibility, so it
					// shows only if the layout already makes it visible.
					if (telecomcircle.equals("BSNL - CellOne")) {
						im.setImageResource(R.drawable.bsnlcdma);
					}

					if (telecomcircle.equals("BSNL")) {
						im.setImageResource(R.drawable.bsnlcdma);
					}

					
					// Name comes from the contact lookup above. If statename or telecomcircle is
					// null, string concatenation prints "null".
					tv.setText(Name + "\n" + telecomcircle + "\n" + statename);
					
					
					// A Toast built with new and setView shows the custom layout, not the default
					// text toast.
					Toast toast = new Toast(context);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.setDuration(Toast.LENGTH_LONG);
					toast.setView(layout);
					toast.show();
				} catch (Exception e) {
					
				}

			}
		}

			else if (phonenumber.length() == 10) {

				// A ten-digit number is taken as having no prefix, so its first four characters
				// are the key. For example, "9876543210" gives "9876".
				prefixstate = phonenumber.substring(0, 4).trim();

				// Unlike the long-number branch, this lookup runs directly on the calling thread.
				CheckState(prefixstate);

				

				getContactName(context,phonenumber);
				

				LayoutInflater li = LayoutInflater.from(context);
				// Get our inflated layout (get it's root object so we can put
				// the
				// image and text into it).
				View layout = li.inflate(R.layout.toast_custom_layout, null);
				// Get the image view in the inflated layout.
				ImageView im = (ImageView) layout.findViewById(R.id.imageView1);
				// Get the text view in the inflated layout.
				TextView tv = (TextView) layout.findViewById(R.id.textView1);

				

				// Same operator-to-logo mapping as the long-number branch, without the two tests
				// that leave visibility unchanged, and not inside a try block.
				if (telecomcircle.equals("AIRCEL")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.aircel);
				}

				if (telecomcircle.equals("Bharti Airtel")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.airtel);
				}

				if (telecomcircle.equals("BSNL - CellOne CDMA")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.bsnlcdma);
				}
				if (telecomcircle.equals("BSNL - CellOne GSM")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.bsnlgsm);
				}
				if (telecomcircle.equals("Videocon")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.videoconmobile);
				}

				if (telecomcircle.equals("MTNL \u2013 DOLPHIN")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.mtnldolphin);
				}

				if (telecomcircle.equals("Etisalat India")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.etisalatindia);
				}
				if (telecomcircle.equals("IDEA")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.idea);
				}
				if (telecomcircle.equals("Loop Mobile")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.loopmobile);
				}

				if (telecomcircle.contains("PING CDMA (HFCL Infotel Ltd.)")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.pingcdma);
				}
				if (telecomcircle.equals("Reliance Mobile CDMA")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.reliancemobilecdma);
				}

				if (telecomcircle.equals("Reliance Mobile GSM")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.reliancemobilegsm);
				}

				if (telecomcircle.equals("Spice Communications Limited.")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.spicecommunications);
				}
				if (telecomcircle.equals("S Tel")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.telenor);
				}
				if (telecomcircle.equals("T24 (BIG BAZAAR)")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.ttewntyfour);
				}
				if (telecomcircle.equals("TATA DOCOMO")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.tatadocomo);
				}
				if (telecomcircle.equals("Tata Indicom")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.tataindicom);
				}
				if (telecomcircle.equals("Uninor")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.uninor);
				}
				if (telecomcircle.equals("Virgin Mobile India CDMA")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.virginmobilecdma);
				}
				if (telecomcircle.equals("Virgin Mobile India GSM")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.virginmobilegsm);
				}

				if (telecomcircle.equals("Vodafone India")) {
					im.setVisibility(View.VISIBLE);
					im.setImageResource(R.drawable.vodafone);
				}

				
				// As in the other branch, Name comes from getContactName and a null field prints
				// as "null".
				tv.setText(Name + "\n" + telecomcircle + "\n" + statename);
				
				
				Toast toast = new Toast(context);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.setDuration(Toast.LENGTH_LONG);
				toast.setView(layout);
				toast.show();

			}


	
	}

	// Runs the state lookup off the main thread.
	class MyAsync extends AsyncTask<Void, Void, Void> {

		/**
		 * Returns nothing. CheckState writes the static fields, and onReceive reads them after
		 * get() returns.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			CheckState(prefixstate);
			return null;
		}

	}

	/**
	 * Looks the four-digit series up in res/raw/series.csv (one line per series: series, operator,
	 * state) and sets telecomcircle and statename from the line found, or empty strings when no
	 * line matches.
	 */
	void CheckState(String series) {
		// The empty defaults become the result when no line matches or reading fails.
		String circle = "";
		String state = "";
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					mContext.getResources().openRawResource(R.raw.series), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				// The first field must equal the key exactly, with no surrounding spaces. Because
				// of the break, the first matching line wins.
				String[] fields = line.split(",");
				if (fields[0].equals(series)) {
					circle = fields[1];
					state = fields[2];
					break;
				}
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Assigned after the try block, so an IOException still leaves the fields set, holding any
		// match found before the failure or empty strings.
		telecomcircle = circle;
		statename = state;
	}

	/**
	 * Queries the contacts PhoneLookup filter URI for the number and puts the display name, or the
	 * number itself, into the static Name, which it also returns.
	 */
	String getContactName(Context context, String number) {

		String name = null;

		// define the columns I want the query to return
		String[] projection = new String[] { ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID };

		// encode the phone number and build the filter URI
		Uri contactUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));

		// query time
		Cursor cursor = context.getContentResolver().query(contactUri, projection, null, null, null);

		// With a null cursor, Name is left untouched and keeps its previous value.
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				// Only the first matching contact is used.
				name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
				String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));

				// The contact's _ID builds its contact URI, which is needed to open the photo
				// stream.
				Uri my_contact_Uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, contactId);
				InputStream photo_stream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), my_contact_Uri);

				BufferedInputStream photoBuffer = new BufferedInputStream(photo_stream);

				// Errors from decoding or closing the photo stream are printed and not rethrown,
				// so the name lookup still completes.
				try {
					BitmapFactory.decodeStream(photoBuffer);
					photoBuffer.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

				Log.v("outgoing number", "Started uploadcontactphoto: Contact Found @ " + number);
				Log.v("name", "Started uploadcontactphoto: Contact name  = " + name);
				// Concatenation with "" turns a null display name into the text "null".
				Name = "" + name;
				
			} else {

 
					Log.v("outgoing number", "Contact Not Found @ " + number);
					// With no matching contact, the toast's first line shows the dialed number.
					Name = number;

			}
			cursor.close();

		}

		// Returns the static field, so with a null cursor this is the value left by an earlier
		// call.
		return Name;

	}

}
