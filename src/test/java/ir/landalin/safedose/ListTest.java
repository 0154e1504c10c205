/*
 * Runs the drug list as a user would through AppHost: it seeds the two databases, starts
 * activities, taps rows by their English label and reads the views back. DetailTest shares seed,
 * names, row and tap, so changing their rows or their behaviour changes both test classes. The
 * tests cover the category tabs and their icons, search, opening detail or the activation screen
 * depending on the licence file, the double back press that exits, and the ad banner that appears
 * only without a licence.
 */
package ir.landalin.safedose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The drug list and the back key of the main menu, run as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ListTest {
	/**
	 * The toast text that the first back press is expected to show.
	 */
	static final String EXIT = "\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u0645\u062c\u062f\u062f\u0627 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f";

	/** The app's internal copies of the empty asset databases with rows (main ids 1 to 6, custom id 1); activated: the licence file. */
	static void seed(boolean activated) throws Exception {
		// Amoxicillin's dosey holds the null marker: no fixed dose
		AppHost.row("mydb.db", 1, "Amoxicillin", "\u0622\u0645\u0648\u06a9\u0633\u06cc \u0633\u06cc\u0644\u06cc\u0646", "1", "1", "12", "250", "5ml", "0.5", "1", "<null>", "ml/kg", "8 Hour", "0", "0", "0");
		// Paracetamol's unit "ml" is not per kg, so its detail page shows fixed dose lines.
		AppHost.row("mydb.db", 2, "Paracetamol", "\u0627\u0633\u062a\u0627\u0645\u06cc\u0646\u0648\u0641\u0646", "1", "2", "6", "120", "5ml", "5", "10", "", "ml", "6 Hour", "0", "0", "0");
		AppHost.row("mydb.db", 3, "Ceftriaxone", "\u0633\u0641\u062a\u0631\u06cc\u0627\u06a9\u0633\u0648\u0646", "4", "0", "12", "1000", "", "0.2", "", "", "ml/kg", "24 Hour", "0", "0", "0");
		// Vitamin C has a fixed dose "1 tablet" in dosey and is in category 7.
		AppHost.row("mydb.db", 4, "Vitamin C", "\u0648\u06cc\u062a\u0627\u0645\u06cc\u0646 \u062b", "7", "4", "12", "500", "", "", "", "1 tablet", "mg/kg", "Daily", "0", "0", "0");
		AppHost.row("mydb.db", 5, "Cefixime", "\u0633\u0641\u06a9\u0633\u06cc\u0645", "1", "1", "12", "100", "5ml", "0.2", "0.4", "", "ml/kg", "12 Hour", "0", "0", "0");
		// Ferrous is the only category-2 (Drop) row.
		AppHost.row("mydb.db", 6, "Ferrous", "\u0641\u0631\u0648\u0633", "2", "0", "2", "25", "", "1", "", "", "Drop/kg", "Daily", "0", "0", "0");
		// The custom row is in category 1, so it is listed after that category's main rows.
		AppHost.row("favdb.db", 1, "MyDrug", "\u062f\u0627\u0631\u0648\u06cc \u0645\u0646", "1", "1", "5", "200", "5ml", "0.3", "0.6", "", "ml/kg", "8 Hour", "0", "0", "0");
		if (activated)
			AppHost.writeLicence();
	}

	static String text(View parent, String id) {
		View v = parent.findViewById(AppHost.viewId(id));
		// Gives null for a hidden view, so assertNull checks that a label is hidden.
		return v.isShown() ? ((TextView) v).getText().toString() : null;
	}

	/** The English names of the shown list rows, in order. */
	static List<String> names() {
		List<String> out = new ArrayList<>();
		// Row panels are found in view order, so the list matches the order on screen.
		for (View row : AppHost.all("panelpersn"))
			out.add(text(row, "labelen"));
		return out;
	}

	static View row(String enName) {
		for (View row : AppHost.all("panelpersn"))
			if (enName.equals(text(row, "labelen")))
				return row;
		// The failure message lists the rows that are shown, to help diagnose the failure.
		throw new AssertionError("No row " + enName + " in " + names());
	}

	/** Taps a shown row, as the user does. */
	static void tap(String enName) {
		row(enName).performClick();
		// settle runs the work the click posted, so the next activity is in front before the test
		// goes on.
		AppHost.settle();
	}

	static Bitmap icon(String enName) {
		return AppHost.bitmap(row(enName).findViewById(AppHost.viewId("imageviewcat")));
	}

	@Test
	public void opensOnCategoryOneWithEightTitledTabs() throws Exception {
		seed(true);
		// The list is reached from the main menu button, as a user would open it.
		AppHost.start(mainmenu.class);
		AppHost.click("buttonlist");
		assertTrue(AppHost.front() instanceof list);
		String screen = AppHost.screen();
		// Each tab title must appear as a TextView in the screen dump; the dump is part of the
		// failure message.
		for (String t : new String[] { "Syr/Susp", "Drop", "Amp", "Vial", "Powder", "Supp", "Eff", "Tab/Cap" })
			assertTrue(t + "\n" + screen, screen.contains("TextView \"" + t + "\""));
		// The first tab shows category 1: main rows by id and then the custom row.
		assertEquals(List.of("Amoxicillin", "Paracetamol", "Cefixime", "MyDrug"), names());
		View amox = row("Amoxicillin");
		assertEquals("\u0622\u0645\u0648\u06a9\u0633\u06cc \u0633\u06cc\u0644\u06cc\u0646", text(amox, "labelfa"));
		assertEquals("250", text(amox, "labelmg"));
		// The age label is "year1-year2 year".
		assertEquals("1-12 year", text(amox, "labelyear"));
		assertNull(text(amox, "labeledit"));
		assertEquals("custom", text(row("MyDrug"), "labeledit"));
		// assertSame checks that the row uses the very bitmap object held by the activity.
		assertSame(list.mostCurrent._categoryicon1.getObject(), icon("Amoxicillin"));
	}

	@Test
	public void tabSwitchListsItsCategoryWithItsIcon() throws Exception {
		seed(true);
		AppHost.start(list.class);
		// The Vial tab lists category 4, Eff lists 7, Drop lists 2, and Amp lists 3, which has no
		// seeded rows.
		AppHost.clickText("Vial");
		assertEquals(List.of("Ceftriaxone"), names());
		assertSame(list.mostCurrent._categoryicon4.getObject(), icon("Ceftriaxone"));
		AppHost.clickText("Eff");
		assertEquals(List.of("Vitamin C"), names());
		assertSame(list.mostCurrent._categoryicon7.getObject(), icon("Vitamin C"));
		AppHost.clickText("Drop");
		assertEquals(List.of("Ferrous"), names());
		assertSame(list.mostCurrent._categoryicon2.getObject(), icon("Ferrous"));
		AppHost.clickText("Amp");
		assertEquals(List.of(), names());
		// the three icons come from their own asset files
		Bitmap b1 = list.mostCurrent._categoryicon1.getObject(), b4 = list.mostCurrent._categoryicon4.getObject(), b7 = list.mostCurrent._categoryicon7.getObject();
		// The three icons differ from each other, and each matches its asset scaled to its own
		// size; category 4 uses amp.png.
		assertFalse(b1.sameAs(b4) || b1.sameAs(b7) || b4.sameAs(b7));
		assertTrue(b4.sameAs(scaled("amp.png", b4)) && b7.sameAs(scaled("eff.png", b7)) && b1.sameAs(scaled("syr.png", b1)));
	}

	private static Bitmap scaled(String asset, Bitmap like) throws Exception {
		// The asset is scaled to the icon's size so that sameAs can compare pixels.
		Bitmap b = android.graphics.BitmapFactory.decodeStream(RuntimeEnvironment.getApplication().getAssets().open(asset));
		return Bitmap.createScaledBitmap(b, like.getWidth(), like.getHeight(), true);
	}

	@Test
	public void searchNarrowsTheListInEnglishAndPersian() throws Exception {
		seed(true);
		AppHost.start(list.class);
		// The match is a case-insensitive substring anywhere in EnName, so "amo" also finds
		// Paracetamol.
		AppHost.type("edittextsearch", "amo");
		assertEquals(List.of("Amoxicillin", "Paracetamol"), names());
		// Persian text is matched against FaName.
		AppHost.type("edittextsearch", "\u0633\u0641\u06a9");
		assertEquals(List.of("Cefixime"), names());
		AppHost.type("edittextsearch", "DRUG");
		assertEquals(List.of("MyDrug"), names());
		assertEquals("custom", text(row("MyDrug"), "labeledit"));
		AppHost.type("edittextsearch", "");
		assertEquals(4, names().size());
		AppHost.clickText("Eff");
		// Each tab has its own search box; edittextsearch7 belongs to the Eff tab.
		AppHost.type("edittextsearch7", "zzz");
		assertEquals(List.of(), names());
	}

	@Test
	public void tapOpensTheDetailOfAMainAndACustomRow() throws Exception {
		seed(true);
		AppHost.start(list.class);
		tap("Cefixime");
		assertTrue(AppHost.front() instanceof detail);
		// _selectedtag holds the tapped row's id as text, and _selectedindex is 0 for the main
		// database and 1 for the custom one.
		assertEquals("5", list._selectedtag);
		assertEquals(0, list._selectedindex);
		assertEquals("Cefixime", AppHost.text("labelen"));
		AppHost.click("buttonlist");
		tap("MyDrug");
		assertEquals("1", list._selectedtag);
		assertEquals(1, list._selectedindex);
		assertEquals("MyDrug", AppHost.text("labelen"));
		// The detail of a custom row offers delete.
		assertTrue(AppHost.find("labeldel").isShown());
	}

	@Test
	public void notActivatedOnlyTheFirstThreeDrugsOpen() throws Exception {
		seed(false);
		AppHost.start(list.class);
		assertSame(list.mostCurrent._categoryicon1.getObject(), icon("Amoxicillin"));
		// Without a licence, id 1 keeps its category icon and id 5 shows the buy icon.
		assertSame(list.mostCurrent._buyicon.getObject(), icon("Cefixime"));
		tap("Paracetamol");
		assertTrue(AppHost.front() instanceof detail);
		assertEquals("2", list._selectedtag);
		AppHost.click("buttonlist");
		// The answer is queued before the tap because the dialog opens on the tap; "Ok" leads to
		// the activation screen.
		AppHost.answerNextDialog("Ok");
		tap("Cefixime");
		assertTrue(AppHost.front() instanceof active);
		// A locked tap does not change _selectedtag, which still holds the "2" from the earlier
		// tap.
		assertEquals("2", list._selectedtag);
		// Opening the activation screen does not write the licence.
		assertFalse(AppHost.activated());
	}

	@Test
	public void backTwiceWithinTwoSecondsClosesListAndMainMenu() throws Exception {
		seed(false);
		AppHost.start(list.class);
		AppHost.back();
		assertEquals(EXIT, ShadowToast.getTextOfLatestToast());
		assertTrue(AppHost.front() instanceof list);
		// Advancing 2.5 s moves past the 2 s window, so the next press counts as a first press
		// again.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		AppHost.back();
		assertTrue("a press after 2 s only warns again", AppHost.front() instanceof list);
		// A second press within the window closes the list, leaving no activity in front.
		AppHost.back();
		assertNull(AppHost.front());

		// The main menu follows the same two-press rule.
		AppHost.start(mainmenu.class);
		AppHost.back();
		assertTrue(AppHost.front() instanceof mainmenu);
		AppHost.back();
		assertNull(AppHost.front());
	}

	@Test
	public void adBannerOnlyWhenNotActivatedAndNoAdLoads() throws Exception {
		seed(false);
		AppHost.start(list.class);
		ViewGroup panel = (ViewGroup) AppHost.find("panellist");
		// The banner is the last child of panellist; it has no id, a height of 50 dip and no
		// children, since no ad loads in the test.
		ViewGroup banner = (ViewGroup) panel.getChildAt(panel.getChildCount() - 1);
		assertEquals(-1, banner.getId());
		assertEquals(anywheresoftware.b4a.keywords.Common.DipToCurrent(50), banner.getLayoutParams().height);
		assertEquals(0, banner.getChildCount());
		int withAds = panel.getChildCount();

		AppHost.writeLicence();
		AppHost.start(list.class);
		// With the licence the banner is not added, so the panel has one child fewer.
		assertEquals(withAds - 1, ((ViewGroup) AppHost.find("panellist")).getChildCount());
		assertNotNull(AppHost.find("panelscrl"));
	}
}
