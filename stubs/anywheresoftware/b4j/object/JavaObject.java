// Stand-in for the JavaObject library: calls a wrapped object's public methods by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;

public class JavaObject extends AbsObjectWrapper<Object> {

	/** Calls the public method with this name whose parameters accept the arguments. */
	public Object RunMethod(String method, Object[] args) throws Exception {
		Object target = getObject();
		if (args == null)
			args = new Object[0];
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method m : c.getMethods()) {
			if (m.getName().equals(method) && accepts(m.getParameterTypes(), args)) {
				return BA.invokeSub(m, target, args);
			}
		}
		throw new NoSuchMethodException(c.getName() + "." + method + " with " + args.length + " arguments");
	}

	private static boolean accepts(Class<?>[] params, Object[] args) {
		if (params.length != args.length)
			return false;
		for (int i = 0; i < params.length; i++) {
			Class<?> p = boxed(params[i]);
			if (args[i] == null ? params[i].isPrimitive() : !p.isInstance(args[i]))
				return false;
		}
		return true;
	}

	private static Class<?> boxed(Class<?> c) {
		if (!c.isPrimitive())
			return c;
		if (c == int.class)
			return Integer.class;
		if (c == float.class)
			return Float.class;
		if (c == boolean.class)
			return Boolean.class;
		if (c == long.class)
			return Long.class;
		if (c == double.class)
			return Double.class;
		if (c == short.class)
			return Short.class;
		if (c == byte.class)
			return Byte.class;
		return Character.class;
	}
}
