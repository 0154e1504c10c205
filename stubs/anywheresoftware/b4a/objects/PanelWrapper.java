// Stand-in for the B4A core's PanelWrapper: a BALayout panel, and LoadLayout, which fills a panel
// from an Android layout file and binds its views to the module's fields and subs.
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.lang.reflect.Field;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
		if (!keepOldObject)
			setObject(new BALayout(ba.context));
		super.innerInitialize(ba, eventName, true);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public ConcreteViewWrapper GetView(int index) {
		return AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), getObject().getChildAt(index));
	}

	public int getNumberOfViews() {
		return getObject().getChildCount();
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}

	public void LoadLayout(String layoutFile, BA ba) {
		loadLayout(getObject(), layoutFile, ba);
	}

	/**
	 * Inflates res/layout/<name in lower case>.xml, binds each view that has an id to the field
	 * _<id name> of the module (a new wrapper of the field's type) and to its subs _<id name>_<event>,
	 * then moves the root's children, in order, into the target.
	 */
	static void loadLayout(ViewGroup target, String layoutFile, BA ba) {
		// The layout is looked up among the app's Android XML resources, whereas B4A's LoadLayout
		// reads a .bal file made with its designer.
		int id = ba.context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", BA.packageName);
		if (id == 0)
			throw new RuntimeException("Layout not found: " + layoutFile);
		ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
		bind(root, ba, ba.eventsTarget != null ? ba.eventsTarget : ba.activity);
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			target.addView(v);
		}
	}

	@SuppressWarnings("unchecked")
	private static void bind(ViewGroup parent, BA ba, Object module) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View v = parent.getChildAt(i);
			if (v.getId() != View.NO_ID) {
				String name = v.getResources().getResourceEntryName(v.getId()).toLowerCase(BA.cul);
				ViewWrapper<View> w = null;
				try {
					Field f = module.getClass().getField("_" + name);
					if (ViewWrapper.class.isAssignableFrom(f.getType())) {
						w = (ViewWrapper<View>) f.getType().getDeclaredConstructor().newInstance();
						w.setObject(v);
						w.innerInitialize(ba, name, true);
						f.set(module, w);
					}
				} catch (NoSuchFieldException e) {
					// a view that only raises events
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
				if (w == null)
					ViewWrapper.wireEvents(v, ba, name);
			}
			if (v instanceof ViewGroup)
				bind((ViewGroup) v, ba, module);
		}
	}
}
