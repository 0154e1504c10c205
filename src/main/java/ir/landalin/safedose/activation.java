/*
 * Builds a device identifier and posts it to a fixed URL through one shared HTTP job.
 * _process_globals must run first, because it creates _udidrequest and sets _posturl. _senduuid
 * then initializes that job under the name "veriff" with the active module as its target, and
 * sends the identifier from _clientudid_click as a form field.
 */
package ir.landalin.safedose;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httpjob;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class activation {

	public static httpjob _udidrequest = null;
	public static String _posturl = "";
	private static activation mostCurrent = new activation();
	public Common __c = null;
	public httputils2service _httpservice = null;
	public main _main = null;
	public mainmenu _mainmenu = null;
	public list _list = null;
	public detail _detail = null;
	public adddrug _adddrug = null;
	public editdrugspg _editdrugspg = null;
	public bookmark _bookmark = null;
	public bookmark2 _bookmark2 = null;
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
	public anim _anim = null;
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	/**
	 * Picks the identifier in order: android_id below SDK 9, otherwise Build.SERIAL unless it
	 * reads "unknown" in any letter case, and finally the phone's device id.
	 */
	public static String  _clientudid_click(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone p=new anywheresoftware.b4a.phone.Phone();
anywheresoftware.b4a.agraham.reflection.Reflection r=new anywheresoftware.b4a.agraham.reflection.Reflection();
new anywheresoftware.b4a.phone.Phone.PhoneId();
String udid;
// Build.SERIAL only exists from API level 9
if ((int)(BA.ObjectToNumber(r.GetStaticField("android.os.Build$VERSION", "SDK_INT")))<9){
udid=p.GetSettings("android_id");
}else{
udid=BA.ObjectToString(r.GetStaticField("android.os.Build", "SERIAL"));
// The comparison ignores case, so "UNKNOWN" also falls back to android_id.
if(udid.toLowerCase().equals("unknown"))
udid=p.GetSettings("android_id");
}
// A null or empty result from either branch falls through to the telephony device id.
if(udid==null || udid.toLowerCase().equals(""))
udid=anywheresoftware.b4a.phone.Phone.PhoneId.GetDeviceId();
return udid;
}
public static String  _process_globals() throws Exception{
// Each run of process globals replaces any earlier job with a fresh one.
_udidrequest = new httpjob();
_posturl = "";
_posturl = BA.__b(new byte[]{}, 563060);
return "";
}
public static String  _senduuid(anywheresoftware.b4a.BA _ba) throws Exception{
// Passes the process-level BA when there is one, so the job is not tied to a single activity
// instance.
_udidrequest._initialize(_ba.processBA==null?_ba:_ba.processBA,"veriff",active.getObject());
// The body is one field, for example "udid=" followed by the identifier, sent to the URL set in
// _process_globals.
_udidrequest._poststring(_posturl,"udid="+_clientudid_click(_ba));
return "";
}
}
