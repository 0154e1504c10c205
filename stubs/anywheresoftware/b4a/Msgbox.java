// Stand-in for the B4A core's Msgbox: modal dialogs. showAndWait runs the main loop until the
// dialog is closed, so the caller gets the user's answer as its return value.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static Dialog visible;

	/** Adds the buttons that have a text, shows the dialog, waits and returns the clicked button's DialogResponse. */
	public static int ask(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		final int[] answer = { DialogInterface.BUTTON_NEUTRAL };
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				answer[0] = which;
			}
		};
		if (positive.length() > 0)
			builder.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, click);
		showAndWait(builder.setCancelable(false).create());
		return answer[0];
	}

	private static void showAndWait(Dialog dialog) {
		final boolean[] closed = { false };
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface d) {
				closed[0] = true;
			}
		});
		visible = dialog;
		dialog.show();
		try {
			// As B4A does: the main loop's messages are taken and run here until the dialog is closed
			// (an exception thrown out of Looper.loop() would stop Robolectric's main looper for good).
			MessageQueue queue = Looper.myQueue();
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			while (!closed[0]) {
				Message m = (Message) next.invoke(queue);
				m.getTarget().dispatchMessage(m);
			}
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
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
