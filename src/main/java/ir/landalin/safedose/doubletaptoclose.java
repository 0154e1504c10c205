/*
 * Turns two back presses into a close. The first press shows the toast and records its uptime. A
 * second press less than 2000 ms later finishes the activity. A slower press shows the toast again
 * and restarts the timer.
 */
package ir.landalin.safedose;

import android.os.SystemClock;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Back pressed once shows the message; pressed again within 2 seconds it closes the activity.
 */
public class doubletaptoclose extends B4AClass.ImplB4AClass {
private String message = "";
private long lastTap = 0;

public String  _initialize(BA _ba,String _message) throws Exception{
ba = _ba;
message = _message;
lastTap = 0;
return "";
}
public String  _backpressed() throws Exception{
// Uptime is measured from boot, so it is unaffected by changes to the wall clock.
long _now = SystemClock.uptimeMillis();
if (lastTap > 0 && _now-lastTap < 2000) {
ba.getActivity().finish();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence(message),false);
lastTap = _now;
 };
return "";
}
}
