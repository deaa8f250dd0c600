/*
 * Shows the about screen from the aboutapp layout and sets the text view with id textView1 in the
 * MANGAL.TTF font loaded from assets.
 */
package com.nornedor.ramcharitmanas;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class AboutApp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutapp);

		Typeface font = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
		TextView tv1 = (TextView) findViewById(R.id.textView1);

		tv1.setTypeface(font);

	}

}
