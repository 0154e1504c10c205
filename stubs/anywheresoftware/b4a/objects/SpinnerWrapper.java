// Stand-in for the B4A core's SpinnerWrapper: a Spinner of strings.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private int textColor = 0xFF000000;
	private int dropdownTextColor = 0xFF000000;

	@SuppressWarnings("unchecked")
	private ArrayAdapter<String> adapter() {
		if (getObject().getAdapter() == null) {
			final SpinnerWrapper w = this;
			getObject().setAdapter(new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item, new ArrayList<String>()) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					TextView v = (TextView) super.getView(position, convertView, parent);
					v.setTextColor(w.textColor);
					return v;
				}

				@Override
				public View getDropDownView(int position, View convertView, ViewGroup parent) {
					TextView v = (TextView) super.getDropDownView(position, convertView, parent);
					v.setTextColor(w.dropdownTextColor);
					return v;
				}
			});
		}
		return (ArrayAdapter<String>) getObject().getAdapter();
	}

	public void AddAll(anywheresoftware.b4a.objects.collections.List items) {
		for (int i = 0; i < items.getSize(); i++)
			adapter().add(String.valueOf(items.Get(i)));
	}

	public int getSize() {
		return adapter().getCount();
	}

	public String GetItem(int index) {
		return adapter().getItem(index);
	}

	public int getSelectedIndex() {
		return getObject().getSelectedItemPosition();
	}

	/** Selecting from code raises no itemclick, as in B4A. */
	public void setSelectedIndex(int index) {
		int[] last = spinnerPositions.get(getObject());
		if (last != null)
			last[0] = index;
		getObject().setSelection(index);
	}

	public String getSelectedItem() {
		int i = getSelectedIndex();
		return i < 0 ? "" : GetItem(i);
	}

	public void setTextColor(int color) {
		textColor = color;
		adapter().notifyDataSetChanged();
	}

	public void setDropdownTextColor(int color) {
		dropdownTextColor = color;
		adapter().notifyDataSetChanged();
	}
}
