// Stand-in for the B4A core's Msgbox: modal dialogs. showAndWait runs the main loop until the
// dialog is closed, so the caller gets the user's answer as its return value.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog visible;

	private static class CloseLoop extends RuntimeException {
	}

	public static void showAndWait(Dialog dialog) {
		final Handler handler = new Handler(Looper.getMainLooper());
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				handler.post(new Runnable() {
					public void run() {
						throw new CloseLoop();
					}
				});
			}
		});
		visible = dialog;
		dialog.show();
		try {
			Looper.loop();
		} catch (CloseLoop e) {
			// the dialog was closed
		} finally {
			visible = null;
		}
	}

	/** Closes the modal dialog that is open (its caller then gets no button's answer). */
	public static void dismiss(boolean onlyIfNotModal) {
		if (visible != null && !onlyIfNotModal)
			visible.dismiss();
	}
}
