package com.DorvaTec.realtruecaller.app;

import android.app.Activity;
import android.os.Bundle;

import com.DorvaTec.realtruecaller.R;

/**
 * The launcher: shows the caller-info, call-blocking and report fragments one below the other.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragments come with this layout; the activity keeps no state of its own.
		setContentView(R.layout.activity_main);
	}
}
