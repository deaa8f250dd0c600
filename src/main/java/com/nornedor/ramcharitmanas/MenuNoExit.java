/*
 * Base activity for screens whose options menu has no exit item. onCreate removes the title bar
 * and fetches the app tracker from the RamCharitMaanas application, and onStart and onStop report
 * visibility to Google Analytics. Menu items open the about screen, the bookmark screen, the two
 * settings screens, the share chooser or the store page.
 */
package com.nornedor.ramcharitmanas;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

import com.google.android.gms.analytics.GoogleAnalytics;

public class MenuNoExit extends Activity {
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cool_menunoexit, menu);
		return true;
	}

	/**
	 * Returns false instead of throwing when no app can handle the intent.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {


		case R.id.aboutGita:

			Intent nn = new Intent("com.nornedor.ramcharitmanas.ABOUTAPP");
			startActivity(nn);

			break;
		// The current activity is finished before GotoBookmark starts, so it is not left under the
		// bookmark screen.
		case R.id.gotobookmark:
			
			finish();

			Intent gtb = new Intent(this, GotoBookmark.class);
			startActivity(gtb);

			break;
		case R.id.prefrences:

			Intent p = new Intent("com.nornedor.ramcharitmanas.PREFS");
			startActivity(p);

			break;
		case R.id.prefrencescolour:

			Intent pc = new Intent("com.nornedor.ramcharitmanas.PREFSCOLOUR");
			startActivity(pc);

			break;
			
		case R.id.ShareApp:

			Intent q = new Intent(android.content.Intent.ACTION_SEND);
			q.setType("text/plain");
			q.putExtra(Intent.EXTRA_SUBJECT, "Download Ramayan Free!!!");
			q.putExtra(Intent.EXTRA_TEXT,
					"Sampoorna Ramayan in your phone with Hindi Translation. Download Now Free!!! "
							+ "https://play.google.com/store/apps/details?id=com.nornedor.ramcharitmanas");
			startActivity(Intent.createChooser(q, "Share via"));
			
			break;
			
		// Falls back from the market: URI to the web listing, and shows a toast only when both
		// fail.
		case R.id.rateGame:
			
			Intent marketLaunch = new Intent(Intent.ACTION_VIEW);
			marketLaunch.setData(Uri
					.parse("market://details?id=com.nornedor.ramcharitmanas"));
			if (!MyStartActivity(marketLaunch)) {
				// alternate binding
				marketLaunch
						.setData(Uri
								.parse("https://play.google.com/store/apps/details?id=com.nornedor.ramcharitmanas"));
				if (!MyStartActivity(marketLaunch)) {
					Toast.makeText(
							this,
							"Could not open Android market, please install the market app.",
							Toast.LENGTH_SHORT).show();

				}

			}
			
			break;
			
		}
		// Returns false for every item, even those it handled.
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // requestWindowFeature must come before setContentView; subclasses call super.onCreate
	    // first, so this runs in time.
	    requestWindowFeature(Window.FEATURE_NO_TITLE);

	    RamCharitMaanas application = (RamCharitMaanas) getApplication();
	    application.getTracker(RamCharitMaanas.TrackerName.APP_TRACKER);

	}
	
	@Override
	protected void onStart() {
		super.onStart();
		GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}

}
