/*
 * Drives the options menu and header buttons of the home and reader screens. Intents are checked
 * against the package manager or unwrapped from choosers. Preference screens are filled in to
 * confirm that font size and colour reach the reader on resume. Rating falls back to a web link
 * and then to a toast, depending on which activities resolve.
 */
package com.nornedor.ramcharitmanas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * Shared by started() and by the rate test, which registers a resolver on this application's
	 * package manager.
	 */
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Every test opens reader screens that query the copied database, so the import runs before
	 * each one.
	 */
	@Before
	public void importDatabase() throws Exception {
		new ReaderTest().importDatabase();
	}

	private static MainActivity home() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Returns the next started activity after checking that the manifest resolves it to the class. */
	private Intent started(Activity from, Class<?> target) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(target.getName(), context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
		return intent;
	}

	/** Returns the shared intent after checking the chooser's title. */
	private static Intent chosen(Activity from, String title) {
		Intent chooser = shadowOf(from).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		return send;
	}

	@Test
	public void settingsButtonOpensMenuWithExitOnlyOnHome() {
		MainActivity main = home();
		main.findViewById(R.id.btnsettings).performClick();
		Menu menu = shadowOf(main).getOptionsMenu();
		// Home shows seven items, including exit. The reader shows six, because it leaves exit
		// out.
		assertEquals(7, menu.size());
		assertNotNull(menu.findItem(R.id.rateGame));
		shadowOf(main).clickMenuItem(R.id.exit);
		assertTrue(main.isFinishing());

		ShlokaDetail reader = ReaderTest.detail(5, 1);
		reader.findViewById(R.id.btnsettings).performClick();
		menu = shadowOf(reader).getOptionsMenu();
		assertEquals(6, menu.size());
		assertNull(menu.findItem(R.id.exit));
	}

	@Test
	public void aboutOpensFromButtonAndMenu() {
		MainActivity main = home();
		main.findViewById(R.id.btninfo).performClick();
		started(main, AboutApp.class);
		shadowOf(main).clickMenuItem(R.id.aboutGita);
		AboutApp about = Robolectric.buildActivity(AboutApp.class, started(main, AboutApp.class)).setup().get();

		TextView text = (TextView) about.findViewById(R.id.textView1);
		assertTrue(text.getText().length() > 0);
		assertNotNull(text.getTypeface());
	}

	@Test
	public void chosenFontSizeAndColourApplyToTheReaderOnResume() {
		// Built as a controller rather than through ReaderTest.detail, so the test can later pause
		// and resume the same reader.
		ActivityController<ShlokaDetail> reader = Robolectric.buildActivity(ShlokaDetail.class,
				new Intent().putExtra("ChapterNumber", 5).putExtra("ShlokaNumber", 1)).setup();
		TextView translation = (TextView) reader.get().findViewById(R.id.tvTranslation);

		// Each preference screen is opened from the reader's own menu, so started() also checks
		// that the menu targets Prefs and PrefsColor.
		shadowOf(reader.get()).clickMenuItem(R.id.prefrences);
		choose(started(reader.get(), Prefs.class), Prefs.class, "shlokafontsizelist", "30");
		shadowOf(reader.get()).clickMenuItem(R.id.prefrencescolour);
		choose(started(reader.get(), PrefsColor.class), PrefsColor.class, "shlokafontcolorlist", "#006400");

		// The new size and colour only show after a pause and resume, which is when the reader is
		// expected to reread the preferences.
		reader.pause().resume();
		assertEquals(30f, translation.getTextSize(), 0.01);
		assertEquals(30f, ((TextView) reader.get().findViewById(R.id.tvSanskritTxt)).getTextSize(), 0.01);
		// "#006400" has no alpha part, so the colour read back is fully opaque: 0xff006400.
		assertEquals(0xff006400, translation.getCurrentTextColor());
	}

	@SuppressWarnings("deprecation")
	private static void choose(Intent intent, Class<? extends PreferenceActivity> screen, String key, String value) {
		PreferenceActivity prefs = Robolectric.buildActivity(screen, intent).setup().get();
		((ListPreference) prefs.findPreference(key)).setValue(value);
		prefs.findViewById(1).performClick();
		assertTrue(prefs.isFinishing());
	}

	@Test
	public void shareAppFromButtonAndMenu() {
		MainActivity main = home();
		main.findViewById(R.id.btnshare).performClick();
		assertTrue(chosen(main, "Share via").getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=com.nornedor.ramcharitmanas"));

		ShlokaDetail reader = ReaderTest.detail(5, 1);
		shadowOf(reader).clickMenuItem(R.id.ShareApp);
		assertEquals("Download Ramayan Free!!!", chosen(reader, "Share via").getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void shareVerseOffersWhatsappAndOtherApps() {
		ShlokaDetail reader = ReaderTest.detail(5, 1);
		reader.findViewById(R.id.btnshare).performClick();
		// The reader passes the formatted verse to ShareVia in the SMSData extra: heading, label,
		// verse, meaning and a trailing line that starts "Shared from".
		Intent intent = shadowOf(reader).getNextStartedActivity();
		String data = intent.getStringExtra("SMSData");
		assertTrue(data.startsWith("सुंदरकाण्ड पद 1\n\nदोहा:\n"));
		assertTrue(data.contains("भावार्थ: यह सुंदरकाण्ड के पद 1 का नमूना अर्थ है।\n\nShared from"));

		ShareVia share = Robolectric.buildActivity(ShareVia.class, intent).setup().get();
		share.findViewById(R.id.btnWhatsapp).performClick();
		// The first share button targets one messaging package, while the other uses a chooser
		// with no package. Both carry the same SMSData text unchanged.
		Intent whatsapp = chosen(share, "Share with");
		assertEquals("com.whatsapp", whatsapp.getPackage());
		assertEquals(data, whatsapp.getStringExtra(Intent.EXTRA_TEXT));
		share.findViewById(R.id.btnFacebook).performClick();
		Intent any = chosen(share, "Share via");
		assertNull(any.getPackage());
		assertEquals(data, any.getStringExtra(Intent.EXTRA_TEXT));
		share.findViewById(R.id.btnClose).performClick();
		assertTrue(share.isFinishing());
	}

	@Test
	public void rateFallsBackToTheWebLinkThenToAToast() {
		// With activity checking on, starting an intent that nothing resolves throws. With no
		// market or browser handler registered, both rate attempts fail and the toast is shown.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		MainActivity main = home();
		shadowOf(main).clickMenuItem(R.id.rateGame);
		assertEquals("Could not open Android market, please install the market app.",
				ShadowToast.getTextOfLatestToast());

		String web = "https://play.google.com/store/apps/details?id=com.nornedor.ramcharitmanas";
		// Registering a handler only for the web VIEW intent leaves the market intent failing, so
		// the second rate click must fall back to the web link.
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)),
				browser);
		ShlokaDetail reader = ReaderTest.detail(5, 1);
		shadowOf(reader).clickMenuItem(R.id.rateGame);
		assertEquals(web, shadowOf(reader).getNextStartedActivity().getDataString());
	}
}
