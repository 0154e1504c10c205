// Stand-in for the B4A core's Common keywords: sizes, files, dialogs, toasts, logs and starting
// activities.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	/**
	 * Density is fixed at 1 here, so DipToCurrent(10) gives 10 on any screen, while in B4A Density
	 * is the device's scale and DipToCurrent(10) gives 20 where the scale is 2.
	 */
	public static float Density = 1;
	public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
	public static Colors Colors;
	public static KeyCodes KeyCodes;
	public static TypefaceWrapper Typeface;
	public static DialogResponse DialogResponse;
	private static ProgressDialog progressDialog;

	public static class DialogResponse {
		public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
		public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;
		public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static int DipToCurrent(int dip) {
		return (int) (dip * Density);
	}

	public static int PerXToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getWidth() * percent / 100);
	}

	public static int PerYToCurrent(float percent, BA ba) {
		return (int) (ba.vg.getHeight() * percent / 100);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static void LogImpl(String id, String message, int color) {
		// The id and color arguments are ignored, and every message goes to the info log under the
		// tag B4A, whereas B4A shows LogColor messages in their color in the IDE's log.
		android.util.Log.i("B4A", message);
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		DecimalFormat f = new DecimalFormat("", DecimalFormatSymbols.getInstance(BA.cul));
		// Grouping is switched off here, so NumberFormat(12345.6, 0, 2) gives "12345.6", whereas
		// B4A's NumberFormat groups the digits and gives "12,345.6".
		f.setGroupingUsed(false);
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		return f.format(number);
	}

	public static List ArrayToList(Object[] array) {
		List l = new List();
		l.setObject(new ArrayList<Object>(Arrays.asList(array)));
		return l;
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
		return new String(data, start, length, charset);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) {
		CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
		b.Initialize(dir, fileName);
		return b;
	}

	/** Starts an activity given by its class or an Intent. */
	public static void StartActivity(BA ba, Object activity) {
		Activity front = ba.getActivity();
		Context context = front != null ? front : BA.applicationContext;
		Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(context, (Class<?>) activity);
		if (front == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		// This returns at once while the dialog is still open, unlike B4A's Msgbox, which waits
		// until the user closes it.
		new AlertDialog.Builder(ba.getActivity()).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
	}

	/** Shows the dialog and waits, as B4A does, for the button the user clicks; returns its DialogResponse. */
	public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative, Bitmap icon, BA ba) {
		// The icon argument is ignored here, whereas B4A shows it in the dialog.
		return Msgbox.ask(new AlertDialog.Builder(ba.getActivity()).setTitle(title).setMessage(message), positive, cancel, negative);
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		ProgressDialogShow2(ba, text, true);
	}

	public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
		ProgressDialogHide();
		progressDialog = ProgressDialog.show(ba.getActivity(), "", text, true, cancelable);
	}

	public static void ProgressDialogHide() {
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = null;
	}
}
