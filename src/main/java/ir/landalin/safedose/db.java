/*
 * Gives the app's screens read and write access to two SQLite drug databases, a bundled main
 * database and a favourites database that holds user-added drugs. _initialize must run first: it
 * builds the runtime context, creates both SQL objects, copies each file out of the assets if it
 * is missing and opens it. Each query method turns rows into _topic records and returns them in a
 * B4A List, reading the main database first and then the favourites database when both are used.
 * Insert, update and delete calls change only the favourites database.
 */
package ir.landalin.safedose;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.samples.httputils2.httputils2service;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.HashMap;

public class db extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Row record filled by the query methods. Each query sets only some fields, and the rest keep
	 * the defaults from Initialize.
	 */
	public static class _topic{
		public boolean IsInitialized;
		public String sActivity;
		public String sYear1;
		public String sYear2;
		public int sCatID;
		public int sedit;
		public int sID;
		public String sMeaning;
		public String sMeghdar;
		public String sSign;
		public String sMax;
		public String sMin;
		public String sConsequences;
		public String sMg;
		public String sUsage;
		public String sMechanism;
		public String sPharmaco;
		public String sDrug;
		public String sTadakhol;
		public String sNotes;
		public String sWarning;
		public String sEnCatName;
		public String sFaCatName;
		public String sEnName;
		public String sFaName;
        public String sDoseY;
        public String sVahed;
        public String sFreq;
        public String sDoctor;
		public String sNoUsage;
		public String sunit;
		
		/**
		 * Sets every string to "" and every int to 0, so fields that a query does not read are
		 * empty strings, not null. For example, sedit stays 0 for rows from _getall.
		 */
		public void Initialize() {
            IsInitialized = true;
			sID = 0;
			sCatID = 0;
			sedit = 0;
			sunit = "";
			sEnCatName = "";
			sFaCatName = "";
			sEnName = "";
			sFaName = "";
			sUsage = "";
			sMechanism = "";
			sPharmaco = "";
			sNoUsage = "";
			sWarning = "";
			sYear2 = "";
			sTadakhol = "";
			sNotes = "";
			sMeghdar = "";
			sYear1 = "";
			sMeaning = "";
			sSign = "";
			sMax = "";
			sDoseY = "";
			sVahed = "";
			sConsequences = "";
			sMg = "";
			sMin = "";
			sDrug = "";
			sActivity = "";
			sFreq = "";
			sDoctor = "";
		}
		@Override
		public String toString() {
			// Uses the runtime's generic field dump, so each new field appears in the text without
			// changes here.
			return BA.TypeToString(this, false);
		}}

/**
 * Static, so the sub lookup table is loaded once and shared by every db instance.
 */
private static HashMap<String, Method> htSubs;
public Common __c = null;
public SQL mainDb = null;
public SQL favDb = null;
public httputils2service httpService = null;
public main mainPage = null;
public mainmenu mainMenuPage = null;
public list listPage = null;
public detail detailPage = null;
public adddrug addDrugPage =null;
public editdrugspg editDrugsPage =null;
public bookmark bookmarkPage =null;
public bookmark2 bookmark2Page =null;
public contact contactPage =null;
public calculate calculatePage =null;
public active activePage =null;
public slider sliderPage =null;
public about aboutPage =null;
public pay payPage =null;
public landalin landalinPage =null;
public starter starterPage =null;
public splash splashPage =null;
public fav favPage =null;
public activation activationPage =null;
public anim animPage =null;

	/**
	 * Creates this instance's BA context only on the first call. It then runs _class_globals, by
	 * reflection in shell mode or through the class_globals event otherwise, and that creates the
	 * two SQL objects.
	 */
	private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "ir.landalin.safedose.db");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", ir.landalin.safedose.db.class).invoke(this, new Object[] {null});
        }
        else
            this.ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Creates unopened SQL wrappers. Queries work only after _initialize has opened them.
 */
