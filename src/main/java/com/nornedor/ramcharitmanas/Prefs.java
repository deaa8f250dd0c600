/*
 * Settings screen built from R.xml.prefs, with a Save button added as a list footer that only
 * closes the screen; the framework stores preference values as they change.
 */
package com.nornedor.ramcharitmanas;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

public class Prefs extends PreferenceActivity {

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.prefs);

		ListView v = getListView();
		Button btn = new Button(this);
		btn.setText("Save");
		btn.setGravity(Gravity.CENTER_HORIZONTAL);
		btn.setTextAppearance(this, R.style.btnChapt);
		
		// Give your Button an ID
		btn.setId(1);

		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		// Add the Button to the ListView
		v.addFooterView(btn);

	}

	/**
	 * Finishing on pause means the screen is closed whenever it leaves the foreground.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}

}
