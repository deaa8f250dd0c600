/*
 * Splash screen that goes full screen, keeps the display on and prepares local data before handing
 * over to MainActivity. It first writes "0" into private progress files when they are missing. It
 * then has AssetDatabaseHelper import the bundled database and opens it to check the AppVersion
 * table, asking the helper to copy the database again when the check fails. After that, a
 * background thread waits three seconds and starts MainActivity.
 */
package com.nornedor.ramcharitmanas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class Splash extends Activity {

	int currentVersion;
	SQLiteDatabase db;
	Cursor cur;
	File file;
	/**
	 * Names of private app files, each holding one value as text; the seeding methods write "0"
	 * into them.
	 */
	String filechapnum = "chapternumber";
	String filechaptitle = "chaptertitle";

	String fileshlokanum = "shlokanum";
	String fileshlokaname = "shlokaname";
	FileOutputStream outputStream;
	String setinitvalues = "0";

	FileInputStream fis = null;
    Boolean FileNotFound = false;
	Thread timer;

	String filecurrentPosition = "currentPosition";
	Bundle basket;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// To keep screen ON
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.splash);


		// Only the chapter number file is tested, so when it exists the other three seeded files
		// are not checked or recreated.
		File chapnum = getBaseContext().getFileStreamPath(filechapnum);
		if (!chapnum.exists()) createFile();
		// The position file is tested on its own, so it is seeded even on installs where the
		// chapter files already exist.
		File currentPosition = getBaseContext().getFileStreamPath(filecurrentPosition);
		if (!currentPosition.exists()) createPositionFile();

		AssetDatabaseHelper myDbHelper = new AssetDatabaseHelper(getBaseContext(), "ramayandb.db");
		try {
			myDbHelper.importIfNotExist();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// openTable must run first because chkAppversion reads and then closes the db field.
		openTable();
		chkAppversion();

		timer = new Thread() {

			public void run() {
				try {
					// The finally block still starts MainActivity if the three-second sleep is
					// interrupted.
					sleep(3000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					Intent ourIntent = new Intent(Splash.this,
							MainActivity.class);
					// Leaving the splash finishes it, and then home is not opened.
					if (!isFinishing())
						startActivity(ourIntent);
				}
			}
		};
		timer.start();

	}// End of OnCreate

	private void openTable() {
		db = openOrCreateDatabase("ramayandb.db", Context.MODE_PRIVATE, null);
		
	}

	private void chkAppversion() {

		// No row with ApplicationVersion '1' means the stored database is not the expected one, so
		// the asset copy is written again, once the file is no longer open.
		cur = db.rawQuery("SELECT * FROM AppVersion where ApplicationVersion='1'", null);
		// The count is read before the cursor and database are closed, because the copy below runs
		// only after closing.
		int versionRows = cur.getCount();
		cur.close();
		db.close();

		// A failed copy is only printed, and the timer still moves on to MainActivity.
		if (versionRows == 0) {
			Toast.makeText(this, "Updating", Toast.LENGTH_SHORT).show();
            AssetDatabaseHelper myDbHelper = new AssetDatabaseHelper(getBaseContext(), "ramayandb.db");
            try {
                myDbHelper.copyDatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }

		}
	}


	public void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Cancelable, so the back key dismisses the dialog, which has no buttons.
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();
	}

	private void createFile() {
        Toast t = Toast.makeText(this, "Preparing First Run", Toast.LENGTH_SHORT);
        t.show();

        try {
            // All four writes share one try block, so an exception on one file skips the files
            // after it.
            outputStream = openFileOutput(filechapnum, Context.MODE_PRIVATE);
            outputStream.write(setinitvalues.getBytes());
            outputStream.close();

            outputStream = openFileOutput(filechaptitle, Context.MODE_PRIVATE);
            outputStream.write(setinitvalues.getBytes());
            outputStream.close();

            outputStream = openFileOutput(fileshlokanum, Context.MODE_PRIVATE);
            outputStream.write(setinitvalues.getBytes());
            outputStream.close();

            outputStream = openFileOutput(fileshlokaname, Context.MODE_PRIVATE);
            outputStream.write(setinitvalues.getBytes());
            outputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

	private void createPositionFile() {
		try {
			outputStream = openFileOutput(filecurrentPosition, Context.MODE_PRIVATE);
			outputStream.write(setinitvalues.getBytes());
			outputStream.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// Starting MainActivity pauses this activity, so it finishes here as well, and back does
		// not return to the splash.
		finish();
	}

}
