/*
 * Applies custom enter and exit animations when switching activities. Callers pass animation
 * resource names rather than ids. _overridetransition reads the app package name from BA, resolves
 * both names as static fields of that package's R$anim class, and then calls
 * overridePendingTransition on the current activity through reflection. A misspelled name
 * therefore fails at runtime in the field lookup instead of at compile time.
 */
package ir.landalin.safedose;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

public class anim {

	/**
	 * A code module has no instance to hand out, so every call throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	private static anim mostCurrent = new anim();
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
	public activation _activation = null;

	// _in and _out are names of static fields on the app package's R class
	public static String  _overridetransition(anywheresoftware.b4a.BA _ms,String _in,String _out) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection r=new anywheresoftware.b4a.agraham.reflection.Reflection();
String package_name=BA.ObjectToString(r.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
int intin=(int) (BA.ObjectToNumber(r.GetStaticField(package_name+".R$anim", _in)));
int intout=(int) (BA.ObjectToNumber(r.GetStaticField(package_name+".R$anim", _out)));
// Targets the activity of the process-level BA when it exists, otherwise the activity of the BA
// that was passed in.
r.Target=r.GetActivity(_ms.processBA!=null?_ms.processBA:_ms);
// The declared parameter types make the reflective call match the two-int signature; both ids are
// boxed in the Object array.
r.RunMethod4("overridePendingTransition", new Object[]{intin,intout}, new String[]{"java.lang.int","java.lang.int"});
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
