/*
 * Shows the verses of one chapter as a grid of up to 80 buttons and opens a detail screen for the
 * verse the user taps. onCreate reads the chapter number from the starting intent, opens a local
 * SQLite database, queries that chapter's table and labels one button per row from the second
 * column, hiding the buttons left over. The private steps pass their results through fields: db,
 * cursor, noofrecords, ShlokaButton and basket. onClick adds the chapter number, the verse count
 * and the 1-based verse number to basket and starts ShlokaDetail, while three toolbar buttons open
 * an about screen, a share chooser or the options menu. A banner ad is also hosted here and
 * follows the activity lifecycle.
 */
package com.nornedor.ramcharitmanas;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Acts as the click listener for its own toolbar and verse buttons, so every tap goes through
 * onClick.
 */
public class ShlokaList extends MenuNoExit implements View.OnClickListener {

	/**
	 * Holds the 80 verse buttons, with index k bound to the view whose id is id[k], which is
	 * R.id.btnSh(k+1).
	 */
	Button[] ShlokaButton;
	/**
	 * Sets the size of ShlokaButton and id, and so the most rows one chapter can show; a chapter
	 * with more than 80 rows has no button for the extra rows.
	 */
	int AvailableButtons = 80;
	int[] id;
	/**
	 * Chapter number from 1 to 8, taken from the intent extras; it picks the table queried and the
	 * heading shown.
	 */
	int ChapterNumber;
	TextView tvChapName;
	TextView tvChapNumber;
	/**
	 * Row count copied from noofrecords; it decides how many buttons stay visible and is sent to
	 * the detail screen as TotalShlokas.
	 */
	int numberofShlokas;
	String ChapterName;

	/**
	 * Opened in onCreate and closed only in onDestroy, so it stays open while the list is on
	 * screen.
	 */
	SQLiteDatabase db;
	/**
	 * Created by fetchcount and read and closed by showshlokas; nothing else uses it.
	 */
	Cursor cursor;

	Typeface font;
	Typeface fonttahoma;

	int fetchlist;
	int noofrecords;

	int[] idiv;

	/**
	 * Built in setdata with the chapter heading, and reused by every click: onClick adds or
	 * overwrites ChapterNumber, TotalShlokas and ShlokaNumber before the extras are copied into
	 * the intent.
	 */
	Bundle basket;
	Bundle gotBasket2;

	String[] ShlokaArray;
	String[] ChapterNameArray;

	int[] ShlokaArrayHomeList;

	int TotalShlokas;

	/**
	 * Read again from the same cursor in showshlokas, so it equals noofrecords.
	 */
	int noofrows;

	private AdView adView;

	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	// My Buttons
	ImageButton btninfo;
	ImageButton btnshare;
	ImageButton btnsettings;

	/**
	 * Order of work on create: attach the ad, load the font, wire the toolbar, read the chapter
	 * number, then run the four data steps in sequence.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shlokalist);

		adView = new AdView(this);
		// SMART_BANNER lets the ad size itself to the screen width.
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		// The ad view is added to the layout's ad container at runtime rather than declared in the
		// layout file.
		LinearLayout layout = (LinearLayout) findViewById(R.id.layoutAd);
		layout.addView(adView);

		// With the emulator registered as a test device, the emulator is served test ads instead
		// of live ones.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(
				AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);

		// Font file from the app's assets, used on the verse buttons and the heading views.
		font = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
		fonttahoma = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");

		// My Buttons
		btnshare = (ImageButton) findViewById(R.id.btnshare);
		btnsettings = (ImageButton) findViewById(R.id.btnsettings);
		btninfo = (ImageButton) findViewById(R.id.btninfo);

		btnshare.setOnClickListener(this);
		btnsettings.setOnClickListener(this);
		btninfo.setOnClickListener(this);

		// The starting intent must carry extras with an int ChapterNumber from 1 to 8, the only
		// values fetchcount and setdata handle.
		gotBasket2 = this.getIntent().getExtras();
		ChapterNumber = gotBasket2.getInt("ChapterNumber");

		// The order matters: fetchcount needs db, setdata sizes the buttons from noofrecords, and
		// showshlokas labels the buttons that setdata looked up.
		this.openTable();
		this.fetchcount();
		this.setdata();
		this.showshlokas();

	}

	/**
	 * Selects the table for the chapter and stores its row count. For example, ChapterNumber 5
	 * queries SunderKand, and 30 rows there set noofrecords to 30.
	 */
	private void fetchcount() {
		switch (ChapterNumber) {
		case 1:
			cursor = db.rawQuery("SELECT * FROM balkand", null);
			break;
		case 2:
			cursor = db.rawQuery("SELECT * FROM AyodhyaKand", null);
			break;
		case 3:
			cursor = db.rawQuery("SELECT * FROM AranyaKand", null);
			break;
		case 4:
			cursor = db.rawQuery("SELECT * FROM KishkindhaKand", null);
			break;
		case 5:
			cursor = db.rawQuery("SELECT * FROM SunderKand", null);
			break;
		case 6:
			cursor = db.rawQuery("SELECT * FROM LankaKand", null);
			break;
		case 7:
			cursor = db.rawQuery("SELECT * FROM UttarKand", null);
			break;
		case 8:
			cursor = db.rawQuery("SELECT * FROM Aarti", null);
			break;
		}
		// The cursor stays open and still sits before its first row. showshlokas walks it from
		// there, so nothing may move it in between.
		noofrecords = cursor.getCount();
	}

