// Stand-in for the Reflection library: fields and methods reached through Java reflection.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class Reflection {
	/** The object whose methods RunMethod3 / RunMethod4 call. */
	public Object Target;

	/** A static field's value; an inner class is named with '$' (android.os.Build$VERSION). */
	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}

	public Activity GetActivity(BA ba) {
		return ba.getActivity();
	}

	/** Calls Target's method with two arguments given as text and converted to the named types. */
	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		return RunMethod4(method, new Object[] { fromText(arg1, type1), fromText(arg2, type2) }, new String[] { type1, type2 });
	}

	/** Calls Target's public method with the given parameter types ("java.lang.int" etc. name primitives). */
	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		Class<?>[] classes = new Class<?>[types.length];
		for (int i = 0; i < types.length; i++)
			classes[i] = typeOf(types[i]);
		Method m = Target.getClass().getMethod(method, classes);
		return BA.invokeSub(m, Target, args);
	}

	private static Class<?> typeOf(String name) throws ClassNotFoundException {
		if (name.equals("java.lang.int"))
			return int.class;
		if (name.equals("java.lang.float"))
			return float.class;
		if (name.equals("java.lang.boolean"))
			return boolean.class;
		if (name.equals("java.lang.long"))
			return long.class;
		if (name.equals("java.lang.double"))
			return double.class;
		return Class.forName(name);
	}

	private static Object fromText(String value, String type) {
		if (type.equals("java.lang.int"))
			return (int) Double.parseDouble(value);
		if (type.equals("java.lang.float"))
			return Float.parseFloat(value);
		if (type.equals("java.lang.boolean"))
			return Boolean.parseBoolean(value);
		if (type.equals("java.lang.long"))
			return (long) Double.parseDouble(value);
		if (type.equals("java.lang.double"))
			return Double.parseDouble(value);
		return value;
	}
}
