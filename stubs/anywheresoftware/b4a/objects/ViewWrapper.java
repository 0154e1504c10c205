// Stand-in for the B4A core's ViewWrapper: wraps an android.view.View, sizes it in pixels and
// raises its events (click, longclick, touch and the view-specific ones) as subs of the module.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.util.Map;
import java.util.WeakHashMap;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;
	/** The position each spinner last reported, so that only changes raise itemclick. */
	static final Map<View, int[]> spinnerPositions = new WeakHashMap<View, int[]>();
	protected BA ba;

	public void Initialize(BA ba, String eventName) {
		innerInitialize(ba, eventName.toLowerCase(BA.cul), false);
	}

	/** Subclasses create their view first when keepOldObject is false. */
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		this.ba = ba;
		if (eventName.length() > 0)
			wireEvents(getObject(), ba, eventName);
	}

	/** Connects the view's listeners to the subs _<eventName>_<event> that the module has. */
	public static void wireEvents(final View v, final BA ba, final String eventName) {
		if (ba.subExists(eventName + "_click"))
			v.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					ba.raiseEvent(view, eventName + "_click");
				}
			});
		if (ba.subExists(eventName + "_longclick"))
			v.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View view) {
					ba.raiseEvent(view, eventName + "_longclick");
					return true;
				}
			});
		if (ba.subExists(eventName + "_touch"))
			v.setOnTouchListener(new View.OnTouchListener() {
				public boolean onTouch(View view, MotionEvent e) {
					Object r = ba.raiseEvent(view, eventName + "_touch", e.getAction(), e.getX(), e.getY());
					return !(r instanceof Boolean) || (Boolean) r;
				}
			});
		if (v instanceof TextView && ba.subExists(eventName + "_textchanged"))
			((TextView) v).addTextChangedListener(new TextWatcher() {
				private String old = "";

				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					old = s.toString();
				}

				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}

				public void afterTextChanged(Editable s) {
					ba.raiseEvent(v, eventName + "_textchanged", old, s.toString());
				}
			});
		if (v instanceof CompoundButton && ba.subExists(eventName + "_checkedchange"))
			((CompoundButton) v).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				public void onCheckedChanged(CompoundButton b, boolean checked) {
					ba.raiseEvent(b, eventName + "_checkedchange", checked);
				}
			});
		if (v instanceof AdapterView && ba.subExists(eventName + "_itemclick")) {
			final int[] last = { ((AdapterView<?>) v).getSelectedItemPosition() };
			spinnerPositions.put(v, last);
			((AdapterView<?>) v).setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					if (position == last[0])
						return;
					last[0] = position;
					ba.raiseEvent(parent, eventName + "_itemclick", position, parent.getItemAtPosition(position));
				}

				public void onNothingSelected(AdapterView<?> parent) {
				}
			});
		}
	}

	public void SetLayout(int left, int top, int width, int height) {
		getObject().setLayoutParams(new BALayout.LayoutParams(left, top, width, height));
	}

	/** Moves and sizes at once: the host shows no animation. */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		SetLayout(left, top, width, height);
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).x : getObject().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? ((BALayout.LayoutParams) lp).y : getObject().getTop();
	}

	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp == null || lp.width < 0 ? getObject().getWidth() : lp.width;
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp == null || lp.height < 0 ? getObject().getHeight() : lp.height;
	}

	public void setTop(int top) {
		SetLayout(getLeft(), top, getWidth(), getHeight());
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null)
			lp = new BALayout.LayoutParams(0, 0, width, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.width = width;
		getObject().setLayoutParams(lp);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		if (lp == null)
			lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, height);
		lp.height = height;
		getObject().setLayoutParams(lp);
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * The duration is ignored and the view appears or disappears at once, whereas B4A fades it
	 * over that many milliseconds.
	 */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
	}

	public void BringToFront() {
		getObject().bringToFront();
		if (getObject().getParent() instanceof View)
			((View) getObject().getParent()).invalidate();
	}

	public void SendToBack() {
		View v = getObject();
		ViewGroup parent = (ViewGroup) v.getParent();
		if (parent != null) {
			parent.removeView(v);
			parent.addView(v, 0);
		}
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public void Invalidate() {
		getObject().invalidate();
	}

	public boolean RequestFocus() {
		return getObject().requestFocus();
	}
}
