/*
 * Keeps a second set of bookmarked names in the internal-storage map file "bookmark2". Each name
 * is a key mapped to True. Every operation reads the whole file and rewrites it only when
 * something changes. Add, lookup and both listing methods treat a missing file as empty, while
 * remove reads it unconditionally. _getbookmarks returns the raw keys joined by commas.
 * _getbookmarknames returns the same keys with their leading characters removed, so it depends on
 * each stored key being at least three characters long.
 */
package ir.landalin.safedose;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class bookmark2 {

	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	private static bookmark2 mostCurrent = new bookmark2();
	/**
	 * References to the app's other modules; none of them is assigned or read by the methods in
	 * this class.
	 */
	public Common __c = null;
	public httputils2service _httpservice = null;
	public main _main = null;
	public mainmenu _mainmenu = null;
	public list _list = null;
	public detail _detail = null;
	public adddrug _adddrug = null;
	public editdrugspg _editdrugspg = null;
	public bookmark _bookmark = null;
	public contact _contact = null;
	public calculate _calculate = null;
	public active _active = null;
	public slider _slider = null;
	public about _about = null;
	public pay _pay = null;
	public landalin _landalin = null;
	public starter _starter = null;
	public splash _splash = null;
	public fav _fav = null;
	public activation _activation = null;
	public anim _anim = null;

	/**
	 * Re-adding an existing name only sets its value to True again, so no duplicate key appears.
	 */
	public static String  _addbookmark(anywheresoftware.b4a.BA _ms,String _cmp_name) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
// With no file, the freshly initialized empty map is used, and the write below creates the file.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark2")) { 
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark2");
 };
_map1.Put((Object)(_cmp_name),(Object)(anywheresoftware.b4a.keywords.Common.True));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark2",_map1);
return "";
}
/**
 * A missing file means nothing is bookmarked, so the method answers False without reading.
 */
public static boolean  _isbookmarked(anywheresoftware.b4a.BA _ms,String _cmp_name) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark2"))) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark2");
if (true) return _map1.ContainsKey((Object)(_cmp_name));
return false;
}
/**
 * Joins the stored keys with commas in the map's key order, for example "a,b"; with no file or no
 * keys the result is "".
 */
public static String  _getbookmarks(anywheresoftware.b4a.BA _ms) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.BA.IterableList _tmplist = null;
int _i = 0;
String _s = "";
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark2")) { 
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark2");
 };
// Takes the key list once, so the loop indexes a single list instead of asking the map on every
// pass.
_tmplist = _map1.Keys();
_i = 0;
_s = "";
{
final int step10 = 1;
// With no keys the limit is -1, so the loop is skipped and the empty string is returned.
final int limit10 = (int) (_tmplist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_s = _s+BA.ObjectToString(_tmplist.Get(_i))+",";
 }
};
// Removes the comma left after the last key.
if (_s.length()>0) { 
_s = _s.substring((int) (0),(int) (_s.length()-1));
 };
if (true) return _s;
return "";
}
/**
 * Example: keys "abcAspirin" and "xyzHeparin" give "Aspirin,Heparin". A key of exactly three
 * characters contributes an empty name, and a shorter one makes substring throw.
 */
public static String  _getbookmarknames(anywheresoftware.b4a.BA _ms) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.BA.IterableList _tmplist = null;
int _i = 0;
String _s = "";
String _name = "";
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark2")) { 
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark2");
 };
_tmplist = _map1.Keys();
_i = 0;
_s = "";
// keys carry a three-character prefix that is stripped here
{
final int step13 = 1;
final int limit13 = (int) (_tmplist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit13 ;_i = _i + step13 ) {
_name = BA.ObjectToString(_tmplist.Get(_i));
// The substring starts at index 3 and runs to the end of the key.
_s = _s+_name.substring((int) (3),_name.length())+",";
 }
};
// Drops the trailing comma; an empty result stays "".
if (_s.length()>0) { 
_s = _s.substring((int) (0),(int) (_s.length()-1));
 };
if (true) return _s;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Reads "bookmark2" without an Exists check, so calling this before any add fails in ReadMap. The
 * file is rewritten only when the name was actually present.
 */
public static String  _removebookmark(anywheresoftware.b4a.BA _ms,String _cmp_name) throws Exception{
anywheresoftware.b4a.objects.collections.Map _map1 = null;
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1.Initialize();
_map1 = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark2");
if (_map1.ContainsKey((Object)(_cmp_name))) { 
_map1.Remove((Object)(_cmp_name));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"bookmark2",_map1);
};
return "";
}
}
