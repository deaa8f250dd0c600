/*
 * Checks the bookmark flow through the screens. Saving a verse in the reader makes GotoBookmark
 * show that verse, and its button reopens the reader at the same chapter and verse. With no saved
 * bookmark, the screen shows a hint and hides the jump controls.
 */
package com.nornedor.ramcharitmanas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

	@Test
	public void savedVerseReopensFromGotoBookmark() throws Exception {
		// This class has no setup of its own, so it borrows ReaderTest's import to copy the asset
		// database before any reader is opened.
		new ReaderTest().importDatabase();
		ShlokaDetail reader = ReaderTest.detail(5, 3);
		reader.findViewById(R.id.btnbookmark).performClick();
		assertEquals("Bookmark Saved. \nPlease access bookmark from the Options Menu ", ShadowToast.getTextOfLatestToast());

		// The bookmark screen reads back what the star click saved: chapter 5, verse 3.
		GotoBookmark bookmark = Robolectric.buildActivity(GotoBookmark.class).setup().get();
		assertEquals("सुंदरकाण्ड पद 3", ReaderTest.text(bookmark, R.id.tvShlokaHead));
		assertEquals("सुंदरकाण्ड", ReaderTest.text(bookmark, R.id.tvChapterName));

		bookmark.findViewById(R.id.btnGotoBookmark).performClick();
		// The reopened reader gets only the chapter and verse extras, and the test checks that
		// they are enough to show verse 3 again.
		Intent intent = shadowOf(bookmark).getNextStartedActivity();
		assertEquals(5, intent.getIntExtra("ChapterNumber", 0));
		assertEquals(3, intent.getIntExtra("ShlokaNumber", 0));
		ShlokaDetail reopened = Robolectric.buildActivity(ShlokaDetail.class, intent).setup().get();
		assertEquals("सुंदरकाण्ड पद 3", ReaderTest.text(reopened, R.id.tvSanskritTxt));
	}

	@Test
	public void withoutBookmarkShowsHintAndMenuReopensTheScreen() throws Exception {
		// Running Splash writes the first-run state files, which leaves no saved bookmark.
		// Interrupting the timer cuts its wait short, and join makes sure that state is written
		// before GotoBookmark reads it.
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		splash.timer.interrupt();
		splash.timer.join();

		GotoBookmark bookmark = Robolectric.buildActivity(GotoBookmark.class).setup().get();
		assertEquals("Bookmark not found.", ReaderTest.text(bookmark, R.id.tvShlokaHead));
		assertEquals("Please save bookmark by pressing star icon on the Detail Page.",
				ReaderTest.text(bookmark, R.id.tvChapterHead));
		assertEquals(View.GONE, bookmark.findViewById(R.id.tvChapterName).getVisibility());
		assertEquals(View.GONE, bookmark.findViewById(R.id.btnGotoBookmark).getVisibility());

		// The menu item restarts the bookmark screen: the current instance finishes and a new
		// GotoBookmark is launched.
		shadowOf(bookmark).clickMenuItem(R.id.gotobookmark);
		assertTrue(bookmark.isFinishing());
		assertEquals(GotoBookmark.class.getName(),
				shadowOf(bookmark).getNextStartedActivity().getComponent().getClassName());
	}
}
