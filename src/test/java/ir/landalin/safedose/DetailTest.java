/*
 * Drives the detail page and the edit page through the list screen, using ListTest's seed rows and
 * its tap helper, and checks labels, computed dose lines and the stored custom row. openDetail
 * seeds both databases with the licence written, starts the list and taps a row, so every test
 * begins on detail. Values are read with shown, which gives null for a hidden view, so assertNull
 * means the view exists but is not visible. The edit tests save through the form and read favdb.db
 * back with customRow.
 */
package ir.landalin.safedose;

import static ir.landalin.safedose.ListTest.names;
import static ir.landalin.safedose.ListTest.seed;
import static ir.landalin.safedose.ListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The detail page and the edit page, reached from the drug list. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
	/** The text of a view if it is shown, else null. */
	static String shown(String id) {
		TextView v = (TextView) AppHost.find(id);
		// isShown is also false when any parent is hidden, so null covers a hidden container as
		// well.
		return v.isShown() ? v.getText().toString() : null;
	}

	static void openDetail(String enName) throws Exception {
		// The licence is written so that rows above id 3 open detail instead of the activation
		// screen.
		seed(true);
		AppHost.start(list.class);
		tap(enName);
		// Fails early if the tap did not bring the detail page to the front.
		assertTrue(AppHost.front() instanceof detail);
	}

	static String[] customRow() {
		// Returns null once the custom row is deleted; the save test reads freq as element 9, the
		// tenth column selected.
		List<Map<String, String>> rows = AppHost.query("favdb.db", "SELECT EnName,FaName,mg,vahed,year1,year2,dose1,dose2,unit,freq,Cat FROM mydb WHERE id=1");
		return rows.isEmpty() ? null : rows.get(0).values().toArray(new String[0]);
	}

	@Test
	public void showsAPerKgMainRowWithTheWeightBox() throws Exception {
		// Amoxicillin has a per-kg unit and the null marker in dosey, so the weight box shows and
		// no dose line shows until a weight is typed.
		openDetail("Amoxicillin");
		assertEquals("Amoxicillin", shown("labelen"));
		assertEquals("\u0622\u0645\u0648\u06a9\u0633\u06cc \u0633\u06cc\u0644\u06cc\u0646", shown("labelfa"));
		assertTrue(AppHost.find("textfieldw").isShown());
		assertNull(shown("labeldos1"));
		// A main row offers neither edit nor delete.
		assertNull(shown("labeledit"));
		assertNull(shown("labeldel"));
		// The category-1 icon is compared pixel by pixel with syr.png loaded from the assets.
		assertTrue(AppHost.bitmap(AppHost.find("imageviewcat"))
				.sameAs(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(), "syr.png").getObject()));
	}

	@Test
	public void fixedDosesShowTheirLinesWithoutWeight() throws Exception {
		// Paracetamol's unit is "ml", not per kg, so no weight box is shown and dose1/dose2 (5 and
		// 10) appear directly with "6 Hour".
		openDetail("Paracetamol");
		assertFalse(AppHost.find("textfieldw").isShown());
		// The result line is the form prefix, the name and the mg value, with a trailing space.
		assertEquals("Syr Paracetamol 120mg ", shown("labelres1"));
		assertEquals("At least 5 ml every 6 Hour", shown("labeldos1"));
		assertEquals("A maximum of 10 ml every 6 Hour", shown("labeldos2"));
		// a per-kg drug with a stored dose (dosey) shows it instead of the weight box
		AppHost.click("buttonlist");
		AppHost.clickText("Eff");
		tap("Vitamin C");
		assertFalse(AppHost.find("textfieldw").isShown());
		// Vitamin C's dosey "1 tablet" is shown with its freq "Daily", and the maximum line stays
		// hidden.
		assertEquals("1 tablet Daily", shown("labeldos1"));
		assertNull(shown("labeldos2"));
	}

	@Test
	public void weightRecomputesTheDoses() throws Exception {
		openDetail("Amoxicillin");
		// Amoxicillin's dose1 0.5 and dose2 1 ml/kg at 12 kg give 6 and 12.
		AppHost.type("textfieldw", "12");
		assertEquals("Syr Amoxicillin 250mg ", shown("labelres1"));
		assertEquals("At least 6 ml every 8 Hour", shown("labeldos1"));
		assertEquals("A maximum of 12 ml every 8 Hour", shown("labeldos2"));
		AppHost.type("textfieldw", "7.5");
		// 7.5 × 0.5 = 3.75 and 7.5 × 1 = 7.5; decimals are kept without trailing zeros.
		assertEquals("At least 3.75 ml every 8 Hour", shown("labeldos1"));
		assertEquals("A maximum of 7.5 ml every 8 Hour", shown("labeldos2"));
	}

	@Test
	public void weightRulesPersianDigitsPointRoundingAndCategoryUnit() throws Exception {
		openDetail("Cefixime");
		// Persian digits are read as 12.5, and Cefixime's 0.2 and 0.4 ml/kg give 2.5 and 5.
		AppHost.type("textfieldw", "\u06f1\u06f2.\u06f5");
		assertEquals("At least 2.5 ml every 12 Hour", shown("labeldos1"));
		assertEquals("A maximum of 5 ml every 12 Hour", shown("labeldos2"));
		AppHost.type("textfieldw", "12.345");
		// 12.345 × 0.2 = 2.469 and 12.345 × 0.4 = 4.938, shown rounded to two decimals as 2.47 and
		// 4.94.
		assertEquals("At least 2.47 ml every 12 Hour", shown("labeldos1"));
		assertEquals("A maximum of 4.94 ml every 12 Hour", shown("labeldos2"));
		// A lone "." is rewritten in the box as "0." and counts as a weight of 0.
		AppHost.type("textfieldw", ".");
		assertEquals("0.", AppHost.text("textfieldw"));
		assertEquals("At least 0 ml every 12 Hour", shown("labeldos1"));
		AppHost.type("textfieldw", "");
		// An empty box also counts as 0, and the dose line stays visible.
		assertEquals("At least 0 ml every 12 Hour", shown("labeldos1"));
		// a drop drug (category 2) in drops, without a maximum line
		AppHost.click("buttonlist");
		AppHost.clickText("Drop");
		tap("Ferrous");
		AppHost.type("textfieldw", "9");
		// Ferrous is in category 2, so the prefix is "Drop", and its mg is 25.
		assertEquals("Drop Ferrous 25mg ", shown("labelres1"));
		// 9 kg × 1 Drop/kg gives 9 drops; the freq "Daily" is joined after "every" as it stands.
		assertEquals("At least 9 drop every Daily", shown("labeldos1"));
		assertNull(shown("labeldos2"));
		// With no dose2, both the maximum line and its label stay hidden.
		assertNull(shown("labelmax"));
	}

	@Test
	public void deletingACustomDrugOpensTheMainMenu() throws Exception {
		openDetail("MyDrug");
		// The delete link is only visible for a custom row.
		AppHost.click("labeldel");
		assertTrue(AppHost.front() instanceof mainmenu);
		assertNull(customRow());
		AppHost.click("buttonlist");
		// After the delete, category 1 lists only its three main rows.
		assertEquals(List.of("Amoxicillin", "Paracetamol", "Cefixime"), names());
	}

	@Test
	public void editOpensTheFormFilledFromTheCustomRow() throws Exception {
		openDetail("MyDrug");
		assertEquals("Edit", shown("labeledit"));
		AppHost.click("labeledit");
		assertTrue(AppHost.front() instanceof editdrugspg);
		// The form fills textfielda2 with EnName, a1 with FaName, a3 with mg, a33 with vahed, the
		// two age boxes with year1 and year2, and a4/a5 with dose1 and dose2.
		assertEquals("MyDrug", shown("textfielda2"));
		assertEquals("\u062f\u0627\u0631\u0648\u06cc \u0645\u0646", shown("textfielda1"));
		assertEquals("200", shown("textfielda3"));
		assertEquals("5ml", shown("textfielda33"));
		assertEquals("1", shown("edittextsenkam"));
		assertEquals("5", shown("edittextsenbala"));
		assertEquals("0.3", shown("textfielda4"));
		assertEquals("0.6", shown("textfielda5"));
		// picker2 preselects the stored freq and spinner1 the stored unit.
		assertEquals("8 Hour", ((Spinner) AppHost.find("picker2")).getSelectedItem());
		assertEquals("ml/kg", ((Spinner) AppHost.find("spinner1")).getSelectedItem());
		// The free-text frequency box stays hidden because "8 Hour" is one of the picker's
		// entries.
		assertNull(shown("textfielda6"));
	}

	@Test
	public void saveWritesTheRowAndClosesWithOtherFrequencyAndHelp() throws Exception {
		openDetail("MyDrug");
		AppHost.click("labeledit");
		// The queued "ok" closes the help dialog, and the edit page stays in front.
		AppHost.answerNextDialog("ok");
		AppHost.click("label3help");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(AppHost.front() instanceof editdrugspg);
		AppHost.type("textfielda2", "MyDrug2");
		((Spinner) AppHost.find("spinner1")).setSelection(5);
		// Picker position 10 is "Other", which shows textfielda6; position 4 hides it again.
		AppHost.select("picker2", 10);
		assertTrue(AppHost.find("textfielda6").isShown());
		AppHost.select("picker2", 4);
		assertNull(shown("textfielda6"));
		AppHost.select("picker2", 10);
		AppHost.type("textfielda6", "5 Hour");
		AppHost.click("buttona1");
		// A save shows this toast and returns to the list.
		assertEquals("\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0634\u062f", ShadowToast.getTextOfLatestToast());
		assertTrue(AppHost.front() instanceof list);
		// mg and vahed come back with a trailing space ("200 ", "5ml "), the typed "5 Hour" is
		// stored as freq, and Cat stays 1.
		assertEquals(List.of("MyDrug2", "\u062f\u0627\u0631\u0648\u06cc \u0645\u0646", "200 ", "5ml ", "1", "5", "0.3", "0.6", "mg", "5 Hour", "1"), List.of(customRow()));
		tap("MyDrug2");
		assertEquals("MyDrug2", shown("labelen"));
		// The unit is now "mg", not per kg, so dose1 0.3 is shown directly with the typed
		// frequency.
		assertEquals("At least 0.3 mg every 5 Hour", shown("labeldos1"));
		AppHost.click("labeledit");
		// a typed frequency comes back under "Other" and a save keeps it
		assertEquals("Other", ((Spinner) AppHost.find("picker2")).getSelectedItem());
		assertEquals("5 Hour", shown("textfielda6"));
		AppHost.click("buttona1");
		// A save without changes keeps the typed frequency.
		assertEquals("5 Hour", customRow()[9]);
		tap("MyDrug2");
		AppHost.click("labeledit");
		AppHost.select("picker2", 4);
		AppHost.click("buttona1");
		// Picker position 4 stores "12 Hour" in place of the typed value.
		assertEquals("12 Hour", customRow()[9]);
	}

	@Test
	public void listAndMainButtons() throws Exception {
		openDetail("Amoxicillin");
		AppHost.click("buttonlist");
		assertTrue(AppHost.front() instanceof list);
		tap("Paracetamol");
		// buttonnain returns to the main menu, and the front activity is mainmenu's mostCurrent
		// instance.
		AppHost.click("buttonnain");
		assertTrue(AppHost.front() instanceof mainmenu);
		assertSame(mainmenu.mostCurrent, AppHost.front());
	}
}
