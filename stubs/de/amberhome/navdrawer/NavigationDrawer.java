// Stand-in for the NavigationDrawer library: splits the activity into a content panel and a
// navigation panel on one side, which OpenDrawer2 shows.
package de.amberhome.navdrawer;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class NavigationDrawer {
	public final int GRAVITY_LEFT = Gravity.LEFT;
	public final int GRAVITY_RIGHT = Gravity.RIGHT;
	private PanelWrapper content;
	private PanelWrapper navigation;

	public void Initialize2(BA ba, String eventName, PanelWrapper parent, int width, int gravity) {
		ViewGroup root = parent.getObject();
		BALayout c = new BALayout(ba.context);
		root.addView(c, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		BALayout n = new BALayout(ba.context);
		n.setVisibility(View.GONE);
		// a tap on the drawer's background is taken here, not passed to the content behind it
		n.setClickable(true);
		root.addView(n, new BALayout.LayoutParams(gravity == Gravity.RIGHT ? root.getWidth() - width : 0, 0, width, ViewGroup.LayoutParams.MATCH_PARENT));
		content = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), c);
		navigation = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), n);
	}

	public PanelWrapper getContentPanel() {
		return content;
	}

	public PanelWrapper getNavigationPanel() {
		return navigation;
	}

	public void SetEdgeSize(int gravity, int size) {
	}

	public void OpenDrawer2(int gravity) {
		navigation.getObject().setVisibility(View.VISIBLE);
		navigation.getObject().bringToFront();
	}
}
