// Stand-in for the Dialogs library's InputDialog: its CustomDialog shows given views in a modal dialog.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	public static class CustomDialog {
		private BALayout panel;

		public void AddView(View view, int left, int top, int width, int height) {
			if (panel == null)
				panel = new BALayout(view.getContext());
			panel.addView(view, new BALayout.LayoutParams(left, top, width, height));
		}

		/** Shows the dialog and waits for the button the user clicks; returns its DialogResponse. */
		public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
			// The icon argument is ignored here; the Dialogs library shows it in the dialog's
			// title.
			return Msgbox.ask(new AlertDialog.Builder(ba.getActivity()).setTitle(title).setView(panel), positive, cancel, negative);
		}
	}
}
