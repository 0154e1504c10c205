/*
 * Tests the db class against two database files in the app's files folder, mydb.db for main drugs
 * and favdb.db for custom ones, and against the plain-text bookmark and bookmark2 id lists. Each
 * test seeds rows with AppHost.row and then opens db through openDb, which starts the main menu
 * first so that mainmenu.processBA exists for _initialize. Results are squeezed into compact
 * strings by names and column, so a single assertion checks row order, ids, names and the edit
 * flag together.
 */
package ir.landalin.safedose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.collections.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The db class on both databases, and the bookmark files. */
@RunWith(RobolectricTestRunner.class)
public class DbTest {
	/** A bookmark file in the stand-in's map format. */
	static void bookmarks(String file, String... ids) throws Exception {
		// Each id becomes its own "id=true" line, so bookmarks("bookmark", "5", "12") writes
		// "5=true\n12=true\n"; with no ids the file is written empty.
		StringBuilder sb = new StringBuilder();
		for (String id : ids)
			sb.append(id).append("=true\n");
		// The write replaces any existing file, so a second call sets a new list instead of adding
		// to the old one.
		Files.write(new File(AppHost.files(), file).toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
	}

	private static db openDb() throws Exception {
		// _initialize needs mainmenu.processBA, which is only set once the main menu activity has
		// been started.
		AppHost.start(mainmenu.class);
		db d = new db();
		d._initialize(mainmenu.processBA);
		return d;
	}

	private static String names(List topics) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < topics.getSize(); i++) {
			// The topic lists are B4A Lists whose Get returns Object, so each element is cast back
			// to db._topic.
			db._topic t = (db._topic) topics.Get(i);
			// Rows are joined as "id:EnName:sedit" with commas between them, for example
			// "1:Amoxicillin:0,7:Amikacin:1"; an empty list gives "". In these tests sedit is 0
			// for main rows and 1 for custom rows.
			sb.append(i == 0 ? "" : ",").append(t.sID).append(':').append(t.sEnName).append(':').append(t.sedit);
		}
		return sb.toString();
	}

	private static String column(String dbFile, String col, int id) {
		// Only the id is bound as a parameter; col is pasted into the SQL, so a caller can pass a
		// whole concatenation expression.
		var rows = AppHost.query(dbFile, "SELECT " + col + " FROM mydb WHERE id=?", String.valueOf(id));
		// Returns null when no row has that id, which is how the delete test checks that a row is
		// gone; otherwise it returns the first column of the first row.
		return rows.isEmpty() ? null : rows.get(0).values().iterator().next();
	}

	@Test
	public void initializeCopiesBothDatabasesOnlyWhenAbsent() throws Exception {
		// The first open copies both empty databases into the files folder.
		openDb();
		assertTrue(new File(AppHost.files(), "mydb.db").exists());
		assertTrue(new File(AppHost.files(), "favdb.db").exists());
		// These rows are written after the copy, so they survive the second _initialize only if
		// the copy is skipped for files that already exist.
		AppHost.row("mydb.db", 1, "Amoxicillin", "آموکسی سیلین", "1");
		AppHost.row("favdb.db", 1, "MyAmox", "آموکس من", "1");
		db again = new db();
		again._initialize(mainmenu.processBA);
		// Both databases hold an id 1; the main row comes first with flag 0, then the custom row
		// with flag 1.
		assertEquals("1:Amoxicillin:0,1:MyAmox:1", names(again._gettopics2cat("1")));
	}

	@Test
	public void getTopicsReadsMainIdsThenCustomIds() throws Exception {
		// After the id, the arguments are EnName, FaName, Cat, year1, year2, mg, vahed, dose1,
		// dose2, dosey, unit and freq, as the field assertion below confirms.
		AppHost.row("mydb.db", 1, "Acetaminophen", "استامینوفن", "1", "1", "12", "120", "5ml", "10", "15", "", "mg/kg", "6 hours");
		AppHost.row("mydb.db", 2, "Amoxicillin", "آموکسی سیلین", "1", "", "", "250", "5ml", "5", "", "", "ml", "8 hours");
		AppHost.row("mydb.db", 3, "Ampicillin", "آمپی سیلین", "3", "", "", "500", "vial", "25", "50", "", "mg/kg", "6 hours");
		AppHost.row("favdb.db", 2, "MyIbuprofen", "ایبوپروفن من", "8", "2", "10", "100", "tab", "5", "10", "10 mg", "mg/kg", "8 hours");
		db d = openDb();
		// The first argument is a comma-separated list of main ids and the second a list of custom
		// ids; main rows come first.
		List l = d._gettopics("1,3", "2");
		assertEquals(3, l.getSize());
		db._topic a = (db._topic) l.Get(0);
		assertEquals(1, a.sID);
		assertEquals("Acetaminophen", a.sEnName);
		assertEquals(1, a.sCatID);
		// sMeghdar and sMg both read the mg column, which is 120 here, and sMin/sMax come from
		// dose1 and dose2 (10 and 15).
		assertEquals("10|15||6 hours|120|mg/kg|1|12|120|5ml", a.sMin + "|" + a.sMax + "|" + a.sDoseY + "|" + a.sFreq + "|" + a.sMeghdar
				+ "|" + a.sunit + "|" + a.sYear1 + "|" + a.sYear2 + "|" + a.sMg + "|" + a.sVahed);
		assertEquals("Ampicillin", ((db._topic) l.Get(1)).sEnName);
		db._topic c = (db._topic) l.Get(2);
		// The custom row keeps its own category 8, its dosey "10 mg" and its vahed "tab".
		assertEquals("MyIbuprofen 8 10 mg tab", c.sEnName + " " + c.sCatID + " " + c.sDoseY + " " + c.sVahed);
		// an empty id list of one database gives no rows from it
		assertEquals(1, d._gettopics("", "2").getSize());
		// With no custom ids, only main ids 1 and 2 are read, giving 2 rows.
		assertEquals(2, d._gettopics("1,2", "").getSize());
	}

	@Test
	public void categoryQueriesListMainRowsThenCustomRows() throws Exception {
		AppHost.row("mydb.db", 1, "Amoxicillin", "آموکسی سیلین", "1");
		AppHost.row("mydb.db", 2, "Ampicillin", "آمپی سیلین", "3", "1", "5", "500", null, null, null, null, null, null, "7");
		AppHost.row("mydb.db", 4, "Ceftriaxone", "سفتریاکسون", "3", null, null, null, null, null, null, null, null, null, "7");
		AppHost.row("favdb.db", 7, "Amikacin", "آمیکاسین", "3");
		AppHost.row("favdb.db", 42, "Cefixime", "سفیکسیم", "1");
		db d = openDb();
		// Category 3 lists main rows by id and then the custom row; Amoxicillin, in category 1, is
		// left out.
		assertEquals("2:Ampicillin:0,4:Ceftriaxone:0,7:Amikacin:1", names(d._gettopics2cat("3")));
		db._topic t = (db._topic) d._gettopics2cat("3").Get(0);
		// In this query sMin and sMax read 1 and 5, the values in the positions _gettopics reads
		// as year1 and year2.
		assertEquals("1-5 500 3", t.sMin + "-" + t.sMax + " " + t.sMeghdar + " " + t.sCatID);
		// custom ids get "100" in front: 7 is 1007, 42 is 10042
		assertEquals("2:Ampicillin:0,4:Ceftriaxone:0,1007:Amikacin:1", names(d._gettopics3cat("3")));
		// Custom id 42 becomes 10042 and follows the main row of category 1.
		assertEquals("1:Amoxicillin:0,10042:Cefixime:1", names(d._gettopics3cat("1")));
		// _getall reads only the main database, across every category.
		assertEquals("1:Amoxicillin:0,2:Ampicillin:0,4:Ceftriaxone:0", names(d._getall()));
		// _gettopics2(7) matches the later column where rows 2 and 4 hold "7", so it returns
		// Ampicillin and then Ceftriaxone; the custom row with id 7 is not part of the result.
		List g = d._gettopics2(7);
		assertEquals(2, g.getSize());
		assertEquals("سفتریاکسون", ((db._topic) g.Get(1)).sFaName);
	}

	@Test
	public void searchLooksInFaNameForPersianAndInEnNameForLatin() throws Exception {
		AppHost.row("mydb.db", 1, "Amoxicillin", "آموکسی سیلین", "1");
		AppHost.row("mydb.db", 2, "Ampicillin", "آمپی سیلین", "3");
		AppHost.row("mydb.db", 4, "Ceftriaxone", "سفتریاکسون", "3");
		AppHost.row("favdb.db", 7, "Amikacin", "آمیکاسین", "3");
		db d = openDb();
		// Latin text ignores letter case and stays in the category; custom rows come after, editable
		assertEquals("2:Ampicillin:0,7:Amikacin:1", names(d._findtextincat("3", "AM")));
		// Ampicillin also matches "am" but is in category 3, so only Amoxicillin is returned.
		assertEquals("1:Amoxicillin:0", names(d._findtextincat("1", "am")));
		// Persian text is searched in FaName, not in EnName
		assertEquals("7:Amikacin:1", names(d._findtextincat("3", "آمی")));
		// "سفت" occurs only in Ceftriaxone's FaName, which is in the main database.
		assertEquals("4:Ceftriaxone:0", names(d._findtextincat("3", "سفت")));
		// No match gives an empty list, which names renders as "".
		assertEquals("", names(d._findtextincat("3", "xyz")));
		// findtext: every category, the main database only
		assertEquals("1:Amoxicillin:0,2:Ampicillin:0", names(d._findtext("aM")));
		assertEquals("2:Ampicillin:0", names(d._findtext("آمپ")));
		// The only Persian match, Amikacin, is in favdb.db, which findtext does not read.
		assertEquals("", names(d._findtext("آمی")));
	}

	@Test
	public void writesGoToTheirColumnsInTheCustomDatabase() throws Exception {
		AppHost.row("mydb.db", 1, "Amoxicillin", "آموکسی سیلین", "1");
		db d = openDb();
		// The argument order is EnName, FaName, Cat, mg, vahed, year1, year2, dose1, dose2, unit,
		// freq; dosey is not an argument.
		d._insertdrug("Ibuprofen", "ایبوپروفن", "1", "100", "5ml", "1", "12", "5", "10", "mg/kg", "8 hours");
		// The columns are joined with '|' so one column() call returns the whole row. In SQLite a
		// NULL operand makes || give NULL, so a non-null result also shows that dosey was stored
		// as an empty string.
		String cols = "EnName||'|'||FaName||'|'||Cat||'|'||mg||'|'||vahed||'|'||year1||'|'||year2||'|'||dose1||'|'||dose2||'|'||unit||'|'||dosey||'|'||freq||'|'||serverid||'|'||iscustom";
		// A plain insert stores serverid 0 and iscustom 1.
		assertEquals("Ibuprofen|ایبوپروفن|1|100|5ml|1|12|5|10|mg/kg||8 hours|0|1", column("favdb.db", cols, 1));
		// The same order plus a trailing server id, which is stored as 42.
		d._insertdrugwithserverid("Zinc", "زینک", "8", "10", "tab", "", "", "1", "", "tab", "24 hours", "42");
		assertEquals("Zinc|زینک|8|10|tab|||1||tab||24 hours|42|1", column("favdb.db", cols, 2));
		// _updatedrug takes no category and ends with the row id 1; Cat stays 1 and serverid stays
		// 0.
		d._updatedrug("Ibu", "ایبو", "200", "ml", "2", "6", "7", "8", "mg", "12 hours", "1");
		assertEquals("Ibu|ایبو|1|200|ml|2|6|7|8|mg||12 hours|0|1", column("favdb.db", cols, 1));
		// The delete only touches favdb.db, so the main row with the same id 1 is kept.
		d._deletedrug(1);
		assertEquals(null, column("favdb.db", "EnName", 1));
		assertEquals("Zinc", column("favdb.db", "EnName", 2));
		assertEquals("Amoxicillin", column("mydb.db", "EnName", 1));
	}

	@Test
	public void bookmarkFilesAddCheckListAndRemove() throws Exception {
		// The bookmark functions are called with a null BA; only the started app is needed for the
		// files folder.
		AppHost.start(mainmenu.class);
		// missing files: nothing listed, nothing bookmarked
		assertEquals("", bookmark._getbookmarks(null));
		assertEquals("", bookmark2._getbookmarks(null));
		assertEquals("", bookmark2._getbookmarknames(null));
		assertFalse(bookmark._isbookmarked(null, "1"));
		assertFalse(bookmark2._isbookmarked(null, "1"));
		bookmark._addbookmark(null, "5");
		bookmark._addbookmark(null, "12");
		// A repeated add is kept only once, and the list keeps the order of first addition.
		bookmark._addbookmark(null, "5");
		assertEquals("5,12", bookmark._getbookmarks(null));
		assertTrue(bookmark._isbookmarked(null, "12"));
		assertEquals("", bookmark2._getbookmarks(null));
		// bookmark2 holds custom ids in their "100"-prefixed form, and _getbookmarknames strips
		// the prefix: 1007 gives 7, 10042 gives 42.
		bookmark2._addbookmark(null, "1007");
		bookmark2._addbookmark(null, "10042");
		assertEquals("1007,10042", bookmark2._getbookmarks(null));
		assertEquals("7,42", bookmark2._getbookmarknames(null));
		// The two files are independent: a custom id in bookmark2 is not bookmarked in bookmark.
		assertFalse(bookmark._isbookmarked(null, "1007"));
		bookmark._removebookmark(null, "5");
		// Removing an id that is not present changes nothing and raises no error.
		bookmark._removebookmark(null, "99");
		bookmark2._removebookmark(null, "1007");
		assertEquals("12", bookmark._getbookmarks(null));
		assertFalse(bookmark._isbookmarked(null, "5"));
		assertEquals("10042", bookmark2._getbookmarks(null));
		// After the removals the file is rewritten in the same map format with only the remaining
		// entry.
		assertEquals("12=true\n", AppHost.fileText("bookmark"));
	}
}
