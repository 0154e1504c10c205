// Stand-in for the B4A TabStripViewPager library: a row of tab titles over pages, one page shown
// at a time; a tap on a tab or ScrollTo shows that page and raises <event>_pageselected(position).
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.ArrayList;

/**
 * Pages change only on a tab tap or a ScrollTo call, whereas the library also lets the user swipe
 * between them.
 */
public class TabStripViewPager extends ViewWrapper<ViewGroup> {
	private final ArrayList<BALayout> pages = new ArrayList<BALayout>();
	private LinearLayout tabs;
	private BALayout container;
	private String eventName;
	private int current;

	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		this.ba = ba;
		this.eventName = eventName;
		ViewGroup strip = getObject();
		int tabHeight = (int) (40 * BALayout.getDeviceScale());
		ViewGroup.LayoutParams lp = strip.getLayoutParams();
		int height = lp != null && lp.height > 0 ? lp.height : ba.vg.getHeight();
		HorizontalScrollView row = new HorizontalScrollView(strip.getContext());
		tabs = new LinearLayout(strip.getContext());
		row.addView(tabs);
		row.setBackgroundColor(Color.rgb(0, 121, 107));
		strip.addView(row, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));
		container = new BALayout(strip.getContext());
		strip.addView(container, new BALayout.LayoutParams(0, tabHeight, ViewGroup.LayoutParams.MATCH_PARENT, height - tabHeight));
	}

	/** Adds a page with the given layout and tab title. */
	public void LoadLayout(String layoutFile, CharSequence title) {
		BALayout page = new BALayout(container.getContext());
		container.addView(page, new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		PanelWrapper.loadLayout(page, layoutFile, ba);
		final int position = pages.size();
		pages.add(page);
		TextView tab = new TextView(container.getContext());
		tab.setText(title);
		tab.setGravity(Gravity.CENTER);
		tab.setTextColor(Color.WHITE);
		int pad = (int) (12 * BALayout.getDeviceScale());
		tab.setPadding(pad, 0, pad, 0);
		tab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ScrollTo(position, true);
			}
		});
		tabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
		show();
	}

	/**
	 * The animate argument is ignored and the page switches at once, whereas the library slides to
	 * the page when animate is true.
	 */
	public void ScrollTo(int position, boolean animate) {
		if (position == current)
			return;
		current = position;
		show();
		ba.raiseEvent(getObject(), eventName + "_pageselected", position);
	}

	private void show() {
		for (int i = 0; i < pages.size(); i++) {
			pages.get(i).setVisibility(i == current ? View.VISIBLE : View.GONE);
			((TextView) tabs.getChildAt(i)).setTypeface(null, i == current ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
			tabs.getChildAt(i).setBackgroundColor(i == current ? Color.rgb(0, 150, 136) : Color.TRANSPARENT);
		}
	}
}
