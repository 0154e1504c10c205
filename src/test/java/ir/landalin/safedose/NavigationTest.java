/*
 * Drives the app's navigation under Robolectric and asserts on the results. checkDrawer runs the
 * right-hand drawer on whichever screen is in front, and the test methods reuse it on mainmenu,
 * list, detail, editdrugspg and adddrug after seeding database rows with AppHost.row. The
 * assertions read the front activity's class, the size of AppHost.stack, and the enter and exit
 * animation ids that Robolectric's shadow records on the activity being left. Intents sent outside
 * the app are collected in AppHost.external, and checkDrawer reads its last element after each tap
 * that should send one.
 */
package ir.landalin.safedose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The drawer, the bottom bar with its transitions, and the main menu's small dialogs. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
	/** Opens the drawer on the front screen and taps each item; pages are closed again. */
	static void checkDrawer(Class<? extends Activity> screen, boolean hasAddDrug) {
		// Precondition: screen is already in front. Every branch below returns to it with back, so
		// the helper ends with the same screen in front and callers can keep going from there.
		assertEquals(screen, AppHost.front().getClass());
		AppHost.click("imagetopmenu");
		assertTrue(AppHost.find("panelrightmain").isShown());
		// Each row holds the drawer item's id, the simple class name of the page it must open, and
		// the text that page shows in labeltitle.
		String[][] pages = { { "panel3r", "landalin", "Landalin" }, { "panel4r", "contact", "Contact" }, { "panel5r", "about", "About" } };
		for (String[] p : pages) {
			AppHost.click(p[0]);
			assertEquals(screen.getSimpleName() + " " + p[0], p[1], AppHost.front().getClass().getSimpleName());
			assertEquals(p[2], AppHost.text("labeltitle"));
			AppHost.back();
			// The pages are opened on top of screen rather than replacing it, so back must bring
			// screen to the front again before the next item is tapped.
			assertEquals(screen, AppHost.front().getClass());
		}
		AppHost.click("panel6r");
		// Only the last element of AppHost.external is checked, so the website tap must add
		// exactly one intent of its own. Earlier intents may still be in the list.
		Intent view = AppHost.external.get(AppHost.external.size() - 1);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertTrue(view.getDataString(), view.getDataString().startsWith("http://"));
		AppHost.click("panel7r");
		Intent send = AppHost.external.get(AppHost.external.size() - 1);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertTrue(send.hasExtra(Intent.EXTRA_TEXT));
		// The share intent must carry a non-empty subject as well as some text. An intent without
		// a subject would fail here with a NullPointerException rather than an assertion.
		assertFalse(send.getStringExtra(Intent.EXTRA_SUBJECT).isEmpty());
		// The caller passes false when screen is adddrug itself, so panel9r is tapped only from
		// screens that can open adddrug on top of themselves.
		if (hasAddDrug) {
			AppHost.click("panel9r");
			assertEquals(adddrug.class, AppHost.front().getClass());
			AppHost.back();
			assertEquals(screen, AppHost.front().getClass());
		}
	}

	@Test
	public void mainMenuDrawerOpensPagesWebsiteAndShare() {
		AppHost.start(mainmenu.class);
		assertFalse(AppHost.find("panelrightmain").isShown());
		checkDrawer(mainmenu.class, true);
		// The single checkDrawer call adds two external intents, one for the website and one for
		// the share. Nothing clears the list in between, so the count is exactly 2.
		assertEquals(2, AppHost.external.size());
	}

	@Test
	public void drawerItemsOnListDetailEditAndAddDrug() throws Exception {
		// Seeds a mydb.db row whose English name starts with "Cef" so that the search below can
		// reach its detail screen. The arguments are passed to AppHost.row as they stand.
		AppHost.row("mydb.db", 2, "Cefixime", "\u0633\u0641\u06a9\u0633\u06cc\u0645", "1", "1", "12", "100", "5ml", "8", "8", "", "mg/kg", "24 Hour", null, "", "0");
		// Seeds a favdb.db row named "Mydrug". The search "Myd" finds it, and its detail screen
		// offers labeledit, which opens editdrugspg.
		AppHost.row("favdb.db", 1, "Mydrug", "\u062f\u0627\u0631\u0648\u06cc \u0645\u0646", "1", "1", "12", "120", "5ml", "10", "15", "", "mg/kg", "6 Hour", null, "0", "1");
		AppHost.start(mainmenu.class);
		AppHost.click("buttonlist");
		checkDrawer(list.class, true);
		AppHost.type("edittextsearch", "Cef");
		// Tapping panelpersn after the search opens detail for the row that the search matched.
		AppHost.click("panelpersn");
		checkDrawer(detail.class, true);
		AppHost.back();
		assertEquals(list.class, AppHost.front().getClass());
		AppHost.type("edittextsearch", "Myd");
		AppHost.click("panelpersn");
		AppHost.click("labeledit");
		checkDrawer(editdrugspg.class, true);
		// checkDrawer has already tapped panel9r and gone back, so this second tap leaves adddrug
		// in front for the last check. That check passes false because adddrug does not open
		// itself.
		AppHost.click("panel9r");
		checkDrawer(adddrug.class, false);
	}

	@Test
	public void bottomBarSwitchesScreensWithTheTransitions() throws Exception {
		Activity menu = AppHost.start(mainmenu.class);
		AppHost.click("buttonlist");
		assertEquals(list.class, AppHost.front().getClass());
		// Only one activity is on AppHost.stack after the bottom-bar switch, so the screen that
		// was left is not kept beneath the new one.
		assertEquals(1, AppHost.stack.size());
		// The animations are read from the activity that was left. Going from mainmenu to list
		// uses file3 to enter and file4 to exit; going back to mainmenu uses file2 to enter and
		// file1 to exit.
		assertEquals(R.anim.file3, shadowOf(menu).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.file4, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
		Activity lst = AppHost.front();
		AppHost.click("buttonnain");
		assertEquals(mainmenu.class, AppHost.front().getClass());
		assertEquals(1, AppHost.stack.size());
		assertEquals(R.anim.file2, shadowOf(lst).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.file1, shadowOf(lst).getPendingTransitionExitAnimationResourceId());
		AppHost.click("buttonlist");
		lst = AppHost.front();
		AppHost.click("buttoncal");
		assertEquals(calculate.class, AppHost.front().getClass());
		assertEquals(1, AppHost.stack.size());
		assertEquals(R.anim.file3, shadowOf(lst).getPendingTransitionEnterAnimationResourceId());
		assertEquals("Calculate", AppHost.text("labeltitle"));
		// Starts mainmenu afresh so that calculate is also reached from the menu, where the exit
		// animation must again be file4.
		menu = AppHost.start(mainmenu.class);
		AppHost.click("buttoncal");
		assertEquals(calculate.class, AppHost.front().getClass());
		assertEquals(1, AppHost.stack.size());
		assertEquals(R.anim.file4, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void detailButtonsOpenListAndMainMenu() throws Exception {
		AppHost.row("mydb.db", 2, "Cefixime", "\u0633\u0641\u06a9\u0633\u06cc\u0645", "1", "1", "12", "100", "5ml", "8", "8", "", "mg/kg", "24 Hour", null, "", "0");
		for (String button : new String[] { "buttonlist", "buttonnain" }) {
			AppHost.start(mainmenu.class);
			AppHost.click("buttonlist");
			AppHost.click("panelpersn");
			assertEquals(detail.class, AppHost.front().getClass());
			AppHost.click(button);
			assertEquals(button.equals("buttonlist") ? list.class : mainmenu.class, AppHost.front().getClass());
			// Unlike the bottom bar on list, detail's buttons leave detail just below the new
			// screen on the stack, so back would return to it.
			assertEquals(detail.class, AppHost.stack.get(AppHost.stack.size() - 2).get().getClass());
		}
	}

	@Test
	public void didYouKnowAndWeightHelp() {
		AppHost.start(mainmenu.class);
		AppHost.click("button1");
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		// The expected title is given as escaped Unicode and compared with the dialog's exact
		// title text. The message only has to contain "10".
		assertEquals("\u0622\u06cc\u0627 \u0645\u06cc \u062f\u0627\u0646\u06cc\u062f \u061f", shadowOf(d).getTitle().toString());
		assertTrue(shadowOf(d).getMessage().toString().contains("10"));
		// panelvazn starts out GONE. label4 shows it, and a tap on panelvazn itself hides it
		// again.
		assertEquals(View.GONE, AppHost.find("panelvazn").getVisibility());
		AppHost.click("label4");
		assertTrue(AppHost.find("panelvazn").isShown());
		AppHost.click("panelvazn");
		assertFalse(AppHost.find("panelvazn").isShown());
	}
}
