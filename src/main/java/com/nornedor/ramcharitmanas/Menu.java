/*
 * Options menu for screens that also offer an exit item. It inflates cool_menu and handles each
 * item itself without calling the parent handler. Exit finishes the activity, and the other items
 * open the about screen, the bookmark screen, the two settings screens, the share chooser or the
 * store page. Unlike MenuNoExit, opening the bookmark here leaves the current activity running.
 */
package com.nornedor.ramcharitmanas;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Toast;

public class Menu extends MenuNoExit {
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cool_menu, menu);
		return true;
	}

	/**
	 * Turns ActivityNotFoundException into false so the caller can try another target.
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

		case R.id.exit:

			finish();
			break;

		case R.id.aboutGita:

			Intent nn = new Intent("com.nornedor.ramcharitmanas.ABOUTAPP");
			startActivity(nn);

			break;
		case R.id.gotobookmark:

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

		// Tries the market: URI first, then the web page of the same listing, and shows a toast
		// only if neither can be opened.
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
		// Returns false for every item, handled or not.
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);

	}

}
