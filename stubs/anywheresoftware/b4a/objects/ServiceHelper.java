// Stand-in for the B4A core's ServiceHelper: the app has no starter service, so activities start at once.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public static class StarterHelper {
		public static boolean startFromActivity(Object activity, BA processBA, Runnable waitForLayout, boolean fromService) {
			return true;
		}
	}
}
