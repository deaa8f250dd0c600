/*
 * Tests the chapter list and verse reader against the database copied from assets. The static
 * helpers detail() and text() are shared with BookmarkTest and MenuTest. The tests cover how many
 * verse buttons the list shows, the "No records found" dialog for missing rows, the coloured
 * labels and default style in the reader, stepping between verses at the chapter's ends, and the
 * full-screen toggle.
 */
package com.nornedor.ramcharitmanas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

	private final Context context = RuntimeEnvironment.getApplication();

	@Before
	public void importDatabase() throws Exception {
		new AssetDatabaseHelper(context, "ramayandb.db").importIfNotExist();
	}

	/**
	 * The chapter name extra is always "सुंदरकाण्ड" whatever chapter number is passed, so callers
	 * use it with chapter 5.
	 */
	static ShlokaDetail detail(int chapter, int shloka) {
		Intent intent = new Intent().putExtra("ChapterNumber", chapter).putExtra("ChapterName", "सुंदरकाण्ड")
				.putExtra("ShlokaNumber", shloka);
		return Robolectric.buildActivity(ShlokaDetail.class, intent).setup().get();
	}

	/**
	 * Throws ClassCastException if the view with that id is not a TextView.
	 */
	static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void listShowsOneButtonPerVerseAndOpensTheReader() {
		ShlokaList list = Robolectric
				.buildActivity(ShlokaList.class, new Intent().putExtra("ChapterNumber", 5)).setup().get();

		assertEquals("सुंदरकाण्ड", text(list, R.id.tv1));
		// Chapter 5 holds six verses in the bundled data, so btnSh6 is shown with its label while
		// btnSh7 and every higher button, up to btnSh80, are gone.
		assertEquals("सुंदरकाण्ड पद 6", text(list, R.id.btnSh6));
		assertEquals(View.VISIBLE, list.findViewById(R.id.btnSh6).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.btnSh7).getVisibility());
		assertEquals(View.GONE, list.findViewById(R.id.btnSh80).getVisibility());

		list.findViewById(R.id.btnSh2).performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(ShlokaDetail.class.getName(), intent.getComponent().getClassName());
		assertEquals(5, intent.getIntExtra("ChapterNumber", 0));
		assertEquals("सुंदरकाण्ड", intent.getStringExtra("ChapterName"));
		// TotalShlokas matches the six verses counted for the chapter.
		assertEquals(6, intent.getIntExtra("TotalShlokas", 0));
		assertEquals(2, intent.getIntExtra("ShlokaNumber", 0));
	}

	@Test
	public void missingRowsShowNoRecordsDialog() {
		// Emptying the Aarti table leaves chapter 8 with no rows, which the list reports in a
		// dialog.
		SQLiteDatabase db = context.openOrCreateDatabase("ramayandb.db", Context.MODE_PRIVATE, null);
		db.execSQL("DELETE FROM Aarti");
		db.close();

		Robolectric.buildActivity(ShlokaList.class, new Intent().putExtra("ChapterNumber", 8)).setup();
		assertEquals("No records found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// Resetting drops the first dialog, so the next assertion can only pass if the reader
		// shows its own dialog.
		ShadowAlertDialog.reset();
		// Chapter 5 has no verse 99, so the reader finds no row.
		detail(5, 99);
		assertEquals("No records found", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	@Test
	public void readerShowsHighlightedVerseAndStepsWithinTheChapter() {
		ShlokaDetail d = detail(5, 1);
		TextView translation = (TextView) d.findViewById(R.id.tvTranslation);

		assertEquals("सुंदरकाण्ड", text(d, R.id.tv1));
		assertEquals("सुंदरकाण्ड पद 1", text(d, R.id.tvSanskritTxt));
		Spanned spanned = (Spanned) translation.getText();
		assertEquals("दोहा:\nसुंदरकाण्ड का नमूना पद 1।\n\nभावार्थ: यह सुंदरकाण्ड के पद 1 का नमूना अर्थ है।",
				spanned.toString());
		ForegroundColorSpan[] labels = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
		// Two labels are coloured, and only the first, "दोहा:", is checked for its text and its
		// colour 0xff000080.
		assertEquals(2, labels.length);
		assertEquals(0xff000080, labels[0].getForegroundColor());
		assertEquals("दोहा:", spanned.subSequence(spanned.getSpanStart(labels[0]), spanned.getSpanEnd(labels[0]))
				.toString());
		// With no preferences chosen, the reader uses size 24 and colour 0xffe75700.
		assertEquals(24f, translation.getTextSize(), 0.01);
		assertEquals(0xffe75700, translation.getCurrentTextColor());

		// At verse 1, prev keeps the verse and hides itself.
		d.findViewById(R.id.btnprev).performClick();
		assertEquals("सुंदरकाण्ड पद 1", text(d, R.id.tvSanskritTxt));
		assertEquals(View.INVISIBLE, d.findViewById(R.id.btnprev).getVisibility());
		d.findViewById(R.id.btnnext).performClick();
		// The next click after the refused prev still shows verse 1, so five more clicks are
		// needed to reach verse 6.
		assertEquals("सुंदरकाण्ड पद 1", text(d, R.id.tvSanskritTxt));
		for (int i = 0; i < 5; i++) {
			d.findViewById(R.id.btnnext).performClick();
		}
		assertEquals("सुंदरकाण्ड पद 6", text(d, R.id.tvSanskritTxt));
		assertEquals(View.INVISIBLE, d.findViewById(R.id.btnnext).getVisibility());
		assertEquals(View.VISIBLE, d.findViewById(R.id.btnprev).getVisibility());
		// At verse 6, the last verse, next stays on verse 6 and remains hidden while prev stays
		// visible.
		d.findViewById(R.id.btnnext).performClick();
		assertEquals("सुंदरकाण्ड पद 6", text(d, R.id.tvSanskritTxt));
		d.findViewById(R.id.btnprev).performClick();
		assertEquals("सुंदरकाण्ड पद 5", text(d, R.id.tvSanskritTxt));
		assertEquals(View.VISIBLE, d.findViewById(R.id.btnnext).getVisibility());
	}

	@Test
	public void fullScreenTogglesHeaderAndReadingWeight() {
		ShlokaDetail d = detail(5, 2);
		ImageButton button = (ImageButton) d.findViewById(R.id.btnFullscreen);
		View reading = d.findViewById(R.id.ll_readingLayout);

		button.performClick();
		assertEquals(View.GONE, d.findViewById(R.id.ll_header).getVisibility());
		// Full screen hides the header and raises the reading layout's weight from 68 to 79. The
		// button icon switches to exitfullscreen, and back again on the second click.
		assertEquals(79f, ((LinearLayout.LayoutParams) reading.getLayoutParams()).weight, 0);
		assertEquals(R.drawable.exitfullscreen, shadowOf(button.getDrawable()).getCreatedFromResId());

		button.performClick();
		assertEquals(View.VISIBLE, d.findViewById(R.id.ll_header).getVisibility());
		assertEquals(68f, ((LinearLayout.LayoutParams) reading.getLayoutParams()).weight, 0);
		assertEquals(R.drawable.icon_fullscreen, shadowOf(button.getDrawable()).getCreatedFromResId());
	}
}
