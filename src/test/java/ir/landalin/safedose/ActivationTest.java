/*
 * Robolectric tests that go from the main menu to the activation screen (class active). With the
 * share server answering the app's requests, they check that the price, code and device-id
 * requests each end in the network alert and that no licence file appears. A server is started
 * before each test and stopped after it. Progress is followed by counting the open alerts whose
 * message equals NETWORK, which rises by one for each failed request.
 */
package ir.landalin.safedose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The activation screen asks the licence server, whose stand-in always refuses. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
	/**
	 * NETWORK is compared with whole alert messages. ACTIVATE and REQUEST_CODE are the two texts
	 * button1 shows.
	 */
	static final String NETWORK = "\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f";
	static final String ACTIVATE = "\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc";
	static final String REQUEST_CODE = "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc";

	@Before
	public void startShareServer() throws Exception {
		AppHost.startShareServer();
	}

	@After
	public void stopShareServer() {
		AppHost.stopShareServer();
	}

	/** How many network messages are shown. */
	static int networkMessages() {
		int n = 0;
		// Only open plain alerts are counted. Progress dialogs are skipped, even though
		// ProgressDialog is also an AlertDialog.
		for (Dialog d : ShadowDialog.getShownDialogs())
			if (d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()
					&& NETWORK.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage())))
				n++;
		return n;
	}

	/** From the start, as a user: the list's row with id 5 asks to activate, and Ok opens the activation screen. */
	static void openActivation() throws Exception {
		// Gives the list a row to show. The values follow AppHost.row's column order, and the
		// trailing 0 is iscustom.
		AppHost.row("mydb.db", 5, "Amoxicillin", "\u0622\u0645\u0648\u06a9\u0633\u06cc \u0633\u06cc\u0644\u06cc\u0646", "1", "1", "12", "250", "5ml", "20", "40", "", "mg/kg", "8 Hour", null, "", "0");
		AppHost.start(mainmenu.class);
		AppHost.click("buttonlist");
		// Posted to the main loop, this answers whichever dialog is latest when the loop next
		// runs, which happens inside the following click's settle.
		AppHost.answerNextDialog("Ok");
		AppHost.click("panelpersn");
		// Passes only when the prompt's Ok actually started the activation screen.
		assertEquals(active.class, AppHost.front().getClass());
	}

	@Test
	public void opensFromThePromptAndShowsTheNetworkMessageForThePrice() throws Exception {
		openActivation();
		// Opening the screen fires one request that fails, so exactly one alert is expected.
		// label4 stays empty because nothing arrived.
		AppHost.await("network message", () -> networkMessages() == 1);
		assertEquals("", AppHost.text("label4"));
		// The latest alert's title is checked as well, tying the message to the network-error
		// dialog.
		assertEquals("\u062e\u0637\u0627\u06cc \u0634\u0628\u06a9\u0647", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		assertFalse(AppHost.activated());
	}

	@Test
	public void codeRequestByEmailIsRefused() throws Exception {
		openActivation();
		// Waiting for the opening request's alert first means the later count of 2 belongs to the
		// code request alone.
		AppHost.await("price answer", () -> networkMessages() == 1);
		AppHost.type("edittextemail", "user@example.com");
		AppHost.type("edittexttell", "09120000000");
		AppHost.click("button1");
		AppHost.await("refusal", () -> networkMessages() == 2);
		assertFalse(AppHost.activated());
	}

	@Test
	public void offlineCodeAndDeviceIdAreRefusedAndTheAppStaysNotActivated() throws Exception {
		openActivation();
		AppHost.await("price answer", () -> networkMessages() == 1);
		AppHost.click("checkbox1");
		AppHost.type("edittextcode", "123456");
		AppHost.click("button1");
		AppHost.await("refusal", () -> networkMessages() == 2);
		// Once the refusal is shown, no progress dialog may remain open.
		assertFalse(AppHost.progressShowing());
		// Calls the module's device-id sender directly with active's process BA. A third alert
		// marks its failure, and the front screen must stay active.
		activation._senduuid(active.processBA);
		AppHost.await("refusal of the device id", () -> networkMessages() == 3);
		assertEquals(active.class, AppHost.front().getClass());
		assertFalse(AppHost.activated());
	}

	@Test
	public void codeCheckboxTogglesTheFieldsAndHelpShows() throws Exception {
		openActivation();
		AppHost.await("price answer", () -> networkMessages() == 1);
		// With checkbox1 unchecked the code field is hidden. Checking it hides the email and phone
		// fields and their labels, shows the code field and changes button1's text. Unchecking
		// reverses all of this.
		assertFalse(AppHost.find("edittextcode").isShown());
		AppHost.click("checkbox1");
		assertTrue(AppHost.find("edittextcode").isShown());
		for (String id : new String[] { "edittextemail", "edittexttell", "label2", "label3" })
			assertFalse(id, AppHost.find(id).isShown());
		assertEquals(ACTIVATE, AppHost.text("button1"));
		AppHost.click("checkbox1");
		assertFalse(AppHost.find("edittextcode").isShown());
		for (String id : new String[] { "edittextemail", "edittexttell", "label2", "label3" })
			assertTrue(id, AppHost.find(id).isShown());
		assertEquals(REQUEST_CODE, AppHost.text("button1"));
		// label3 opens a help alert. Only the start of its message is compared.
		AppHost.click("label3");
		AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(help.isShowing());
		assertTrue(shadowOf(help).getMessage().toString().startsWith("\u062f\u0631 \u0635\u0648\u0631\u062a \u067e\u0631\u062f\u0627\u062e\u062a"));
	}
}
