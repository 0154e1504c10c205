/*
 * Stacks panels inside one scroll view's inner panel, each placed right under the previous one,
 * and keeps the inner panel's height equal to the bottom edge of the last item so the scroll range
 * fits the content. _bottom derives that edge from the last child, and _add, _removeat and _clear
 * each reset the height after changing the children. _initialize must run before any other method,
 * since they all use items.
 */
package ir.landalin.safedose;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

/**
 * A vertical scrolling list of panels, each added below the last with its own height.
 */
public class customlistview extends B4AClass.ImplB4AClass {
private ScrollViewWrapper scrollView = null;
private PanelWrapper items = null;

public String  _initialize(BA _ba,Object _module,String _eventname) throws Exception{
ba = _ba;
scrollView = new ScrollViewWrapper();
scrollView.Initialize(_ba,"");
items = scrollView.getPanel();
return "";
}
public ScrollViewWrapper  _asview() throws Exception{
return scrollView;
}
public String  _clear() throws Exception{
items.RemoveAllViews();
items.setHeight(0);
return "";
}
public String  _add(PanelWrapper _pnl,int _itemheight,Object _value) throws Exception{
// The new item's top is the old bottom: with items of heights 50 and 80, the third starts at 130.
int _top = _bottom();
items.AddView((View)(_pnl.getObject()),0,_top,ViewGroup.LayoutParams.MATCH_PARENT,_itemheight);
items.setHeight(_top+_itemheight);
return "";
}
public int  _getsize() throws Exception{
return items.getNumberOfViews();
}
// The items below the removed one move up by its height.
public String  _removeat(int _index) throws Exception{
// The height is read before removal because the view is gone afterwards.
int _height = items.GetView(_index).getHeight();
items.getObject().removeViewAt(_index);
// _getsize is read again on each pass, so the loop covers only the items that followed the removed
// one. Removing a 50-high item at index 0 moves the item at top 50 to top 0.
for (int _i = _index; _i < _getsize(); _i++) {
ConcreteViewWrapper _v = items.GetView(_i);
_v.setTop(_v.getTop()-_height);
 }
items.setHeight(_bottom());
return "";
}
// The index, as text, of the item that holds the view.
public String  _getitemfromview(ConcreteViewWrapper _v) throws Exception{
View _view = _v.getObject();
// Climbs from the given view to its ancestor that is a direct child of items, so a tap on a label
// inside an item still finds that item.
while (_view.getParent() != items.getObject()) {
_view = (View)(_view.getParent());
 }
return BA.NumberToString(items.getObject().indexOfChild(_view));
}
private int  _bottom() throws Exception{
// An empty list ends at 0, so the first item is placed at the top.
if (_getsize() == 0) return 0;
ConcreteViewWrapper _last = items.GetView(_getsize()-1);
return _last.getTop()+_last.getHeight();
}
}
