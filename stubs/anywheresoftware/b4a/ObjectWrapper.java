// Stand-in for the B4A core's ObjectWrapper: a plain AbsObjectWrapper.
package anywheresoftware.b4a;

public class ObjectWrapper<T> extends AbsObjectWrapper<T> {
	public ObjectWrapper() {
	}

	public ObjectWrapper(T object) {
		setObject(object);
	}
}