public String  _class_globals() throws Exception{
mainDb = new SQL();
favDb = new SQL();
return "";
}
public String  _deletedrug(int _id) throws Exception{
// The id is bound as a parameter. Only favourites rows can be deleted. An id that matches no row
// changes nothing.
favDb.ExecNonQuery2("DELETE FROM mydb WHERE id =?",Common.ArrayToList(new Object[]{Integer.valueOf(_id)}));
return "";
}
// Reads the listed ids from the main database and then from the favourites database
public List  _gettopics(String _all,String _allfav) throws Exception{
List _topics = new List();
_topics.Initialize();
SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
// _all is pasted into the SQL text as written, so it must be a comma-separated id list such as
// "3,5,9".
_rs.setObject(mainDb.ExecQuery("SELECT * FROM mydb WHERE id IN("+_all+")"));
while (_rs.NextRow()) {
_topic _t = new _topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sEnName = _rs.GetString("EnName");
// sMin and sMax hold the lower and upper value of a range: dose1 and dose2 here, year1 and year2
// in the category queries below.
_t.sMin = _rs.GetString("dose1");
_t.sMax = _rs.GetString("dose2");
_t.sDoseY = _rs.GetString("dosey");
_t.sFreq = _rs.GetString("freq");
// Cat is read as text and parsed through double, so "3" and "3.0" both give 3. A NULL or
// non-numeric Cat makes parseDouble throw, and the whole call fails.
_t.sCatID = (int) Double.parseDouble(_rs.GetString("Cat"));
_t.sMeghdar = _rs.GetString("mg");
_t.sunit = _rs.GetString("unit");
_t.sYear1 = _rs.GetString("year1");
_t.sYear2 = _rs.GetString("year2");
// sMg repeats the mg value already in sMeghdar.
_t.sMg = _rs.GetString("mg");
_t.sVahed = _rs.GetString("vahed");
_topics.Add(_t);
 }
_rs.Close();
SQL.ResultSetWrapper _rsb = new SQL.ResultSetWrapper();
// _allfav is pasted in the same way. Ids from the two databases are not told apart in the returned
// list.
_rsb.setObject(favDb.ExecQuery("SELECT * FROM mydb WHERE id IN("+_allfav+")"));
while (_rsb.NextRow()) {
_topic _t = new _topic();
_t.Initialize();
_t.sID = _rsb.GetInt("id");
_t.sEnName = _rsb.GetString("EnName");
_t.sMin = _rsb.GetString("dose1");
_t.sMax = _rsb.GetString("dose2");
_t.sDoseY = _rsb.GetString("dosey");
_t.sFreq = _rsb.GetString("freq");
_t.sCatID = (int) Double.parseDouble(_rsb.GetString("Cat"));
_t.sMeghdar = _rsb.GetString("mg");
_t.sunit = _rsb.GetString("unit");
_t.sYear1 = _rsb.GetString("year1");
_t.sYear2 = _rsb.GetString("year2");
_t.sMg = _rsb.GetString("mg");
_t.sVahed = _rsb.GetString("vahed");
_topics.Add(_t);
 }
_rsb.Close();
return _topics;
}
public List  _gettopics2(int _groupid) throws Exception{
List _topics2 = new List();
_topics2.Initialize();
// An int 4 becomes "4" and is pasted into the WHERE clause. Only the main database is read, and
// only the ids and names are filled in.
String _group = BA.NumberToString(_groupid);
SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
_rs.setObject(mainDb.ExecQuery("SELECT * FROM mydb WHERE GroupId= "+_group));
while (_rs.NextRow()) {
_topic _t = new _topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sEnName = _rs.GetString("EnName");
_t.sFaName = _rs.GetString("FaName");
_topics2.Add(_t);
 }
_rs.Close();
return _topics2;
}
// Copies both databases from the assets on first run, then opens them
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Main and favourites databases are opened with create set to false, so the copy from the assets
// must come before each Initialize. Once a copy exists it is never overwritten, so user changes to
// favdb.db survive restarts.
if (!Common.File.Exists(Common.File.getDirInternal(), "mydb.db")) {
Common.File.Copy(Common.File.getDirAssets(), "mydb.db", Common.File.getDirInternal(), "mydb.db");
 }
mainDb.Initialize(Common.File.getDirInternal(), "mydb.db", false);
if (!Common.File.Exists(Common.File.getDirInternal(), "favdb.db")) {
Common.File.Copy(Common.File.getDirAssets(), "favdb.db", Common.File.getDirInternal(), "favdb.db");
 }
