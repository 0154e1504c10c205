// Stand-in for the B4A core's ScrollViewWrapper: a vertical ScrollView whose one child is a panel.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new ScrollView(ba.context));
		if (getObject().getChildCount() == 0)
			getObject().addView(new BALayout(getObject().getContext()));
		super.innerInitialize(ba, eventName, true);
	}

	public PanelWrapper getPanel() {
		return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}
}
