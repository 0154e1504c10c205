/*
 * Exercises the main menu's favourites panel, its weight box, the category browser with tabs and
 * search, and bookmark toggling, starting from the launcher activity. Before each test, drugs
 * seeds six main rows and two custom rows; bookmark files are written with DbTest.bookmarks before
 * the menu starts or before button2 reloads the favourites. favourites renders each row as "title
 * | dose", so one assertion checks order, titles and dose text. rows, row and tap work on panel3,
 * the category browser, and tests that tap locked rows pass through the activation screen and
 * leave it with closeActivation.
 */
package ir.landalin.safedose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/** The main menu's favourites, weight doses, category browser, search and bookmarks, run from the
 * launcher as a user would. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuJobsTest {
	/**
	 * The toasts shown when a tap adds or removes a bookmark.
	 */
	static final String ADDED = "به علاقه مندی ها اضافه شد";
	static final String REMOVED = "از علاقه مندی ها حذف شد";

	/** The drugs of every test, in the empty databases. */
	@Before
	public void drugs() throws Exception {
		// Acetaminophen has a per-kg dose of 10-15 mg/kg and ages 1-12, so its favourite reads
		// "weight=?" until a weight is typed.
		AppHost.row("mydb.db", 1, "Acetaminophen", "استامینوفن", "1", "1", "12", "120", "5ml", "10", "15", "", "mg/kg", "6 hours");
		// Amoxicillin's unit "ml" is not per kg, so its dose stays "5 ml" at any weight, and with
		// no ages its title has no year range.
		AppHost.row("mydb.db", 2, "Amoxicillin", "آموکسی سیلین", "1", "", "", "250", "5ml", "5", "", "", "ml", "8 hours");
		AppHost.row("mydb.db", 3, "Ampicillin", "آمپی سیلین", "3", "", "", "500", "vial", "25", "50", "", "mg/kg", "6 hours");
		AppHost.row("mydb.db", 5, "Cefixime", "سفیکسیم", "1", "", "", "", "", "8", "", "", "mg/kg", "24 hours");
		// Ceftriaxone's dosey "100 mg/kg/day" is shown as it stands, followed by its freq.
		AppHost.row("mydb.db", 6, "Ceftriaxone", "سفتریاکسون", "3", "", "", "1000", "vial", "50", "75", "100 mg/kg/day", "mg/kg", "24 hours");
		// Category 8 is titled Tab/Cap, and Zinc's dose reads "1 - 2 tab".
		AppHost.row("mydb.db", 7, "Zinc", "زینک", "8", "", "", "10", "tab", "1", "2", "", "tab", "24 hours");
		AppHost.row("favdb.db", 1, "MyIbuprofen", "ایبوپروفن من", "1", "2", "10", "100", "5ml", "5", "10", "", "mg/kg", "8 hours");
		// MyAmikacin's dosey holds the null marker: no fixed dose, with or without a weight
		AppHost.row("favdb.db", 2, "MyAmikacin", "آمیکاسین من", "3", "", "", "", "", "7.5", "", "<null>", "mg/kg", "12 hours");
	}

	static String text(View row, String id) {
		List<View> l = AppHost.all(row, id);
		// "-" means AppHost.all found no such view in the row.
		return l.isEmpty() ? "-" : ((TextView) l.get(0)).getText().toString();
	}

	/** The favourites: "title | dose" per row. */
	static String favourites() {
		StringBuilder sb = new StringBuilder();
		// Favourite rows are read in their order inside panelfav.
		for (View r : AppHost.all(AppHost.find("panelfav"), "panelm"))
			sb.append(text(r, "labelm")).append(" | ").append(text(r, "labeldose")).append('\n');
		return sb.toString();
	}

	/** The EnNames of the shown category rows. */
	static String rows() {
		StringBuilder sb = new StringBuilder();
		for (View r : AppHost.all(AppHost.find("panel3"), "panelpersn"))
			sb.append(sb.length() == 0 ? "" : ",").append(text(r, "labelen"));
		return sb.toString();
	}

	static View row(String enName) {
		for (View r : AppHost.all(AppHost.find("panel3"), "panelpersn"))
			if (text(r, "labelen").equals(enName))
				return r;
		throw new AssertionError("No row " + enName + " in " + rows());
	}

	static void tap(String enName) {
		row(enName).performClick();
		AppHost.settle();
	}

	static void tab(String title) {
		AppHost.byText(AppHost.find("tabstrip1"), title).performClick();
		AppHost.settle();
	}

	static Object icon(View row, String id) {
		return AppHost.bitmap(AppHost.all(row, id).get(0));
	}

	/** The activation screen is in front: once its price request has failed (a shown dialog), it is closed. */
	static void closeActivation() throws Exception {
		assertTrue(AppHost.front() instanceof active);
		// Polls up to 200 × 50 ms (about 10 s) for the failed request's dialog, settling each time
		// so main-looper work runs; it goes on even if no dialog appears.
		for (int i = 0; i < 200 && !(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()); i++) {
			Thread.sleep(50);
			AppHost.settle();
		}
		// Finishing the activation screen brings the main menu back to the front.
		AppHost.front().finish();
		AppHost.settle();
	}

	static void noProgressShown() {
		assertFalse(AppHost.progressShowing());
	}

	@Test
	public void favouritesShowBookmarkedRowsOfBothDatabases() throws Exception {
		DbTest.bookmarks("bookmark", "1", "2", "6", "7");
		DbTest.bookmarks("bookmark2", "2");
		AppHost.start(mainmenu.class);
		// Main bookmarks come first by id, then custom ones. Each title is the category name, two
		// spaces, EnName, the year range when set, mg and vahed, so Amoxicillin, with no ages, has
		// a double space.
		assertEquals("Syr/Susp  Acetaminophen 1 - 12 year 120 5ml | weight=?\n"
				+ "Syr/Susp  Amoxicillin  250 5ml | 5  ml every 8 hours\n"
				+ "Amp  Ceftriaxone  1000 vial | 100 mg/kg/day 24 hours\n"
				+ "Tab/Cap  Zinc  10 tab | 1 - 2  tab every 24 hours\n"
				+ "Amp  MyAmikacin   | weight=?\n", favourites());
		// The add hint is hidden while favourites exist.
		assertFalse(AppHost.find("label4add").isShown());
		List<View> r = AppHost.all(AppHost.find("panelfav"), "panelm");
		// Zinc's row gets the tab/cap icon and MyAmikacin (category 3) the injection icon.
		assertSame(mainmenu.mostCurrent._tabcapicon.getObject(), icon(r.get(3), "imageviewm"));
		assertSame(mainmenu.mostCurrent._injecticon.getObject(), icon(r.get(4), "imageviewm"));
	}

	@Test
	public void favouritesWithOneOrNoBookmarkFile() throws Exception {
		// only custom favourites: shown, and their doses follow the weight
		DbTest.bookmarks("bookmark2", "2");
		AppHost.start(mainmenu.class);
		assertEquals("Amp  MyAmikacin   | weight=?\n", favourites());
		AppHost.type("edittext1", "12");
		// MyAmikacin's 7.5 mg/kg × 12 kg = 90, computed even though its dosey holds the null
		// marker.
		assertEquals("Amp  MyAmikacin   | 90 mg every 12 hours\n", favourites());
		// only main favourites
		assertTrue(new File(AppHost.files(), "bookmark2").delete());
		DbTest.bookmarks("bookmark", "2");
		AppHost.click("button2");
		assertEquals("Syr/Susp  Amoxicillin  250 5ml | 5  ml every 8 hours\n", favourites());
		// a bookmark file without ids: the hint
		DbTest.bookmarks("bookmark");
		AppHost.click("button2");
		assertEquals("", favourites());
		assertTrue(AppHost.find("label4add").isShown());
	}

	@Test
	public void weightRecomputesPerKgDoses() throws Exception {
		DbTest.bookmarks("bookmark", "1", "2", "6");
		DbTest.bookmarks("bookmark2", "1", "2");
		AppHost.start(mainmenu.class);
		AppHost.type("edittext1", "12");
		// Per-kg rows scale with weight, 10-15 × 12 = 120-180 and 5-10 × 12 = 60-120; the mg/kg
		// unit is shown as "mg", and the fixed rows are unchanged.
		assertEquals("Syr/Susp  Acetaminophen 1 - 12 year 120 5ml | 120 - 180  mg every 6 hours\n"
				+ "Syr/Susp  Amoxicillin  250 5ml | 5  ml every 8 hours\n"
				+ "Amp  Ceftriaxone  1000 vial | 100 mg/kg/day 24 hours\n"
				+ "Syr/Susp  MyIbuprofen 2 - 10 year 100 5ml | 60 - 120  mg every 8 hours\n"
				+ "Amp  MyAmikacin   | 90 mg every 12 hours\n", favourites());
		// Recomputing the doses shows no progress dialog.
		noProgressShown();
		// Persian digits, at most two decimals, a lone "." read as "0."
		AppHost.type("edittext1", "۱۲.۵");
		// 12.5 kg gives 125 - 187.5 for Acetaminophen and 7.5 × 12.5 = 93.75 for MyAmikacin.
		assertTrue(favourites(), favourites().startsWith("Syr/Susp  Acetaminophen 1 - 12 year 120 5ml | 125 - 187.5  mg every 6 hours\n"));
		assertTrue(favourites(), favourites().endsWith("| 93.75 mg every 12 hours\n"));
		AppHost.type("edittext1", "1.111");
		// 7.5 × 1.111 = 8.3325, shown with two decimals as 8.33.
		assertTrue(favourites(), favourites().endsWith("| 8.33 mg every 12 hours\n"));
		AppHost.type("edittext1", ".");
		// A lone "." counts as 0, giving "0 - 0".
		assertTrue(favourites(), favourites().startsWith("Syr/Susp  Acetaminophen 1 - 12 year 120 5ml | 0 - 0  mg every 6 hours\n"));
		AppHost.type("edittext1", "");
		// Clearing the weight empties the favourites panel entirely.
		assertEquals("", favourites());
		noProgressShown();
	}

	@Test
	public void weightWithoutFavouritesShowsTheMessage() throws Exception {
		AppHost.start(mainmenu.class);
		// With no bookmark files, typing a weight opens the empty-favourites message and lists
		// nothing.
		AppHost.type("edittext1", "3");
		Dialog d = ShadowDialog.getLatestDialog();
		assertTrue(d.isShowing());
		assertNotNull(AppHost.byText(d.getWindow().getDecorView(), "لیست علاقه مندی ها خالی می باشد"));
		assertEquals("", favourites());
		noProgressShown();
	}

	@Test
	public void categoryBrowserListsEachCategoryAndCloses() throws Exception {
		AppHost.start(mainmenu.class);
		assertFalse(AppHost.find("panel3").isShown());
		// button3 opens panel3 on the first tab and hides itself.
		AppHost.click("button3");
		assertTrue(AppHost.find("panel3").isShown());
		assertFalse(AppHost.find("button3").isShown());
		noProgressShown();
		assertEquals("Acetaminophen,Amoxicillin,Cefixime,MyIbuprofen", rows());
		View a = row("Acetaminophen");
		assertEquals("استامینوفن|1-12 year|120", text(a, "labelfa") + "|" + text(a, "labelyear") + "|" + text(a, "labelmg"));
		// Cefixime has an empty mg, so neither mg label is in its row.
		assertEquals("-|-", text(row("Cefixime"), "labelmg") + "|" + text(row("Cefixime"), "label3mg"));
		tab("Amp");
		// The Amp tab shows category 3, main rows and then the custom one.
		assertEquals("Ampicillin,Ceftriaxone,MyAmikacin", rows());
		tab("Tab/Cap");
		assertEquals("Zinc", rows());
		tab("Drop");
		assertEquals("", rows());
		DbTest.bookmarks("bookmark", "7");
		AppHost.click("button2");
		// button2 collapses panel3 to height 0, shows button3 again and reloads the favourites
		// from the file just written.
		assertEquals(0, AppHost.find("panel3").getLayoutParams().height);
		assertTrue(AppHost.find("button3").isShown());
		assertEquals("Tab/Cap  Zinc  10 tab | 1 - 2  tab every 24 hours\n", favourites());
	}

	@Test
	public void searchNarrowsTheCategoryPage() throws Exception {
		AppHost.start(mainmenu.class);
		AppHost.click("button3");
		tab("Amp");
		// The search is case-insensitive on EnName and stays within the tab's category; Persian
		// text is matched on FaName.
		AppHost.type("edittextsearch3", "AM");
		assertEquals("Ampicillin,MyAmikacin", rows());
		assertEquals("custom", text(row("MyAmikacin"), "labeledit"));
		AppHost.type("edittextsearch3", "آمی");
		assertEquals("MyAmikacin", rows());
		AppHost.type("edittextsearch3", "سفت");
		assertEquals("Ceftriaxone", rows());
		AppHost.type("edittextsearch3", "");
		assertEquals("Ampicillin,Ceftriaxone,MyAmikacin", rows());
	}

	@Test
	public void tapTogglesTheBookmarkOfTheFirstIds() throws Exception {
		AppHost.start(mainmenu.class);
		AppHost.click("button3");
		// Without a licence, ids below 4 still toggle their bookmark; Amoxicillin is id 2.
		tap("Amoxicillin");
		assertEquals(ADDED, ShadowToast.getTextOfLatestToast());
		// Exactly one favourite mark is added to the row.
		assertTrue(AppHost.all(row("Amoxicillin"), "imageviewfav").size() == 1);
		assertEquals("2=true\n", AppHost.fileText("bookmark"));
		tap("Amoxicillin");
		assertEquals(REMOVED, ShadowToast.getTextOfLatestToast());
		assertTrue(AppHost.all(row("Amoxicillin"), "imageviewfav").isEmpty());
		// Removing the last id leaves the bookmark file empty.
		assertEquals("", AppHost.fileText("bookmark"));
		tap("Acetaminophen");
		AppHost.click("button2");
		assertEquals("Syr/Susp  Acetaminophen 1 - 12 year 120 5ml | weight=?\n", favourites());
	}

	@Test
	public void tapFollowsTheLicence() throws Exception {
		AppHost.start(mainmenu.class);
		AppHost.click("button3");
		mainmenu m = mainmenu.mostCurrent;
		// not activated: the syrup icon for ids below 4, the buy icon for the rest
		assertSame(m._syrupicon.getObject(), icon(row("Amoxicillin"), "imageviewcat"));
		assertSame(m._buyicon.getObject(), icon(row("Cefixime"), "imageviewcat"));
		// The custom row with id 1 also gets the syrup icon, yet tapping it still asks for
		// activation.
		assertSame(m._syrupicon.getObject(), icon(row("MyIbuprofen"), "imageviewcat"));
		// ids above 3 and custom rows ask to activate; Ok opens the activation screen
		AppHost.answerNextDialog("Ok");
		tap("Cefixime");
		closeActivation();
		AppHost.answerNextDialog("Ok");
		tap("MyIbuprofen");
		closeActivation();
		// The locked taps wrote neither bookmark file.
		assertEquals("(none)|(none)", AppHost.fileText("bookmark") + "|" + AppHost.fileText("bookmark2"));
		// activated (the test writes the licence file): main rows go to bookmark, custom rows to bookmark2
		AppHost.writeLicence();
		tab("Amp");
		// With the licence, id 6 on the Amp tab shows the injection icon.
		assertSame(m._injecticon.getObject(), icon(row("Ceftriaxone"), "imageviewcat"));
		tap("Ceftriaxone");
		tap("MyAmikacin");
		assertEquals(ADDED, ShadowToast.getTextOfLatestToast());
		// Main ids go to bookmark and custom ids to bookmark2, the custom id stored without the
		// "100" prefix.
		assertEquals("6=true\n|2=true\n", AppHost.fileText("bookmark") + "|" + AppHost.fileText("bookmark2"));
		AppHost.click("button2");
		// The favourites now hold one row from each database.
		assertEquals("Amp  Ceftriaxone  1000 vial | 100 mg/kg/day 24 hours\nAmp  MyAmikacin   | weight=?\n", favourites());
		AppHost.click("button3");
		tap("MyIbuprofen");
		// The second tap removes MyIbuprofen's entry, and MyAmikacin's entry stays.
		tap("MyIbuprofen");
		assertEquals(REMOVED, ShadowToast.getTextOfLatestToast());
		assertEquals("2=true\n", AppHost.fileText("bookmark2"));
	}
}
