package com.DorvaTec.realtruecaller.app;

import android.content.Context;
import android.content.Intent;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;

/**
 * Receives phone state changes. When a call rings, it reads the blocking mode that
 * CallsBlockFragment saves under "mode" in "myPrefs": with "all", or with "unsaved" and a number
 * that is not a saved contact, the call is ended; otherwise the caller-info toast of
 * OutgoingCallReceiver is shown for the incoming number.
 */
public class IncomigReeciver extends OutgoingCallReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
		// Other states, and the ringing broadcast that comes without the number, do nothing.
		if (!TelephonyManager.EXTRA_STATE_RINGING.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE)) || number == null)
			return;

		// With no saved mode the default "not" matches neither blocking mode, so every ringing
		// call gets the toast.
		String mode = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("mode", "not");
		// getContactName gives the number itself back when no contact has it.
		if (mode.equals("all") || (mode.equals("unsaved") && getContactName(context, number).equals(number))) {
			TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
			telecomManager.endCall();
			// Returning here means a blocked call never gets the caller-info toast.
			return;
		}
		// The number is copied under EXTRA_PHONE_NUMBER, the key an outgoing-call broadcast
		// carries it under.
		super.onReceive(context, intent.putExtra(Intent.EXTRA_PHONE_NUMBER, number));
	}
}
