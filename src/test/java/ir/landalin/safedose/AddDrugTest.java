/*
 * Robolectric tests of the adddrug screen, driven through AppHost. They cover filling the form and
 * saving to favdb.db, sharing to ShareServer before saving, listing shared drugs and adding one,
 * tinting of required fields, the activation prompt when no licence file exists, and network
 * failures. Tests seed the server by posting forms to it directly through the same proxy the app
 * uses, then read favdb.db back with rows(). App requests are awaited by polling until the
 * progress dialog closes. tearDown stops the server and clears the proxy properties.
 */
package ir.landalin.safedose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sharestub.ShareServer;

/** The add-drug page: local save, online share, the online list and adding from it. */
@RunWith(RobolectricTestRunner.class)
public class AddDrugTest {
	/**
	 * Texts the app shows. Toasts are compared whole and dialogs by contains, so ACTIVATE,
	 * SHARE_WARNING and GREEN_WARNING only need to match part of a longer message.
	 */
	static final String FILL_ALL = "\u0644\u0637\u0641\u0627 \u062a\u0645\u0627\u0645 \u0641\u06cc\u0644\u062f \u0647\u0627 \u0631\u0627 \u06a9\u0627\u0645\u0644 \u06a9\u0646\u06cc\u062f";
	static final String SAVED = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f";
	static final String ADDED = "\u0628\u0647 \u067e\u0627\u06cc\u06af\u0627\u0647 \u062f\u0627\u062f\u0647 \u0627\u0641\u0632\u0648\u062f\u0647 \u0634\u062f";
	static final String NETWORK = "\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f";
	static final String ACTIVATE = "\u0644\u0637\u0641\u0627 \u0628\u0631\u0627\u06cc \u062f\u0633\u062a\u0631\u0633\u06cc";
	static final String SHARE_WARNING = "\u0627\u06cc\u0646 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0647 \u0635\u0648\u0631\u062a \u0622\u0646\u0644\u0627\u0646";
	static final String GREEN_WARNING = "\u0631\u062f\u06cc\u0641 \u0647\u0627\u06cc \u0633\u0628\u0632";
	static final String YES = "\u0628\u0644\u0647";
	static final String FA = "\u0633\u0641\u06a9\u0633\u06cc\u0645";
	/**
	 * TINT is the background of an empty required field and GREEN that of approved online rows.
	 * color() reads both from plain ColorDrawable backgrounds.
	 */
	static final int TINT = Color.rgb(230, 150, 150);
	static final int GREEN = Color.rgb(154, 205, 50);
	/**
	 * Form bodies for the insert path, in the server's field names. CEFIXIME (cat 1, 8-10 ml/kg
	 * every 12 hours, with a sharer name) lists as Syr/Susp Cefixime 100 mg/5ml. CEFTRIAXONE (cat
	 * 4) serves as the second shared drug, the one stored locally or approved.
	 */
	static final String CEFIXIME = "enname=Cefixime&faname=" + FA + "&sen1=1&sen2=12&cat=1&mg=100&vahed=mg/5ml&dose1=8&dose2=10"
			+ "&unit=ml/kg&freq=12 Hour&name=Dr Test&udid=a";
	static final String CEFTRIAXONE = "enname=Ceftriaxone&faname=x&sen1=0&sen2=12&cat=4&mg=1000&vahed=mg&dose1=50&dose2=0"
			+ "&unit=mg/kg&freq=24 Hour&name=&udid=b";

	@After
	public void tearDown() {
		AppHost.stopShareServer();
	}

	/** A fresh install: the internal copies of the empty asset databases; activated: the licence file. */
	static void install(boolean activated) throws Exception {
		// Databases are copied first so that both rows() and the app find the mydb table. Only the
		// licence file decides whether the app counts as activated.
		AppHost.emptyDatabases();
		if (activated)
			AppHost.writeLicence();
	}

