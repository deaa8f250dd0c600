/*
 * Displays one verse at a time from the local SQLite file "ramayandb.db", with one table per
 * chapter number 1 to 8, rows looked up by _id. onCreate sets up ads, reads chapter and verse from
 * the launching extras, opens the database, counts the chapter's rows to bound navigation, then
 * loads the verse and restores a scroll offset. Previous and next taps move ShlokaNumber, reload
 * the text and count taps toward a full-screen ad. Bookmarking writes the position to five private
 * files, and sharing passes the displayed text to ShareVia. openTable must run before fetchcount
 * and showshloka, because both query the db field.
 */
package com.nornedor.ramcharitmanas;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileOutputStream;

public class ShlokaDetail extends MenuNoExit implements View.OnClickListener {

	ImageButton btnprev, btnnext, btnsettings, btnbookmark, btnShare,
			btnFullScreen;
	String ShareData;
	String strDetail;
	TextView tvShlokaName, tvShlokaNumber, tvSanskritTxt, tvTranslationTxt,
			tvTranslationHeadTxt, tvPurportTxt, tvPurportHeadTxt,
			tvShlokaHead, tvHeadingtxt;
	int maxshloka, noofrecords, noofrows;
	Cursor cur, cur2;
	Bundle gotBasket2;
	int[] id;
	int[] idiv;
	AdRequest adRequest1;
	// Fullscreen Ad
	private InterstitialAd interstitial;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdView adView;
	FileOutputStream outputStream;
	int ChapterNumber, TotalShlokas, ShlokaNumber, currentMovePosition,
			currentYposition, currentChapter;
	String ChapterName, ShlokaName, ChapterNameList[], ChapterNumberList[],
			ShlokaList[], ShlokaPurport[], ShlokaSanskrit[],
			ShlokaTranslation[];
	/**
	 * Each previous or next tap increments AdCounter, even when clamped at an end; on reaching
	 * ShowAdAfter (7) the interstitial is shown if loaded and the count restarts, so it appears on
	 * every seventh tap.
	 */
	int AdCounter = 0;
	int ShowAdAfter = 7;
	int TotalChapters = 1;
	Typeface font, fonttahoma;
	/**
	 * Bookmark file names, each holding a single value as plain text and overwritten on every
	 * save.
	 */
	String filechapnum = "chapternumber", filechaptitle = "chaptertitle",
			fileshlokanum = "shlokanum", fileshlokaname = "shlokaname",
			filecurrentPosition = "currentPosition";
	/**
	 * 0 means the header is shown, 1 means full screen; only setFullScreen flips it.
	 */
	int flagFullScreen = 0;
	LinearLayout ll_header, ll_ReadingLayout;
	SharedPreferences getPrefs;
	float fontsize;
	ScrollView sv1;
	String fontcolor;
	SQLiteDatabase db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.shlokadetail);
		sv1 = (ScrollView) findViewById(R.id.scrollView1);
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		LinearLayout layout = (LinearLayout) findViewById(R.id.layoutAd);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		// Create the interstitial
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		adRequest1 = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();
		interstitial.loadAd(adRequest1);

		gotBasket2 = getIntent().getExtras();
		// Bundle.getInt returns 0 for a missing key, so a caller that omits ChapterNumber leaves
		// no table chosen in fetchcount.
		ChapterNumber = gotBasket2.getInt("ChapterNumber");
		TotalShlokas = gotBasket2.getInt("TotalShlokas");
		ChapterName = gotBasket2.getString("ChapterName");
		ShlokaNumber = gotBasket2.getInt("ShlokaNumber");
		ShlokaName = gotBasket2.getString("ShlokaName");
		// Scroll offset in pixels that setSVlocation scrolls to once the text is shown; a bookmark
		// passes back the saved currentYposition here.
		currentMovePosition = gotBasket2.getInt("currentMovePosition");
		font = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
		fonttahoma = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
		ll_header = (LinearLayout) findViewById(R.id.ll_header);

		ll_ReadingLayout = (LinearLayout) findViewById(R.id.ll_readingLayout);
		id = new int[TotalChapters];
		tvShlokaName = (TextView) findViewById(R.id.tv1);
		tvHeadingtxt = (TextView) findViewById(R.id.tvHeadingtxt);
		tvSanskritTxt = (TextView) findViewById(R.id.tvSanskritTxt);
		tvTranslationTxt = (TextView) findViewById(R.id.tvTranslation);
		tvTranslationHeadTxt = (TextView) findViewById(R.id.tvTranslationHead);
		tvShlokaHead = (TextView) findViewById(R.id.tvShlokaHead);
		btnprev = (ImageButton) findViewById(R.id.btnprev);
		btnnext = (ImageButton) findViewById(R.id.btnnext);
		btnsettings = (ImageButton) findViewById(R.id.btnsettings);
		btnbookmark = (ImageButton) findViewById(R.id.btnbookmark);
		btnShare = (ImageButton) findViewById(R.id.btnshare);
		btnFullScreen = (ImageButton) findViewById(R.id.btnFullscreen);

		btnprev.setOnClickListener(this);
		btnnext.setOnClickListener(this);
		btnsettings.setOnClickListener(this);
		btnbookmark.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnFullScreen.setOnClickListener(this);

		openTable();
		fetchcount();
		// Next navigation treats the chapter's row count as the highest _id, so a table with 50
		// rows stops at verse 50.
		maxshloka = noofrecords;
		// When opened on verse 1 the buttons keep their layout visibility until the first
		// navigation tap.
		if (ShlokaNumber != 1)
			setbtnvisibility();
		setfontsize();
		setTextvalues();
		showshloka();
		sv1.getViewTreeObserver().addOnScrollChangedListener(
				new ViewTreeObserver.OnScrollChangedListener() {

					@Override
					public void onScrollChanged() {
						// Keeping the latest scroll offset here lets the bookmark save the exact
						// reading position.
						currentYposition = sv1.getScrollY();
					}
				});
		setSVlocation();
	}

	/**
	 * After the 0.4 second wait from Utils.delay, the scroll is posted to the ScrollView's queue
	 * so it runs on the UI thread; currentMovePosition is read only when it runs, not when it is
	 * scheduled.
	 */
	private void setSVlocation() {
		float secs = 0.4f;
		Utils.delay(secs, new Utils.DelayCallback() {

			@Override
			public void afterDelay() {
				sv1.post(new Runnable() {

					@Override
					public void run() {
						sv1.smoothScrollTo(0, currentMovePosition);
					}
				});
			}

		});
	}

	private void setfontsize() {
		getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		// The preference is stored as a string, defaulting to "24"; a non-numeric value makes
		// parseFloat throw, and the size is applied in sp.
		fontsize = Float.parseFloat(getPrefs.getString("shlokafontsizelist", "24"));
		tvSanskritTxt.setTextSize(fontsize);
		tvTranslationTxt.setTextSize(fontsize);

		fontcolor = getPrefs.getString("shlokafontcolorlist", "#e75700");

		// Color.parseColor throws on a string it cannot parse, so the colour preference must hold
		// a form like "#e75700".
		tvTranslationTxt.setTextColor(Color.parseColor(fontcolor));
	}

	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	private void setTextvalues() {
		tvShlokaName.setText(ChapterName);

		tvShlokaName.setTypeface(font);
		tvHeadingtxt.setTypeface(fonttahoma);
		tvHeadingtxt.setVisibility(View.GONE);
		tvShlokaHead.setTypeface(font);
		tvSanskritTxt.setTypeface(fonttahoma);
		tvTranslationTxt.setTypeface(fonttahoma);
		tvTranslationHeadTxt.setTypeface(font);
		tvShlokaHead.setVisibility(TextView.GONE);
		// Navigation taps set currentMovePosition to 0 right after this call, so the delayed
		// scroll scheduled here takes the new verse to the top.
		setSVlocation();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnshare:
			Intent inte = new Intent(ShlokaDetail.this, ShareVia.class);
			Bundle basket = new Bundle();
			ShareData = "";
			// Shared text is the Sanskrit verse, a blank line, the translation as plain text
			// without its HTML colouring, a blank line, then a fixed promotional line.
			ShareData = ShareData + tvSanskritTxt.getText().toString()
					+ "\n\n";
			ShareData = ShareData + tvTranslationTxt.getText().toString()
					+ "\n\n";
			ShareData = ShareData
					+ "Shared from Shri Ramcharitmanas Sunder Kand in Hindi for Mobile.\nDownload Now Free!! https://play.google.com/store/apps/details?id=com.nornedor.ramcharitmanas";
			basket.putString("SMSData", ShareData);
			inte.putExtras(basket);
			startActivity(inte);
			break;

		case R.id.btnsettings:
			openOptionsMenu();
			break;

		case R.id.btnprev:
			// code to go to previous ID
			ShlokaNumber = ShlokaNumber - 1;

			// From verse 1 a tap gives 0, which fails this test, so nothing reloads and
			// ShlokaNumber rests at 0; the next forward tap reloads verse 1.
			if (ShlokaNumber > 0) {
				setTextvalues();
				showshloka();
			} else {
				ShlokaNumber = 0;
			}

			AdCounter = AdCounter + 1;
			if (AdCounter >= ShowAdAfter) {
				// Call Fullscreen Ad
				displayInterstitial();
				AdCounter = 0;
			}
			setbtnvisibility();
			currentMovePosition = 0;
			break;

		case R.id.btnFullscreen:
			setFullScreen();
			break;

		case R.id.btnnext:
			// code to go to next ID
			ShlokaNumber = ShlokaNumber + 1;

			// Past the last verse the number is clamped back: with maxshloka 50, a tap on 50 gives
			// 51 and is reset to 50 without a reload.
			if (ShlokaNumber <= maxshloka) {
				setTextvalues();
				showshloka();
			} else {
				ShlokaNumber = maxshloka;
			}

			AdCounter = AdCounter + 1;
			if (AdCounter >= ShowAdAfter) {
				// Call Fullscreen Ad
				displayInterstitial();
				AdCounter = 0;
			}
			setbtnvisibility();
			currentMovePosition = 0;
			break;

		case R.id.btnbookmark:

			// Each value has its own try block, so one failed write does not stop the remaining
			// files from being written.
			try {
				outputStream = openFileOutput(filechapnum, Context.MODE_PRIVATE);
				outputStream.write(Integer.toString(ChapterNumber).getBytes());
				outputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				outputStream = openFileOutput(filechaptitle,
						Context.MODE_PRIVATE);
				outputStream.write(ChapterName.getBytes());
				outputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				outputStream = openFileOutput(fileshlokaname,
						Context.MODE_PRIVATE);
				outputStream.write(ShlokaName.getBytes());
				outputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				outputStream = openFileOutput(fileshlokanum,
						Context.MODE_PRIVATE);
				outputStream.write(Integer.toString(ShlokaNumber).getBytes());
				outputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				outputStream = openFileOutput(filecurrentPosition,
						Context.MODE_PRIVATE);
				// currentYposition is the last offset reported by the scroll listener set in
				// onCreate.
				outputStream.write(Integer.toString(currentYposition).getBytes());
				outputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			Toast.makeText(
					this,
					"Bookmark Saved. \nPlease access bookmark from the Options Menu ",
					Toast.LENGTH_LONG).show();
			break;

		default:
			break;

		}
	}

	/**
	 * The reading area sits in a weighted LinearLayout with height 0, so swapping weight 68 for 79
	 * lets it take up the space freed by hiding the header.
	 */
	private void setFullScreen() {
		if (flagFullScreen == 0) {
			ll_header.setVisibility(LinearLayout.GONE);
			ll_ReadingLayout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 0, 79));
			btnFullScreen.setImageResource(R.drawable.exitfullscreen);
			flagFullScreen = 1;
		} else {
			ll_header.setVisibility(LinearLayout.VISIBLE);
			ll_ReadingLayout.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, 0, 68));
			btnFullScreen.setImageResource(R.drawable.icon_fullscreen);
			flagFullScreen = 0;
		}

	}

	/**
	 * At verse 1 or below only the previous button changes; next keeps whatever visibility it had.
	 * At maxshloka next is hidden and previous shown, and anywhere between both are shown.
	 */
	private void setbtnvisibility() {
		if (ShlokaNumber <= 1) {
			btnprev.setVisibility(ImageButton.INVISIBLE);
		} else if (ShlokaNumber == maxshloka) {
			btnnext.setVisibility(ImageButton.INVISIBLE);
			btnprev.setVisibility(ImageButton.VISIBLE);
		} else {
			btnprev.setVisibility(ImageButton.VISIBLE);
			btnnext.setVisibility(ImageButton.VISIBLE);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}
		// A new interstitial is requested on every resume so one can be ready again after an
		// earlier one was shown.
		interstitial.loadAd(adRequest1);
		// Re-reading the preferences here applies font size and colour changed on the settings
		// screen while this one was paused.
		setfontsize();
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/**
	 * Called before the activity is destroyed.
	 */
	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		// Closes the count cursor from fetchcount and the database opened in onCreate; cur2 is
		// already closed after each showshloka.
		cur.close();
		db.close();
		super.onDestroy();
	}

	private void openTable() {
		db = openOrCreateDatabase(
				"ramayandb.db", 
				Context.MODE_PRIVATE, null);
	}

	public void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();
	}

	/**
	 * ChapterNumber must be 1 to 8; any other value leaves cur unassigned and getCount then
	 * throws.
	 */
	private void fetchcount() {
		switch (ChapterNumber) {
		case 1:
			cur = db.rawQuery("SELECT * FROM balkand", null);
			break;

		case 2:
			cur = db.rawQuery("SELECT * FROM AyodhyaKand", null);
			break;
		case 3:
			cur = db.rawQuery("SELECT * FROM AranyaKand", null);
			break;

		case 4:
			cur = db.rawQuery("SELECT * FROM KishkindhaKand", null);
			break;

		case 5:
			cur = db.rawQuery("SELECT * FROM SunderKand", null);
			break;

		case 6:
			cur = db.rawQuery("SELECT * FROM LankaKand", null);
			break;

		case 7:
			cur = db.rawQuery("SELECT * FROM UttarKand", null);
			break;

		case 8:
			cur = db.rawQuery("SELECT * FROM Aarti", null);
			break;
		}

		// return number of records
		noofrecords = cur.getCount();

	}

	/**
	 * Uses the same chapter-to-table mapping as fetchcount. Column 1 holds the verse text and
	 * column 2 the translation; if several rows share an _id, the last one is what remains
	 * displayed.
	 */
	private void showshloka() {

		switch (ChapterNumber) {
		case 1:
			cur2 = db.rawQuery("SELECT * FROM balkand where _id="
					+ ShlokaNumber, null);
			break;
		case 2:
			cur2 = db.rawQuery("SELECT * FROM AyodhyaKand where _id="
					+ ShlokaNumber, null);
			break;
		case 3:
			cur2 = db.rawQuery("SELECT * FROM AranyaKand where _id="
					+ ShlokaNumber, null);
			break;
		case 4:
			cur2 = db.rawQuery("SELECT * FROM KishkindhaKand where _id="
					+ ShlokaNumber, null);
			break;
		case 5:
			cur2 = db.rawQuery("SELECT * FROM SunderKand where _id="
					+ ShlokaNumber, null);
			break;
		case 6:
			cur2 = db.rawQuery("SELECT * FROM LankaKand where _id="
					+ ShlokaNumber, null);
			break;
		case 7:
			cur2 = db.rawQuery("SELECT * FROM UttarKand where _id="
					+ ShlokaNumber, null);
			break;
		case 8:
			cur2 = db.rawQuery("SELECT * FROM Aarti where _id=" + ShlokaNumber,
					null);
			break;
		}

		// return number of records
		noofrows = cur2.getCount();

		// if noofrows > 0 then display text
		if (noofrows != 0) {
			while (cur2.moveToNext()) {

				tvSanskritTxt.setText(cur2.getString(1));
				// ShlokaName is replaced with the verse text so a later bookmark saves what is
				// currently on screen.
				ShlokaName = cur2.getString(1);
				HighlightColor();
				tvTranslationTxt.setText(Html.fromHtml(strDetail));
			}
		} else {
			// An empty result keeps the previous verse's text on screen while ShlokaNumber already
			// points at the new one.
			this.showMessage("Error", "No records found");
		}
		cur2.close();

	}

	/**
	 * Reads column 2 of cur2's current row, so it must run while showshloka has cur2 positioned on
	 * a row. The text is turned into HTML for Html.fromHtml: each section label is wrapped in a
	 * navy font tag, and forms with a space before the colon are rewritten without it.
	 */
	private void HighlightColor() {

		strDetail = cur2.getString(2);

		strDetail = strDetail.replaceAll("भावार्थ:",
				"<font color='navy'><br>भावार्थ:</font>");

		strDetail = strDetail.replaceAll("भावार्थ :",
				"<font color='navy'><br>भावार्थ:</font>");
		// Html.fromHtml collapses raw newlines, so they become <br> tags; the label rules above
		// run first and add their own <br> before that label.
		strDetail = strDetail.replaceAll("\n", "<br>");

		strDetail = strDetail.replaceAll("सोरठा:",
				"<font color='navy'>सोरठा:</font>");
		strDetail = strDetail.replaceAll("सोरठा :",
				"<font color='navy'>सोरठा:</font>");
		strDetail = strDetail.replaceAll("चौपाई:",
				"<font color='navy'>चौपाई:</font>");
		strDetail = strDetail.replaceAll("चौपाई :",
				"<font color='navy'>चौपाई:</font>");
		strDetail = strDetail.replaceAll("श्लोक:",
				"<font color='navy'>श्लोक:</font>");
		strDetail = strDetail.replaceAll("श्लोक :",
				"<font color='navy'>श्लोक:</font>");
		strDetail = strDetail.replaceAll("दोहा:",
				"<font color='navy'>दोहा:</font>");
		strDetail = strDetail.replaceAll("दोहा :",
				"<font color='navy'>दोहा:</font>");
		strDetail = strDetail.replaceAll("छन्द:",
				"<font color='navy'>छन्द:</font>");
		strDetail = strDetail.replaceAll("छन्द :",
				"<font color='navy'>छन्द:</font>");
	}

}
