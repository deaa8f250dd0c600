/*
 * Shows the chapter menu. onCreate sets up a banner ad, fills the button id table and the shared
 * chapter intent, opens the app-private SQLite database ramayandb.db, and labels the chapter
 * buttons from the ChapterName table in _id order. A chapter button starts ShlokaList with its
 * chapter number in a reused Bundle. The share, info and settings buttons go to the share chooser,
 * the about screen and the options menu. The database stays open until onDestroy closes it.
 */
package com.nornedor.ramcharitmanas;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Menu implements View.OnClickListener {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/2222222222";
	private AdView adView;
	private InterstitialAd interstitial;
	Typeface fonttahoma;

	Typeface font ;
	ImageButton btnshare,btnsettings,btninfo;
	
	/**
	 * Filled in showchapters, one entry per table row, in the same order as id.
	 */
	Button[] ChapterButton ; 
	/**
	 * One intent and one bundle serve every chapter click; each click overwrites the ChapterNumber
	 * key before the bundle is copied into the intent.
	 */
	Intent i;
	Bundle basket;
	/**
	 * Sizes ChapterButton, id and idiv, and matches the eight button ids set in initializeData.
	 */
	int TotalChapters = 8;
	/**
	 * Layout ids of the chapter buttons; index k is used for the table row at position k.
	 */
	int [] id ;
	int [] idiv ;
	String[] ChapterNumber;
	String[] ChapterName ;
	ImageView[] ChapterImages;
	int noofrecords;
	Resources res;
	
	int noofrows;
	Cursor c ;
	TextView tvheading;
	
	SQLiteDatabase db ;
	
	 @Override
	    protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_main);
	   
	         // Create the adView
	        adView = new AdView(this);
	        adView.setAdSize(AdSize.SMART_BANNER);
	        adView.setAdUnitId(AD_UNIT_ID);
		        
	        // Add the adView to it
	        LinearLayout layout = (LinearLayout) findViewById(R.id.layoutAd);
	        layout.addView(adView);
	        // Initiate a generic request.
	        AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
	        // Load the adView with the ad request.
	        adView.loadAd(adRequest);
	        
	        
			// Must run before showchapters, which uses id, font, ChapterButton and the listener
			// target set up here.
			initializeData();
			
			  btnshare =(ImageButton)findViewById(R.id.btnshare);
			  btnsettings =(ImageButton)findViewById(R.id.btnsettings);
			  btninfo =(ImageButton)findViewById(R.id.btninfo);
	    	  
	    	  btnshare.setOnClickListener(this);
	    	  btnsettings.setOnClickListener(this);
	    	  btninfo.setOnClickListener(this);
			
	    	  // db has to be open before showchapters queries it.
	    	  openTable();
	    	  showchapters();
	 }
	 
	public void displayInterstitial() {
	    // If Ads are loaded, show Interstitial else show nothing.
	    if (interstitial.isLoaded()) {
	        interstitial.show();
	    }
	}

	private void initializeData()
		{
		font = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");

		fonttahoma = Typeface.createFromAsset(getAssets(), "MANGAL.TTF");
		tvheading = (TextView)findViewById(R.id.tvHeadingtxt);
		tvheading.setTypeface(fonttahoma);
				
	    ChapterButton = new Button[TotalChapters];
	 
		
		i = new Intent( this,ShlokaList.class);
		basket = new Bundle();

		// With FLAG_ACTIVITY_CLEAR_TOP, if a ShlokaList is already in the task, the activities
		// above it are removed instead of another copy being stacked on top.
		i.putExtra("clearCache", true);
		i.setFlags(i.FLAG_ACTIVITY_CLEAR_TOP);

		id = new int[TotalChapters];
		idiv = new int[TotalChapters];
		
		id[0] = R.id.btn1;
		id[1] = R.id.btn2;
		id[2] = R.id.btn3;		
		id[3] = R.id.btn4;
		id[4] = R.id.btn5;
		id[5] = R.id.btn6;
		id[6] = R.id.btn7;
		id[7] = R.id.btn8;


	  }


   /**
    * openOrCreateDatabase creates the file when it is absent; the handle is kept in db for
    * showchapters and closed in onDestroy.
    */
   private void openTable(){
  	 // Opening or creating Table
			db = openOrCreateDatabase("ramayandb.db", MODE_PRIVATE, null);
	}
	
	/**
	 * Shows a cancelable alert with the given title and message.
	 */
	public void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();
	}

	/**
	 * Walks the rows in ascending _id order and labels button id[k] with column 1 of row k, so the
	 * third row labels R.id.btn3. The table must hold at most TotalChapters rows, since each row
	 * takes the next id entry. With fewer rows, the remaining buttons keep their layout text and
	 * get no listener.
	 */
	private void showchapters() {
		
		StringBuffer buffer = new StringBuffer();
	    c = db.rawQuery("SELECT * FROM ChapterName order by _id ASC", null);
		noofrows = c.getCount();
		if (noofrows == 0) {
			showMessage("Error", "No records found");
		} else {
			int start = 0;
			while (c.moveToNext()) {

				ChapterButton[start] = (Button) findViewById(id[start]);
        		ChapterButton[start].setText((c.getString(1)));
        		ChapterButton[start].setTypeface(font);
        		ChapterButton[start].setOnClickListener(this);
        		start = start + 1;
			
				} // while loop end
		} // else loop end
		// The cursor is closed on both the empty path and the filled path.
		c.close();
			return;

}
		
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
		
	@Override
	public void onDestroy() {
	  if (adView != null) {
	      adView.destroy();
	  }
	  // Closes the handle opened in openTable.
	  db.close();
	  super.onDestroy();
	}
	
	/**
	 * Buttons btn1 to btn8 send chapter numbers 1 to 8, so btn3 opens ShlokaList with
	 * ChapterNumber 3; the info, share and settings cases behave as in GotoBookmark.
	 */
	@Override
	public void onClick(View  v) {
		
		switch(v.getId()){
		
		case R.id.btn1:
			
			basket.putInt("ChapterNumber", 1);
			 i.putExtras(basket);
	         startActivity(i);
		    break;
			
		case R.id.btn2:
		
			basket.putInt("ChapterNumber", 2);
			 i.putExtras(basket);
	         startActivity(i);
		    break;
			
		case R.id.btn3:
			
			basket.putInt("ChapterNumber", 3);
			 i.putExtras(basket);
	         startActivity(i);
		    break;
			
		case R.id.btn4:
			
			basket.putInt("ChapterNumber", 4);
			 i.putExtras(basket);
	         startActivity(i);
		    break;
			
		case R.id.btn5:
			
			basket.putInt("ChapterNumber", 5);
			 i.putExtras(basket);
	         startActivity(i);
		    break;
			
		case R.id.btn6:
			
			basket.putInt("ChapterNumber", 6);
			 i.putExtras(basket);
	         startActivity(i);
		    break;
			
		case R.id.btn7:
		
			basket.putInt("ChapterNumber", 7);
			 i.putExtras(basket);
	         startActivity(i);
		    break;
			
		case R.id.btn8:
			basket.putInt("ChapterNumber", 8);
			 i.putExtras(basket);
	         startActivity(i);
		    break;
			
			case R.id.btninfo:
			
			
			Intent ai = new Intent("com.nornedor.ramcharitmanas.ABOUTAPP");
			startActivity(ai);

			
			break;
			
		case R.id.btnshare:
			
	
			Intent q = new Intent(android.content.Intent.ACTION_SEND);
			q.setType("text/plain");
			q.putExtra(Intent.EXTRA_SUBJECT, "Download Ramayan Free!!!");
			q.putExtra(Intent.EXTRA_TEXT,
				"Sampoorna Ramayan in your phone with Hindi Translation. Download Now Free!!! " +
				"https://play.google.com/store/apps/details?id=com.nornedor.ramcharitmanas");
				startActivity(Intent.createChooser(q, "Share via"));

			
			break;

		case R.id.btnsettings:
			openOptionsMenu();

			break;
			
		
	}
}
}