	/** Posts to the stand-in as another install (or anyone) would; returns the answer. */
	String post(String path, String body) throws Exception {
		// Sent through the same HTTP proxy the app uses, so the request reaches the share server
		// whatever host the URL names. The server answers by path.
		HttpURLConnection c = (HttpURLConnection) new URL("http://server.example" + path)
				.openConnection(new Proxy(Proxy.Type.HTTP, AppHost.shareServer.getAddress()));
		c.setDoOutput(true);
		try (OutputStream out = c.getOutputStream()) {
			out.write(body.getBytes(StandardCharsets.UTF_8));
		}
		// The whole answer is read as UTF-8. An error status makes getInputStream throw, which
		// fails the test.
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			in.transferTo(b);
			return b.toString("UTF-8");
		}
	}

	void share(String form) throws Exception {
		// Adds a drug to the server the way another install would. The first shared drug gets
		// server id 1, as addsADrugFromTheOnlineListIntoItsColumns checks.
		post("/tools/app/safedose/system/insertdrug.php", form);
	}

	/** The rows of the app's own database favdb.db, as column -> value. */
	static List<Map<String, String>> rows() {
		return AppHost.query("favdb.db", "SELECT * FROM mydb ORDER BY id");
	}

	/** Fills the required fields and the optional ones of the form. */
	static void fillForm() {
		// textfielda6 (the Other frequency) and textfielda7 (the sharer name) are left empty. The
		// pickers keep their defaults unless a test selects.
		AppHost.type("textfielda1", FA, "textfielda2", "Cefixime", "textfielda3", "100", "textfielda33", "mg/5ml", "edittextsenkam", "1",
				"edittextsenbala", "12", "textfielda4", "8", "textfielda5", "10");
	}

	static boolean shown(String id) {
		return AppHost.find(id).isShown();
	}

	static int color(View v) {
		Drawable d = v.getBackground();
		// A background that is not a ColorDrawable reads as 0, which never equals the opaque TINT
		// or GREEN.
		return d instanceof ColorDrawable ? ((ColorDrawable) d).getColor() : 0;
	}

	/** The texts of the latest dialog. */
	static String dialogText() {
		// Collects every TextView text of the latest dialog, one per line, including message and
		// button labels. It returns an empty string when no dialog was ever shown.
		Dialog d = ShadowDialog.getLatestDialog();
		StringBuilder sb = new StringBuilder();
		if (d != null)
			texts(d.getWindow().getDecorView(), sb);
		return sb.toString();
	}

	private static void texts(View v, StringBuilder sb) {
		if (v instanceof TextView)
			sb.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				texts(((ViewGroup) v).getChildAt(i), sb);
	}

	/** Lets the main loop run until the app's request is answered: its progress dialog is gone (at most 5 s). */
	static void awaitAnswer() throws InterruptedException {
		// The wait also ends when the latest dialog is not a progress dialog at all, so a request
		// that never showed one passes at once.
		AppHost.await("answer", () -> !(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing()));
	}

	/** The texts of the dialogs that answerInTurn answered. */
	static final List<String> answered = new ArrayList<>();

	/** Answers the modal dialogs that open next, in turn, each with the button showing its text. */
	static void answerInTurn(final String... buttons) {
		// Cleared on each call, so answered holds only this sequence's dialogs, in the order they
		// were answered.
		answered.clear();
		final Handler h = new Handler(Looper.getMainLooper());
		// Re-posts itself on each main-loop turn until every button has been clicked. tries counts
		// turns without a match; after 2000 it dismisses the latest dialog and stops re-posting.
		h.post(new Runnable() {
			int next, tries;

			public void run() {
				Dialog d = ShadowDialog.getLatestDialog();
				// A button matches only when it is shown in the latest dialog while that dialog is
				// showing.
				View b = d != null && d.isShowing() ? AppHost.byText(d.getWindow().getDecorView(), buttons[next]) : null;
				if (b != null) {
					// The dialog text is captured before the click, because the click may close
					// the dialog.
					answered.add(dialogText());
					b.performClick();
					next++;
				} else if (++tries > 2000) {
					if (d != null)
						d.dismiss();
					return;
				}
				if (next < buttons.length)
					h.post(this);
			}
		});
	}

	@Test
	public void formOpensFromTheMainMenuWithPickersCheckboxAndHelp() {
		AppHost.start(mainmenu.class);
		AppHost.click("labeladdi");
		assertTrue(AppHost.front() instanceof adddrug);
		Spinner cat = (Spinner) AppHost.find("picker1"), freq = (Spinner) AppHost.find("picker2"), unit = (Spinner) AppHost.find("spinner1");
		assertEquals(8, cat.getAdapter().getCount());
		assertEquals("Tab/Cap", cat.getAdapter().getItem(7));
		assertEquals(11, freq.getAdapter().getCount());
		assertEquals("Other", freq.getAdapter().getItem(10));
		assertEquals(11, unit.getAdapter().getCount());
		assertEquals("ml/kg", unit.getSelectedItem());
		assertTrue(((CheckBox) AppHost.find("checkbox1")).getButtonDrawable() instanceof StateListDrawable);
		assertTrue(shown("scrollview1"));
		assertFalse(shown("panelonline"));
		assertFalse(shown("textfielda6"));
		assertFalse(shown("textfielda7"));

		// Queued before the help click so the help alert is answered by ok at once. The test then
		// checks that it is closed.
		AppHost.answerNextDialog("ok");
		AppHost.click("label3help");
		assertTrue(dialogText(), dialogText().contains("drop/kg"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());

		// A lone dot typed into either dose field is turned into 0. by the screen.
		AppHost.type("textfielda4", ".", "textfielda5", ".");
		assertEquals("0.", AppHost.text("textfielda4"));
		assertEquals("0.", AppHost.text("textfielda5"));
		// Index 10 is Other, which shows its own frequency field. Index 3 hides it again.
		AppHost.select("picker2", 10);
		assertTrue(shown("textfielda6"));
		AppHost.select("picker2", 3);
		assertFalse(shown("textfielda6"));

		// back from a page of the drawer: the pickers keep their items and the pick
		AppHost.select("picker1", 2);
		// Opening a drawer page and pressing back resumes adddrug. The pickers must neither be
		// refilled nor reset, so index 2 still reads Amp.
		AppHost.click("imagetopmenu");
		AppHost.click("panel5r");
		AppHost.back();
		assertEquals(8, cat.getAdapter().getCount());
		assertEquals("Amp", cat.getSelectedItem());
	}

	@Test
	public void savesAFullFormLocallyAndClearsIt() throws Exception {
		install(true);
		AppHost.start(adddrug.class);
		fillForm();
		// The category is stored as index plus one: index 2 saves Cat 3 here, and index 1 saves
		// Cat 2 below. Unit index 5 saves mg and frequency index 7 saves TDS.
		AppHost.select("picker1", 2);
		AppHost.select("picker2", 7);
		AppHost.select("spinner1", 5);
		AppHost.click("buttona1");

		assertEquals(SAVED, ShadowToast.getTextOfLatestToast());
		List<Map<String, String>> rows = rows();
		assertEquals(1, rows.size());
		Map<String, String> r = rows.get(0);
		assertEquals("Cefixime", r.get("EnName"));
		assertEquals(FA, r.get("FaName"));
		assertEquals("3", r.get("Cat"));
		assertEquals("1", r.get("year1"));
		assertEquals("12", r.get("year2"));
		// mg and vahed are trimmed before comparing, so padding in the stored text does not fail
		// the test.
		assertEquals("100", r.get("mg").trim());
		assertEquals("mg/5ml", r.get("vahed").trim());
		assertEquals("8", r.get("dose1"));
		assertEquals("10", r.get("dose2"));
		assertEquals("mg", r.get("unit"));
		assertEquals("TDS", r.get("freq"));
		// A local save has serverid 0 and is marked custom.
		assertEquals("0", r.get("serverid"));
		assertEquals("1", r.get("iscustom"));
		for (String id : new String[] { "textfielda1", "textfielda2", "textfielda3", "textfielda4", "textfielda5" })
			assertEquals(id, "", AppHost.text(id));
	}

	@Test
	public void sharesOnlineThenStoresLocally() throws Exception {
		install(true);
		AppHost.startShareServer();
		AppHost.start(adddrug.class);
		// Checking share shows the name field and its label and opens a warning dialog, which is
		// checked by its text.
		AppHost.click("checkbox1");
		assertTrue(shown("textfielda7"));
		assertTrue(shown("labela9"));
		assertTrue(dialogText(), dialogText().contains(SHARE_WARNING));
		fillForm();
		// The name contains & and =. The server list shows it whole only if the app encodes its
		// form body.
		AppHost.type("textfielda7", "Dr A & B=C");
		AppHost.select("picker1", 1);
		AppHost.click("buttona1");
		awaitAnswer();

		assertEquals(SAVED, ShadowToast.getTextOfLatestToast());
		// Reads the server's list as any client would. The new drug must appear with Cat 2 and
		// state 0.
		String online = post("/tools/js.php", "udid=x");
		assertTrue(online, online.contains("\"EnName\":\"Cefixime\"") && online.contains("\"name\":\"Dr A & B=C\"")
				&& online.contains("\"Cat\":\"2\"") && online.contains("\"state\":\"0\""));
		List<Map<String, String>> rows = rows();
		assertEquals(1, rows.size());
		assertEquals("Cefixime", rows.get(0).get("EnName"));
		assertEquals("2", rows.get(0).get("Cat"));
		// The local copy keeps the picker defaults, unit ml/kg and frequency 4 Hour. The form is
		// then cleared and share is unchecked again.
		assertEquals("ml/kg", rows.get(0).get("unit"));
		assertEquals("4 Hour", rows.get(0).get("freq"));
		assertEquals("", AppHost.text("textfielda2"));
		assertFalse(((CheckBox) AppHost.find("checkbox1")).isChecked());
		assertFalse(shown("textfielda7"));
	}

	@Test
	public void onlineListShowsTheSharedDrugsNotStoredHere() throws Exception {
		install(true);
		AppHost.startShareServer();
		share(CEFIXIME);
		share(CEFTRIAXONE);
		// Stores Ceftriaxone locally with serverid 2, the second shared drug, so the online list
		// must skip it and show only Cefixime. The ten nulls fill year1 through GroupId.
		AppHost.row("favdb.db", 1, "Ceftriaxone", "x", "4", null, null, null, null, null, null, null, null, null, null, "2", "1");
		AppHost.start(adddrug.class);
		AppHost.click("label2");
		awaitAnswer();

		assertTrue(shown("panelonline"));
		assertFalse(shown("scrollview1"));
		assertEquals(1, AppHost.all("panelb1").size());
		// The row label joins the category name for Cat 1, the English name, mg and vahed. The
		// dose label joins dose1-dose2 and the unit.
		assertEquals("Syr/Susp Cefixime 100 mg/5ml", AppHost.text("labelb1"));
		assertEquals("by:", AppHost.text("labelb2"));
		assertEquals("Dr Test", AppHost.text("labelb3"));
		assertEquals("8-10 ml/kg", AppHost.text("labeldos"));
		assertTrue(dialogText(), dialogText().contains(GREEN_WARNING));

		// label1 returns to the form and label2 to the list. On the second visit the green-row
		// warning must not appear again, so the latest dialog is the progress one.
		AppHost.click("label1");
		assertTrue(shown("scrollview1"));
		assertFalse(shown("panelonline"));
		AppHost.click("label2");
		awaitAnswer();
		assertTrue(shown("panelonline"));
		assertTrue("the warning shows once", ShadowDialog.getLatestDialog() instanceof ProgressDialog);
	}

	@Test
	public void addsADrugFromTheOnlineListIntoItsColumns() throws Exception {
		install(true);
		AppHost.startShareServer();
		share(CEFIXIME);
		AppHost.start(adddrug.class);
		AppHost.click("label2");
		awaitAnswer();
		// Confirms the add dialog. The row must then leave the list and be stored with the
		// server's values and server id 1.
		AppHost.answerNextDialog(YES);
		AppHost.click("panelb1");

		assertEquals(ADDED, ShadowToast.getTextOfLatestToast());
		assertTrue(AppHost.all("panelb1").isEmpty());
		List<Map<String, String>> rows = rows();
		assertEquals(1, rows.size());
		Map<String, String> r = rows.get(0);
		assertEquals("Cefixime", r.get("EnName"));
		assertEquals(FA, r.get("FaName"));
		assertEquals("1", r.get("Cat"));
		assertEquals("1", r.get("year1"));
		assertEquals("12", r.get("year2"));
		assertEquals("100", r.get("mg"));
		assertEquals("8", r.get("dose1"));
		assertEquals("10", r.get("dose2"));
		assertEquals("ml/kg", r.get("unit"));
		assertEquals("12 Hour", r.get("freq"));
		assertEquals("1", r.get("serverid"));
		assertEquals("1", r.get("iscustom"));

		// Reloading the list shows that stored drugs are filtered out by their server id.
		AppHost.click("label2");
		awaitAnswer();
		assertTrue("stored drugs leave the list", AppHost.all("panelb1").isEmpty());
	}

	@Test
	public void emptyRequiredFieldsAreTintedWithAToast() throws Exception {
		install(true);
		AppHost.start(adddrug.class);
		// With nothing filled, each empty required field gets TINT and focus lands on textfielda5.
		// textfielda3 is not tinted.
		AppHost.click("buttona1");
		assertEquals(FILL_ALL, ShadowToast.getTextOfLatestToast());
		for (String id : new String[] { "textfielda1", "textfielda2", "textfielda4", "textfielda5" })
			assertEquals(id, TINT, color(AppHost.find(id)));
		assertNotEquals(TINT, color(AppHost.find("textfielda3")));
		assertTrue(AppHost.find("textfielda5").hasFocus());
		assertTrue(rows().isEmpty());

		// "Other" frequency: its own field is then required too, and its text is the frequency.
		fillForm();
		AppHost.select("picker2", 10);
		// Reset so that the next toast check cannot see the earlier toast.
		ShadowToast.reset();
		AppHost.click("buttona1");
		assertEquals(FILL_ALL, ShadowToast.getTextOfLatestToast());
		assertEquals(TINT, color(AppHost.find("textfielda6")));
		assertTrue(rows().isEmpty());
		// Once filled, the Other field's text is saved as freq exactly as typed.
		AppHost.type("textfielda6", "48 Hour");
		AppHost.click("buttona1");
		assertEquals(SAVED, ShadowToast.getTextOfLatestToast());
		assertEquals("48 Hour", rows().get(0).get("freq"));
	}

	@Test
	public void notActivatedSaveAndAddAskToActivate() throws Exception {
		install(false);
		AppHost.startShareServer();
		share(CEFIXIME);
		AppHost.start(adddrug.class);
		fillForm();
		// Queued before the save click. The save must open exactly one dialog, the activation
		// prompt, whose Ok opens active.
		answerInTurn("Ok");
		AppHost.click("buttona1");
		assertTrue(answered.toString(), answered.size() == 1 && answered.get(0).contains(ACTIVATE));
		assertTrue(AppHost.front() instanceof active);
		assertTrue(rows().isEmpty());
		// active's own opening request fails too; waiting for its alert keeps that request out of
		// the next part.
		AppHost.await("network message", () -> dialogText().contains(NETWORK));

		// start clears the stack, so adddrug opens fresh. Adding from the online list asks YES
		// first, then prompts for activation.
		AppHost.start(adddrug.class);
		AppHost.click("label2");
		awaitAnswer();
		answerInTurn(YES, "Ok");
		AppHost.click("panelb1");
		assertTrue(answered.toString(), answered.size() == 2 && answered.get(1).contains(ACTIVATE));
		assertTrue(AppHost.front() instanceof active);
		assertTrue(rows().isEmpty());
	}

	@Test
	public void failedRequestsShowTheNetworkMessage() throws Exception {
		install(true);
		int closed;
		// Binds a free loopback port and closes it at once, so the proxy points where nothing
		// listens and every request fails.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			closed = s.getLocalPort();
		}
		AppHost.proxy(closed);
		AppHost.start(adddrug.class);
		AppHost.click("label2");
		awaitAnswer();
		assertTrue(dialogText(), dialogText().contains(NETWORK));
		assertTrue(shown("scrollview1"));
		assertFalse(shown("panelonline"));
		// After the failed list request the form stays shown and label1's text stays white.
		assertEquals(Color.WHITE, ((TextView) AppHost.find("label1")).getCurrentTextColor());

		AppHost.click("checkbox1");
		fillForm();
		AppHost.click("buttona1");
		awaitAnswer();
		assertTrue(dialogText(), dialogText().contains(NETWORK));
		assertTrue(rows().isEmpty());
		// A failed share keeps the form filled and saves nothing locally.
		assertEquals("Cefixime", AppHost.text("textfielda2"));
	}

	@Test
	public void approvedRowsAreGreen() throws Exception {
		install(true);
		AppHost.startShareServer();
		share(CEFIXIME);
		share(CEFTRIAXONE);
		// approve marks the second shared drug.
		assertTrue(ShareServer.approve("2"));
		AppHost.start(adddrug.class);
		AppHost.click("label2");
		awaitAnswer();
		// Both lists are in screen order, so index 1 is the approved drug. Its bar and end panels
		// are GREEN, while the first drug's are not.
		List<View> bars = AppHost.all("panelb2"), ends = AppHost.all("panelb22");
		assertEquals(2, bars.size());
		assertNotEquals(GREEN, color(bars.get(0)));
		assertNotEquals(GREEN, color(ends.get(0)));
		assertEquals(GREEN, color(bars.get(1)));
		assertEquals(GREEN, color(ends.get(1)));
	}
}
