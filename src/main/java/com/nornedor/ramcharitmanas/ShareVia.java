/*
 * Shows a small share screen for a text passed in the "SMSData" extra, handing it to another app
 * through an ACTION_SEND chooser. onCreate reads that extra and wires the buttons. onClick sends
 * it either to one fixed app package or to any app that accepts plain text. onPause calls finish,
 * so the screen closes as soon as the chooser it opens covers it.
 */
package com.nornedor.ramcharitmanas;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;

public class ShareVia extends Activity implements View.OnClickListener {

	Button btnOtherApps, btnclose, btnFB, btnSMS;
	Bundle gotBasket2;
	String SMSData;
	Resources res;
	Typeface font;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharevia);
		font = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");

		btnOtherApps = (Button) findViewById(R.id.btnWhatsapp);
		btnclose = (Button) findViewById(R.id.btnClose);
		btnFB = (Button) findViewById(R.id.btnFacebook);

		btnOtherApps.setOnClickListener(this);
		btnclose.setOnClickListener(this);
		btnFB.setOnClickListener(this);
		// The launching intent must carry extras, since getString on a null bundle would throw;
		// ShlokaDetail always attaches one.
		gotBasket2 = getIntent().getExtras();
		SMSData = gotBasket2.getString("SMSData");

		btnOtherApps.setTypeface(font);
		btnclose.setTypeface(font);
		btnFB.setTypeface(font);

		// Get tracker.
		((RamCharitMaanas) getApplication())
				.getTracker(RamCharitMaanas.TrackerName.APP_TRACKER);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnWhatsapp:
			Intent waIntent = new Intent(Intent.ACTION_SEND);

			waIntent.setType("text/plain");

			// Setting a package limits the chooser to that single app's ACTION_SEND targets
			// instead of every app that handles plain text.
			waIntent.setPackage("com.whatsapp");

			if (waIntent != null) {

				waIntent.putExtra(Intent.EXTRA_TEXT, SMSData);

				startActivity(Intent.createChooser(waIntent, "Share with"));
			} else {
				Toast.makeText(this, "WhatsApp not Installed",
						Toast.LENGTH_SHORT).show();
			}

			break;

		case R.id.btnClose:
			finish();

			break;

		// Any other registered button, here btnFacebook, falls through to the general chooser with
		// no package restriction.
		default:
			Intent qq = new Intent(Intent.ACTION_SEND);
			qq.setType("text/plain");
			// Appending an empty string turns a missing SMSData into the literal text "null"
			// rather than a null extra.
			qq.putExtra(Intent.EXTRA_TEXT, SMSData + "");

			startActivity(Intent.createChooser(qq, "Share via"));

			break;

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause means returning from the chosen app lands on the previous screen, not
		// on this one.
		finish();

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Start and stop reports are paired through the shared GoogleAnalytics instance so the
		// screen's visible time is recorded.
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
