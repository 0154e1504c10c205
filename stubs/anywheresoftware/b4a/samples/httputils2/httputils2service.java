// Stand-in for HttpUtils2's service module: a placeholder type (the app only declares fields of it).
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