	/**
	 * Sets up the heading views and binds every button. It shows the first numberofShlokas
	 * buttons, hides the rest, and writes the chapter heading into both the view and basket.
	 */
	private void setdata() {

		numberofShlokas = noofrecords;

		tvChapName = (TextView) findViewById(R.id.tvHeadingtxt);
		tvChapName.setText(ChapterName + ChapterNumber);
		tvChapName.setTypeface(fonttahoma);
		// The view for chapter name plus number is hidden; tvChapNumber shows the heading instead.
		tvChapName.setVisibility(View.GONE);

		tvChapNumber = (TextView) findViewById(R.id.tv1);
		tvChapNumber.setTypeface(fonttahoma);

		// Using Button Array
		ShlokaButton = new Button[AvailableButtons];

		// Button ids are filled one by one because resource ids are generated constants that can't
		// be computed from an index.
		id = new int[AvailableButtons];
		id[0] = R.id.btnSh1;
		id[1] = R.id.btnSh2;
		id[2] = R.id.btnSh3;
		id[3] = R.id.btnSh4;
		id[4] = R.id.btnSh5;
		id[5] = R.id.btnSh6;
		id[6] = R.id.btnSh7;
		id[7] = R.id.btnSh8;
		id[8] = R.id.btnSh9;
		id[9] = R.id.btnSh10;
		id[10] = R.id.btnSh11;
		id[11] = R.id.btnSh12;
		id[12] = R.id.btnSh13;
		id[13] = R.id.btnSh14;
		id[14] = R.id.btnSh15;
		id[15] = R.id.btnSh16;
		id[16] = R.id.btnSh17;
		id[17] = R.id.btnSh18;
		id[18] = R.id.btnSh19;
		id[19] = R.id.btnSh20;
		id[20] = R.id.btnSh21;
		id[21] = R.id.btnSh22;
		id[22] = R.id.btnSh23;
		id[23] = R.id.btnSh24;
		id[24] = R.id.btnSh25;
		id[25] = R.id.btnSh26;
		id[26] = R.id.btnSh27;
		id[27] = R.id.btnSh28;
		id[28] = R.id.btnSh29;
		id[29] = R.id.btnSh30;
		id[30] = R.id.btnSh31;
		id[31] = R.id.btnSh32;
		id[32] = R.id.btnSh33;
		id[33] = R.id.btnSh34;
		id[34] = R.id.btnSh35;
		id[35] = R.id.btnSh36;
		id[36] = R.id.btnSh37;
		id[37] = R.id.btnSh38;
		id[38] = R.id.btnSh39;
		id[39] = R.id.btnSh40;
		id[40] = R.id.btnSh41;
		id[41] = R.id.btnSh42;
		id[42] = R.id.btnSh43;
		id[43] = R.id.btnSh44;
		id[44] = R.id.btnSh45;
		id[45] = R.id.btnSh46;
		id[46] = R.id.btnSh47;
		id[47] = R.id.btnSh48;
		id[48] = R.id.btnSh49;
		id[49] = R.id.btnSh50;
		id[50] = R.id.btnSh51;
		id[51] = R.id.btnSh52;
		id[52] = R.id.btnSh53;
		id[53] = R.id.btnSh54;
		id[54] = R.id.btnSh55;
		id[55] = R.id.btnSh56;
		id[56] = R.id.btnSh57;
		id[57] = R.id.btnSh58;
		id[58] = R.id.btnSh59;
		id[59] = R.id.btnSh60;
		id[60] = R.id.btnSh61;
		id[61] = R.id.btnSh62;
		id[62] = R.id.btnSh63;
		id[63] = R.id.btnSh64;
		id[64] = R.id.btnSh65;
		id[65] = R.id.btnSh66;
		id[66] = R.id.btnSh67;
		id[67] = R.id.btnSh68;
		id[68] = R.id.btnSh69;
		id[69] = R.id.btnSh70;
		id[70] = R.id.btnSh71;
		id[71] = R.id.btnSh72;
		id[72] = R.id.btnSh73;
		id[73] = R.id.btnSh74;
		id[74] = R.id.btnSh75;
		id[75] = R.id.btnSh76;
		id[76] = R.id.btnSh77;
		id[77] = R.id.btnSh78;
		id[78] = R.id.btnSh79;
		id[79] = R.id.btnSh80;

		// Only visible buttons get the click listener and font. With 12 rows, buttons 0 to 11 are
		// shown and can be tapped.
		for (int i = 0; i < numberofShlokas; i++) {
			ShlokaButton[i] = (Button) findViewById(id[i]);
			ShlokaButton[i].setVisibility(Button.VISIBLE);
			ShlokaButton[i].setOnClickListener(this);
			ShlokaButton[i].setTypeface(font);
		}

		// Continuing the example, buttons 12 to 79 are looked up only to be hidden. With zero
		// rows, every button ends up hidden.
		for (int i = numberofShlokas; i < AvailableButtons; i++) {
			ShlokaButton[i] = (Button) findViewById(id[i]);
			ShlokaButton[i].setVisibility(Button.GONE);
		}

		// Send Chapter Name
		basket = new Bundle();

		// Heading text is chosen by chapter number; the same string goes into basket so the detail
		// screen gets it as ChapterName.
		switch (ChapterNumber) {
		// Change Eng To Hindi
		case 1:
			tvChapNumber.setText("बालकाण्ड");
			basket.putString("ChapterName", "बालकाण्ड");
			break;
		case 2:
			tvChapNumber.setText("अयोध्याकाण्ड");
			basket.putString("ChapterName", "अयोध्याकाण्ड");
			break;
		case 3:
			tvChapNumber.setText("अरण्यकाण्ड");
			basket.putString("ChapterName", "अरण्यकाण्ड");
			break;
		case 4:
			tvChapNumber.setText("किष्किन्धाकाण्ड");
			basket.putString("ChapterName", "किष्किन्धाकाण्ड");
			break;
		case 5:
			tvChapNumber.setText("सुंदरकाण्ड");
			basket.putString("ChapterName", "सुंदरकाण्ड");
			break;
		case 6:
			tvChapNumber.setText("लंकाकाण्ड");
			basket.putString("ChapterName", "लंकाकाण्ड");
			break;
		case 7:
			tvChapNumber.setText("उत्तरकाण्ड");
			basket.putString("ChapterName", "उत्तरकाण्ड");
			break;
		case 8:
			tvChapNumber.setText("आरती");
			basket.putString("ChapterName", "आरती");
			break;
		}

	}

