/*
 * Covers first launch and upgrade. Splash seeds five state files with "0" and copies the database.
 * After its timer it starts MainActivity, whose chapter buttons carry the titles and open
 * ShlokaList with their number. A database whose stored version does not match is replaced, with
 * an "Updating" toast.
 */
package com.nornedor.ramcharitmanas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void splashPreparesFirstRunAndOpensLabelledHome() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();

		// Each of these five files must hold exactly "0" after the first run, and the file name is
		// used as the failure message.
		for (String name : new String[] { "chapternumber", "chaptertitle", "shlokanum", "shlokaname",
				"currentPosition" }) {
			FileInputStream in = context.openFileInput(name);
			assertEquals(name, "0", new String(in.readAllBytes()));
			in.close();
		}
		assertTrue(context.getDatabasePath("ramayandb.db").exists());
		// On a fresh install, no old database exists, so no "Updating" toast appears.
		assertFalse(ShadowToast.showedToast("Updating"));

		// Waiting for the timer to end on its own is what makes Splash start MainActivity.
		splash.timer.join();
		Intent home = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

		MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
		assertEquals("बालकाण्ड", ReaderTest.text(main, R.id.btn1));
		assertEquals("आरती", ReaderTest.text(main, R.id.btn8));

		main.findViewById(R.id.btn3).performClick();
		Intent list = shadowOf(main).getNextStartedActivity();
		assertEquals(ShlokaList.class.getName(), list.getComponent().getClassName());
		// The third chapter button passes 3 as ChapterNumber.
		assertEquals(3, list.getIntExtra("ChapterNumber", 0));
	}

	@Test
	public void staleDatabaseIsCopiedAgain() throws Exception {
		// The databases directory may not exist yet, and opening by file path does not create it.
		context.getDatabasePath("ramayandb.db").getParentFile().mkdirs();
		SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("ramayandb.db"), null);
		// A database holding only an AppVersion table with version '0' plays an older install.
		// Splash is expected to notice the mismatch and copy the asset over it.
		old.execSQL("CREATE TABLE AppVersion (ApplicationVersion TEXT)");
		old.execSQL("INSERT INTO AppVersion VALUES ('0')");
		old.close();

		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		// Interrupting skips the splash wait. join makes sure the copy has finished before the
		// file is checked.
		splash.timer.interrupt();
		splash.timer.join();

		assertTrue(ShadowToast.showedToast("Updating"));
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("ramayandb.db"), null);
		Cursor c = db.rawQuery("SELECT * FROM ChapterName", null);
		// The replaced file now has the asset's ChapterName table with its 8 chapters, which the
		// old file lacked.
		assertEquals(8, c.getCount());
		c.close();
		db.close();
	}
}
