// Stand-in for the B4A SlidingMenu library: the app only declares a field of this type.
package anywheresoftware.b4a.objects;

public class SlidingMenuWrapper {
}