	private void openTable() {
		// Opens the app-private database file, creating an empty one if none exists yet; the
		// handle is kept in db until onDestroy.
		db = openOrCreateDatabase("ramayandb.db", MODE_PRIVATE, null);
	}

	/**
	 * Shows a cancelable dialog with the given title and message and no buttons; tapping outside
	 * or pressing back dismisses it.
	 */
	public void showMessage(String title, String message) {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();

	}

	/**
	 * Puts the row text onto the buttons that setdata made visible. It walks the cursor from
	 * before the first row, so row k labels button k.
	 */
	private void showshlokas() {

		noofrows = cursor.getCount();

		// With no rows the user gets an error dialog, and the screen stays empty because setdata
		// already hid every button.
		if (noofrows == 0) {
			showMessage("Error", "No records found");

		} else {

			int i = 0;
			// moveToNext returns false after the last row, so the loop runs once per row. That
			// matches the number of visible buttons, since both come from the same count.
			while (cursor.moveToNext()) {

				// Column index 1 is the second column of SELECT *, whose text becomes the button
				// label.
				ShlokaButton[i].setText(cursor.getString(1));

				i++;

			}

		}
		// The cursor is closed in both branches once its rows have been read.
		cursor.close();

	}

	/**
	 * The ad view is resumed and paused along with the activity so it only runs while the screen
	 * is in front.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/**
	 * The ad is destroyed before the database handle opened in onCreate is closed.
	 */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		db.close();
		super.onDestroy();
	}

	/**
	 * Handles taps on the toolbar and on the verse buttons, all of which use this activity as
	 * their listener.
	 */
	@Override
	public void onClick(View v) {

		// Built on every tap, but only started in the verse button cases.
		Intent i = new Intent(this, ShlokaDetail.class);

		// Send Chapter Number
		basket.putInt("ChapterNumber", ChapterNumber);
		// Chapter number and total count are written before the switch, so they are in basket even
		// for toolbar taps that don't use it.
		basket.putInt("TotalShlokas", numberofShlokas);

		switch (v.getId()) {

		case R.id.btninfo:

			// This intent names only an action, so it opens whichever activity declares the
			// ABOUTAPP action.
			Intent ai = new Intent("com.nornedor.ramcharitmanas.ABOUTAPP");
			startActivity(ai);
			break;

		case R.id.btnshare:

			// Sends a plain-text subject and message; the chooser lets the user pick the app that
			// shares it.
			Intent q = new Intent(Intent.ACTION_SEND);
			q.setType("text/plain");
			q.putExtra(Intent.EXTRA_SUBJECT, "Download Ramayan Free!!!");
			q.putExtra(
					Intent.EXTRA_TEXT,
							"Sampoorna Ramayan in your phone with Hindi Translation. Download Now Free!!!"
							+ " "
							+ "https://play.google.com/store/apps/details?id=com.nornedor.ramcharitmanas");
			startActivity(Intent.createChooser(q, "Share via"));

			break;

		case R.id.btnsettings:

			// Opens this activity's options menu from an on-screen button.
			this.openOptionsMenu();

			break;

		// Each verse case sends the 1-based position: btnSh1 is index 0 and the first row, so it
		// sends ShlokaNumber 1. putExtras copies basket's current values into the intent, so later
		// changes to basket do not affect an intent already started.
		case R.id.btnSh1:
			basket.putInt("ShlokaNumber", 1);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh2:
			basket.putInt("ShlokaNumber", 2);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh3:
			basket.putInt("ShlokaNumber", 3);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh4:
			basket.putInt("ShlokaNumber", 4);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh5:
			basket.putInt("ShlokaNumber", 5);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh6:
			basket.putInt("ShlokaNumber", 6);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh7:
			basket.putInt("ShlokaNumber", 7);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh8:
			basket.putInt("ShlokaNumber", 8);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh9:
			basket.putInt("ShlokaNumber", 9);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh10:
			basket.putInt("ShlokaNumber", 10);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh11:
			basket.putInt("ShlokaNumber", 11);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh12:
			basket.putInt("ShlokaNumber", 12);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh13:
			basket.putInt("ShlokaNumber", 13);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh14:
			basket.putInt("ShlokaNumber", 14);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh15:
			basket.putInt("ShlokaNumber", 15);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh16:
			basket.putInt("ShlokaNumber", 16);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh17:
			basket.putInt("ShlokaNumber", 17);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh18:
			basket.putInt("ShlokaNumber", 18);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh19:
			basket.putInt("ShlokaNumber", 19);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh20:
			basket.putInt("ShlokaNumber", 20);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh21:
			basket.putInt("ShlokaNumber", 21);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh22:
			basket.putInt("ShlokaNumber", 22);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh23:
			basket.putInt("ShlokaNumber", 23);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh24:
			basket.putInt("ShlokaNumber", 24);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh25:
			basket.putInt("ShlokaNumber", 25);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh26:
			basket.putInt("ShlokaNumber", 26);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh27:
			basket.putInt("ShlokaNumber", 27);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh28:
			basket.putInt("ShlokaNumber", 28);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh29:
			basket.putInt("ShlokaNumber", 29);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh30:
			basket.putInt("ShlokaNumber", 30);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh31:
			basket.putInt("ShlokaNumber", 31);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh32:
			basket.putInt("ShlokaNumber", 32);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh33:
			basket.putInt("ShlokaNumber", 33);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh34:
			basket.putInt("ShlokaNumber", 34);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh35:
			basket.putInt("ShlokaNumber", 35);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh36:
			basket.putInt("ShlokaNumber", 36);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh37:
			basket.putInt("ShlokaNumber", 37);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh38:
			basket.putInt("ShlokaNumber", 38);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh39:
			basket.putInt("ShlokaNumber", 39);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh40:
			basket.putInt("ShlokaNumber", 40);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh41:
			basket.putInt("ShlokaNumber", 41);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh42:
			basket.putInt("ShlokaNumber", 42);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh43:
			basket.putInt("ShlokaNumber", 43);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh44:
			basket.putInt("ShlokaNumber", 44);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh45:
			basket.putInt("ShlokaNumber", 45);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh46:
			basket.putInt("ShlokaNumber", 46);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh47:
			basket.putInt("ShlokaNumber", 47);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh48:
			basket.putInt("ShlokaNumber", 48);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh49:
			basket.putInt("ShlokaNumber", 49);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh50:
			basket.putInt("ShlokaNumber", 50);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh51:
			basket.putInt("ShlokaNumber", 51);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh52:
			basket.putInt("ShlokaNumber", 52);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh53:
			basket.putInt("ShlokaNumber", 53);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh54:
			basket.putInt("ShlokaNumber", 54);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh55:
			basket.putInt("ShlokaNumber", 55);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh56:
			basket.putInt("ShlokaNumber", 56);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh57:
			basket.putInt("ShlokaNumber", 57);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh58:
			basket.putInt("ShlokaNumber", 58);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh59:
			basket.putInt("ShlokaNumber", 59);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh60:
			basket.putInt("ShlokaNumber", 60);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh61:
			basket.putInt("ShlokaNumber", 61);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh62:
			basket.putInt("ShlokaNumber", 62);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh63:
			basket.putInt("ShlokaNumber", 63);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh64:
			basket.putInt("ShlokaNumber", 64);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh65:
			basket.putInt("ShlokaNumber", 65);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh66:
			basket.putInt("ShlokaNumber", 66);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh67:
			basket.putInt("ShlokaNumber", 67);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh68:
			basket.putInt("ShlokaNumber", 68);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh69:
			basket.putInt("ShlokaNumber", 69);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh70:
			basket.putInt("ShlokaNumber", 70);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh71:
			basket.putInt("ShlokaNumber", 71);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh72:
			basket.putInt("ShlokaNumber", 72);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh73:
			basket.putInt("ShlokaNumber", 73);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh74:
			basket.putInt("ShlokaNumber", 74);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh75:
			basket.putInt("ShlokaNumber", 75);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh76:
			basket.putInt("ShlokaNumber", 76);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh77:
			basket.putInt("ShlokaNumber", 77);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh78:
			basket.putInt("ShlokaNumber", 78);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh79:
			basket.putInt("ShlokaNumber", 79);
			i.putExtras(basket);
			startActivity(i);
			break;
		// The last button, index 79, sends ShlokaNumber 80, matching the 80 entries of id.
		case R.id.btnSh80:
			basket.putInt("ShlokaNumber", 80);
			i.putExtras(basket);
			startActivity(i);
			break;
		}
	}

}
