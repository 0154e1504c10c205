// Stand-in for the Dialogs library's InputDialog: its CustomDialog shows given views in a modal dialog.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;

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
			final int[] answer = { Common.DialogResponse.CANCEL };
			DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) {
					answer[0] = which;
				}
			};
			AlertDialog.Builder b = new AlertDialog.Builder(ba.getActivity()).setTitle(title).setView(panel).setCancelable(false);
			if (positive.length() > 0)
				b.setPositiveButton(positive, click);
			if (cancel.length() > 0)
				b.setNeutralButton(cancel, click);
			if (negative.length() > 0)
				b.setNegativeButton(negative, click);
			Msgbox.showAndWait(b.create());
			return answer[0];
		}
	}
}
