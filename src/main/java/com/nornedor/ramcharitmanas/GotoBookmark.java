/*
 * Loads a saved bookmark from five app-private files and offers to reopen it. onCreate calls
 * readTxt, which fills ChaptNum, ChapTitle, ShlokaNum, ShlokaName and currentYPos. It then calls
 * setTxt, which shows either the verse name and chapter title or a not-found message when ChaptNum
 * is "0". The go-to button packs the same values into a Bundle and starts ShlokaDetail. A banner
 * ad follows the activity's lifecycle, and onStart and onStop report to Google Analytics.
 */
package com.nornedor.ramcharitmanas;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.GoogleAnalytics;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class GotoBookmark extends MenuNoExit implements View.OnClickListener {

	/**
	 * File names passed to openFileInput, one value per file; readTxt reads them in this order
	 * into the five String fields below.
	 */
	String filechapnum = "chapternumber";
	String filechaptitle = "chaptertitle";
	String fileshlokanum = "shlokanum";
	String fileshlokaname = "shlokaname";
	String filecurrentPosition = "currentPosition";

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
	private AdView adView;
	Typeface fonttahoma;
	Typeface font;
	
	Button btngoto;
	TextView tvChapterTitle,AppHead,ShlokaHead,ChapterHead,tvChapterNum,tvShlokanum;

	FileInputStream fis1 = null;
	FileInputStream fis2 = null;
	FileInputStream fis3 = null;
	FileInputStream fis4 = null;
	FileInputStream fis5 = null;
	/**
	 * Scratch space that readTxt replaces with a new instance before each file, so text from one
	 * file never carries into the next.
	 */
	StringBuffer fileContent;
	byte[] buffer;
	
	/**
	 * Trimmed file contents; a ChaptNum of "0" marks that there is no bookmark, and both setTxt
	 * and onClick check for it.
	 */
	String ChaptNum;
	String ChapTitle;
	String ShlokaNum;
	String ShlokaName;
	String currentYPos;
	ImageButton btnshare, btnsettings, btninfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getbookmark);

		btngoto = (Button) findViewById(R.id.btnGotoBookmark);
		tvChapterTitle = (TextView) findViewById(R.id.tvChapterName);
		AppHead = (TextView) findViewById(R.id.tv1);
		ShlokaHead = (TextView) findViewById(R.id.tvShlokaHead);
		ChapterHead = (TextView) findViewById(R.id.tvChapterHead);

		font = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
		fonttahoma = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");

		// and now we can use this font
		tvChapterTitle.setTypeface(fonttahoma);
		AppHead.setTypeface(fonttahoma);
		ShlokaHead.setTypeface(font);
		ChapterHead.setTypeface(font);
		btngoto.setTypeface(fonttahoma);

		// readTxt has to run first, since setTxt compares ChaptNum and shows ShlokaName and
		// ChapTitle, which stay null until it runs.
		readTxt();
		setTxt();

		btngoto.setOnClickListener(this);
		
	        // Create the adView
	        adView = new AdView(this);
	        adView.setAdSize(AdSize.SMART_BANNER);
	        adView.setAdUnitId(AD_UNIT_ID);

	        LinearLayout layout = (LinearLayout) findViewById(R.id.layoutAd);
	        layout.addView(adView);

	        // Initiate a generic request.
	        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

	        // Load the adView with the ad request.
	        adView.loadAd(adRequest);
		
		btnshare = (ImageButton) findViewById(R.id.btnshare);
		btnsettings = (ImageButton) findViewById(R.id.btnsettings);
		btninfo = (ImageButton) findViewById(R.id.btninfo);

		btnshare.setOnClickListener(this);
		btnsettings.setOnClickListener(this);
		btninfo.setOnClickListener(this);
		
	    RamCharitMaanas application = (RamCharitMaanas) getApplication();
	    application.getTracker(RamCharitMaanas.TrackerName.APP_TRACKER);

	}

	/**
	 * Picks one of two screen states from ChaptNum. For "0" it hides the title and button and puts
	 * the not-found text in ShlokaHead and ChapterHead. Otherwise it shows both and fills
	 * ShlokaHead and the title, leaving ChapterHead as the layout set it.
	 */
	private void setTxt() {

		if (ChaptNum.equals("0")) {

			tvChapterTitle.setVisibility(View.GONE);
			btngoto.setVisibility(View.GONE);
			ShlokaHead.setText("Bookmark not found.");
			ChapterHead.setVisibility(View.VISIBLE);
			ChapterHead.setText("Please save bookmark by pressing star icon on the Detail Page.");
		}else{
			
			tvChapterTitle.setVisibility(View.VISIBLE);
			btngoto.setVisibility(View.VISIBLE);
			ShlokaHead.setText(ShlokaName);
			tvChapterTitle.setText(ChapTitle);
			}

	}

	/**
	 * Each file is read in 1024-byte chunks, and each chunk is decoded whole by new
	 * String(buffer). A file holding "3" therefore yields "3" followed by 1023 NUL characters.
	 * trim() removes them, because it strips every character up to U+0020, so the trim is required
	 * before comparing or parsing. The verse name can be longer than one chunk, so its bytes are
	 * gathered first and decoded once.
	 */
	private void readTxt() {

		try {
			fis1 = openFileInput(filechapnum);
			fis2 = openFileInput(filechaptitle);
			fis3 = openFileInput(fileshlokanum);
			fis4 = openFileInput(fileshlokaname);
			fis5 = openFileInput(filecurrentPosition);
		
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}

		fileContent = new StringBuffer("");
		buffer = new byte[1024];

		try {
			while (fis1.read(buffer) != -1) {
				fileContent.append(new String(buffer));
			}
			fis1.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		ChaptNum = (fileContent.toString().trim());

		fileContent = new StringBuffer("");
		buffer = new byte[1024];

		try {
			while (fis2.read(buffer) != -1) {
				fileContent.append(new String(buffer));
			}
			fis2.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		ChapTitle = (fileContent.toString().trim());

		
		fileContent = new StringBuffer("");
		buffer = new byte[1024];

		try {
			while (fis3.read(buffer) != -1) {
				fileContent.append(new String(buffer));
			}
			fis3.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		ShlokaNum = (fileContent.toString().trim());

		
		// Only the length bytes that each read returned are written, so the final partial chunk
		// adds no padding; a 1500-byte name arrives as 1024 plus 476 bytes and decodes from
		// exactly 1500 bytes.
		ByteArrayOutputStream nameBytes = new ByteArrayOutputStream();
		buffer = new byte[1024];
		int length;

		try {
			while ((length = fis4.read(buffer)) != -1) {
				nameBytes.write(buffer, 0, length);
			}
			fis4.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// toString decodes with the platform default charset.
		ShlokaName = (nameBytes.toString().trim());

		
		fileContent = new StringBuffer("");
		buffer = new byte[1024];

		try {
			while (fis5.read(buffer) != -1) {
				fileContent.append(new String(buffer));
			}
			fis5.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Kept as text here and parsed to an int only when the bookmark is opened.
		currentYPos = (fileContent.toString().trim());
		
	}
	
	

@Override
protected void onResume() {
  super.onResume();
  if (adView != null) {
      adView.resume();
  }
}

/**
 * The banner is paused before super.onPause, and finish() ends the activity whenever it leaves the
 * foreground, so coming back through the menu builds it again and rereads the files.
 */
@Override
public void onPause() {
  if (adView != null) {
      adView.pause();
  }
  super.onPause();
  finish();
}

/**
 * The ad view is destroyed before the activity's own teardown.
 */
@Override
public void onDestroy() {
  if (adView != null) {
      adView.destroy();
  }
  super.onDestroy();
}

	/**
	 * Dispatches on the clicked view's id; the go-to, info, share and settings buttons all use
	 * this activity as their listener.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnGotoBookmark:

		// Repeats the no-bookmark check, showing a toast instead of opening the detail page.
		if (ChaptNum.equals("0")) {
			Toast.makeText(this,
					"Bookmark not found. \nPlease save bookmark by pressing star icon on the Detail Page.",
					Toast.LENGTH_SHORT).show();
		} else {
			

			Intent gtb = new Intent(this, ShlokaDetail.class);
			
			Bundle basket = new Bundle();
			// Chapter number, verse number and position are parsed with Integer.parseInt, which
			// throws NumberFormatException on text that is not a whole number, such as an empty
			// file.
			basket.putInt("ChapterNumber", Integer.parseInt(ChaptNum));
			basket.putString("ChapterName", ChapTitle);
			basket.putInt("ShlokaNumber", Integer.parseInt(ShlokaNum));
			basket.putString("ShlokaName", ShlokaName);
			basket.putInt("currentMovePosition", Integer.parseInt(currentYPos));
			gtb.putExtras(basket);
			startActivity(gtb);

		}
		
		break;

		case R.id.btninfo:
			

			// Opens the about screen through an implicit intent, which resolves only if an
			// activity declares this action.
			Intent ai = new Intent("com.nornedor.ramcharitmanas.ABOUTAPP");
			startActivity(ai);

			break;

		case R.id.btnshare:
			
			// Sends a plain-text share message through the system chooser.
			Intent q = new Intent(android.content.Intent.ACTION_SEND);
			q.setType("text/plain");
			q.putExtra(Intent.EXTRA_SUBJECT, "Download Sunderkand in Hindi Free!!!");
			q.putExtra(Intent.EXTRA_TEXT,
				"Shri Ramcharitmanas Sunderkand in your phone with Hindi Translation. Download Now Free!!! " +
				"https://play.google.com/store/apps/details?id=com.nornedor.ramcharitmanas");
				startActivity(Intent.createChooser(q, "Share via"));
			
			break;

		case R.id.btnsettings:
			// Shows the options menu built by the inherited onCreateOptionsMenu.
			openOptionsMenu();

			break;
		}	
	}
	
	/**
	 * Paired with onStop so Google Analytics sees when this screen becomes visible and when it is
	 * hidden.
	 */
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