favDb.Initialize(Common.File.getDirInternal(), "favdb.db", false);
return "";
}
public String  _insertdrug(String _ename,String _fname,String _cat,String _mg,String _vahed,String _year1,String _year2,String _doze1,String _doze2,String _doze3,String _doze4) throws Exception{
// The values map to columns by position. _doze3 goes to unit, dosey gets "", _doze4 goes to freq,
// serverid is "0" and iscustom is "1". The id is left to the database.
favDb.ExecNonQuery2("INSERT INTO mydb (EnName,FaName,Cat,year1,year2,mg,vahed,dose1,dose2,unit,dosey,freq,serverid,iscustom) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?);",Common.ArrayToList(new Object[]{_ename,_fname,_cat,_year1,_year2,_mg,_vahed,_doze1,_doze2,_doze3,"",_doze4,"0","1"}));
return "";
}
public String  _insertdrugwithserverid(String _ename,String _fname,String _cat,String _mg,String _vahed,String _year1,String _year2,String _doze1,String _doze2,String _doze3,String _doze4,String _serverid) throws Exception{
// Same column mapping as _insertdrug, except serverid takes the given _serverid and is not fixed
// at "0".
favDb.ExecNonQuery2("INSERT INTO mydb (EnName,FaName,Cat,year1,year2,mg,vahed,dose1,dose2,unit,dosey,freq,serverid,iscustom) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?);",Common.ArrayToList(new Object[]{_ename,_fname,_cat,_year1,_year2,_mg,_vahed,_doze1,_doze2,_doze3,"",_doze4,_serverid,"1"}));
return "";
}
// Entries of the favourites database are marked as editable (sedit = 1)
public List  _gettopics2cat(String _cat) throws Exception{
List _topics2 = new List();
_topics2.Initialize();
SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
// The category is bound as a parameter. ORDER BY applies within each query, so the result is every
// main row followed by every favourites row.
_rs.setObject(mainDb.ExecQuery2("SELECT id,EnName,FaName,year1,year2,Cat,mg FROM mydb WHERE  Cat = ? ORDER BY Cat", new String[]{String.valueOf(_cat)}));
while (_rs.NextRow()) {
_topic _t = new _topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sEnName = _rs.GetString("EnName");
_t.sFaName = _rs.GetString("FaName");
_t.sMin = _rs.GetString("year1");
_t.sMax = _rs.GetString("year2");
_t.sCatID = (int) Double.parseDouble(_rs.GetString("Cat"));
_t.sMeghdar = _rs.GetString("mg");
_t.sedit = 0;
_topics2.Add(_t);
 }
_rs.Close();
SQL.ResultSetWrapper _rsb = new SQL.ResultSetWrapper();
// Ids from the two databases can be equal, so only sedit shows which database a record came from.
_rsb.setObject(favDb.ExecQuery2("SELECT id,EnName,FaName,year1,year2,Cat,mg FROM mydb WHERE  Cat = ? ORDER BY Cat", new String[]{String.valueOf(_cat)}));
while (_rsb.NextRow()) {
_topic _t = new _topic();
_t.Initialize();
_t.sID = _rsb.GetInt("id");
_t.sEnName = _rsb.GetString("EnName");
// Writes each favourites row's Cat and EnName to the log.
Common.LogImpl("7983073",_rsb.GetString("Cat")+"qqqqqqqq"+_rsb.GetString("EnName"),0);
_t.sFaName = _rsb.GetString("FaName");
_t.sMin = _rsb.GetString("year1");
_t.sMax = _rsb.GetString("year2");
_t.sCatID = (int) Double.parseDouble(_rsb.GetString("Cat"));
_t.sMeghdar = _rsb.GetString("mg");
_t.sedit = 1;
_topics2.Add(_t);
 }
_rsb.Close();
return _topics2;
}
// Like getTopics2cat, but favourites get "100" put in front of their id
public List  _gettopics3cat(String _cat) throws Exception{
List _topics2 = new List();
_topics2.Initialize();
SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
_rs.setObject(mainDb.ExecQuery2("SELECT id,EnName,FaName,year1,year2,Cat,mg FROM mydb WHERE  Cat = ? ORDER BY Cat", new String[]{String.valueOf(_cat)}));
while (_rs.NextRow()) {
_topic _t = new _topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sEnName = _rs.GetString("EnName");
_t.sFaName = _rs.GetString("FaName");
_t.sMin = _rs.GetString("year1");
_t.sMax = _rs.GetString("year2");
_t.sCatID = (int) Double.parseDouble(_rs.GetString("Cat"));
_t.sMeghdar = _rs.GetString("mg");
// Main rows keep their plain id, so the two ranges can only be told apart while favourites ids,
// once prefixed, do not collide with main ids.
_t.sedit = 0;
_topics2.Add(_t);
 }
_rs.Close();
SQL.ResultSetWrapper _rsb = new SQL.ResultSetWrapper();
_rsb.setObject(favDb.ExecQuery2("SELECT id,EnName,FaName,year1,year2,Cat,mg FROM mydb WHERE  Cat = ? ORDER BY Cat", new String[]{String.valueOf(_cat)}));
while (_rsb.NextRow()) {
_topic _t = new _topic();
_t.Initialize();
// Example: id 25 becomes "10025", then 10025. Long ids overflow the int cast. For example,
// 12345678 gives 10012345678, which saturates at 2147483647.
_t.sID = (int) Double.parseDouble("100"+BA.NumberToString(_rsb.GetInt("id")));
_t.sEnName = _rsb.GetString("EnName");
Common.LogImpl("71048609",_rsb.GetString("Cat")+"qqqqqqqq"+_rsb.GetString("EnName"),0);
_t.sFaName = _rsb.GetString("FaName");
_t.sMin = _rsb.GetString("year1");
_t.sMax = _rsb.GetString("year2");
_t.sCatID = (int) Double.parseDouble(_rsb.GetString("Cat"));
_t.sMeghdar = _rsb.GetString("mg");
_t.sedit = 1;
_topics2.Add(_t);
 }
_rsb.Close();
return _topics2;
}
// Text without letter case (e.g. Persian) is searched in FaName, otherwise in EnName
public List  _findtextincat(String _cat,String _str) throws Exception{
List _topics2 = new List();
_topics2.Initialize();
SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
// Lower and upper case are equal when the text has no cased letters. Persian text, digits or ""
// therefore search FaName, while "abc" differs from "ABC" and searches EnName.
if (_str.toLowerCase().equals(_str.toUpperCase())) {
// GLOB is case-sensitive, so both the column and the search text are lowercased. '*' on each side
// gives a substring match. "" becomes '**' and matches every non-null name. Any *, ? or [ in the
// input acts as a wildcard.
_rs.setObject(mainDb.ExecQuery2("SELECT id,EnName,FaName,year1,year2,Cat,mg FROM mydb WHERE  Cat = ? and  lower(FaName) GLOB '*' || ? || '*' ORDER BY FaName LIMIT 12  COLLATE NOCASE;", new String[]{String.valueOf(_cat), _str.toLowerCase()}));
 }else {
// LIMIT 12 applies to each database, so one call can return up to 24 records, 12 from main and 12
// from favourites.
_rs.setObject(mainDb.ExecQuery2("SELECT id,EnName,FaName,year1,year2,Cat,mg FROM mydb WHERE Cat = ? and lower(EnName) GLOB '*' || ? || '*' ORDER BY EnName LIMIT 12  COLLATE NOCASE;", new String[]{String.valueOf(_cat), _str.toLowerCase()}));
 }
while (_rs.NextRow()) {
_topic _t = new _topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sEnName = _rs.GetString("EnName");
_t.sFaName = _rs.GetString("FaName");
_t.sMin = _rs.GetString("year1");
_t.sMax = _rs.GetString("year2");
_t.sCatID = (int) Double.parseDouble(_rs.GetString("Cat"));
_t.sMeghdar = _rs.GetString("mg");
_t.sedit = 0;
_topics2.Add(_t);
 }
_rs.Close();
SQL.ResultSetWrapper _rsb = new SQL.ResultSetWrapper();
// The favourites query repeats the same case test and patterns, so both halves search the same
// column.
if (_str.toLowerCase().equals(_str.toUpperCase())) {
_rsb.setObject(favDb.ExecQuery2("SELECT id,EnName,FaName,year1,year2,Cat,mg FROM mydb WHERE  Cat = ? and  lower(FaName) GLOB '*' || ? || '*' ORDER BY FaName LIMIT 12  COLLATE NOCASE;", new String[]{String.valueOf(_cat), _str.toLowerCase()}));
 }else {
_rsb.setObject(favDb.ExecQuery2("SELECT id,EnName,FaName,year1,year2,Cat,mg FROM mydb WHERE Cat = ? and lower(EnName) GLOB '*' || ? || '*' ORDER BY EnName LIMIT 12  COLLATE NOCASE;", new String[]{String.valueOf(_cat), _str.toLowerCase()}));
 }
while (_rsb.NextRow()) {
_topic _t = new _topic();
_t.Initialize();
_t.sID = _rsb.GetInt("id");
_t.sEnName = _rsb.GetString("EnName");
Common.LogImpl("71114152",_rsb.GetString("Cat")+"qqqqqqqq"+_rsb.GetString("EnName"),0);
_t.sFaName = _rsb.GetString("FaName");
_t.sMin = _rsb.GetString("year1");
_t.sMax = _rsb.GetString("year2");
_t.sCatID = (int) Double.parseDouble(_rsb.GetString("Cat"));
_t.sMeghdar = _rsb.GetString("mg");
_t.sedit = 1;
_topics2.Add(_t);
 }
_rsb.Close();
return _topics2;
}
public List  _getall() throws Exception{
List _topics2 = new List();
_topics2.Initialize();
SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
// Reads only the main database and leaves sedit at 0. sMin and sMax hold year1 and year2 here too.
_rs.setObject(mainDb.ExecQuery("SELECT id,EnName,FaName,year1,year2,Cat,mg FROM mydb ORDER BY Cat"));
while (_rs.NextRow()) {
_topic _t = new _topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sEnName = _rs.GetString("EnName");
_t.sFaName = _rs.GetString("FaName");
_t.sMin = _rs.GetString("year1");
_t.sMax = _rs.GetString("year2");
_t.sCatID = (int) Double.parseDouble(_rs.GetString("Cat"));
_t.sMeghdar = _rs.GetString("mg");
_topics2.Add(_t);
 }
_rs.Close();
return _topics2;
}
// Text without letter case (e.g. Persian) is searched in FaName, otherwise in EnName
public List  _findtext(String _str) throws Exception{
List _topics2 = new List();
_topics2.Initialize();
SQL.ResultSetWrapper _rs = new SQL.ResultSetWrapper();
// Same case rule as _findtextincat, but with no category filter and only the main database, so at
// most 12 records.
if (_str.toLowerCase().equals(_str.toUpperCase())) {
_rs.setObject(mainDb.ExecQuery2("SELECT id,EnName,FaName,year1,year2,Cat,mg FROM mydb WHERE lower(FaName) GLOB '*' || ? || '*' ORDER BY FaName LIMIT 12  COLLATE NOCASE;", new String[]{_str.toLowerCase()}));
 }else {
_rs.setObject(mainDb.ExecQuery2("SELECT id,EnName,FaName,year1,year2,Cat,mg FROM mydb WHERE lower(EnName) GLOB '*' || ? || '*' ORDER BY EnName LIMIT 12  COLLATE NOCASE;", new String[]{_str.toLowerCase()}));
 }
while (_rs.NextRow()) {
_topic _t = new _topic();
_t.Initialize();
_t.sID = _rs.GetInt("id");
_t.sEnName = _rs.GetString("EnName");
_t.sFaName = _rs.GetString("FaName");
_t.sMin = _rs.GetString("year1");
_t.sMax = _rs.GetString("year2");
_t.sCatID = (int) Double.parseDouble(_rs.GetString("Cat"));
_t.sMeghdar = _rs.GetString("mg");
_topics2.Add(_t);
 }
_rs.Close();
return _topics2;
}
public String  _updatedrug(String _ename,String _fname,String _mg,String _vahed,String _year1,String _year2,String _doze1,String _doze2,String _doze3,String _doze4,String _id) throws Exception{
// Cat is not among the updated columns. The update uses the same positional mapping as
// _insertdrug, and on every edit it sets serverid to "0" and iscustom to "1". _id is bound as
// text.
favDb.ExecNonQuery2("UPDATE mydb SET EnName=?,FaName=?,year1=?,year2=?,mg=?,vahed=?,dose1=?,dose2=?,unit=?,dosey=?,freq=?,serverid=?,iscustom=? WHERE id=?",Common.ArrayToList(new Object[]{_ename,_fname,_year1,_year2,_mg,_vahed,_doze1,_doze2,_doze3,"",_doze4,"0","1",_id}));
// Shows the Persian confirmation toast after ExecNonQuery2 returns, whether or not a row matched
// _id.
Common.ToastMessageShow(BA.ObjectToCharSequence("اطلاعات بروزرسانی شد"),false);
return "";
}
@Override
public Object callSub(String _sub, Object _sender, Object[] _args) throws Exception{
// Records the sender before returning. SubNotFound comes back for every name, so this method
// dispatches no sub itself.
BA.senderHolder.set(_sender);
return BA.SubDelegator.SubNotFound;
}
}
