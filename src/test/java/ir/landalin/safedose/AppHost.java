/*
 * Runs the app's activities in Robolectric as the system would and gives tests user-level actions.
 * start resets the stack. Each action then calls settle, which idles the main looper, opens
 * started intents as activities on top and destroys finished ones, resuming the one below. Lookups
 * go by resource id name on the front activity's window and see only shown views. It also prepares
 * the app's files (databases and licence file) and routes the app's HTTP through a proxy to
 * ShareServer via system properties, which stopShareServer clears.
 */
package ir.landalin.safedose;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import sharestub.ShareServer;

/**
 * Runs the app's activities as Android would: started intents of the app open their activity on
 * top, finished activities are destroyed and the one below resumes. Other intents are kept in
 * external.
 */
public class AppHost {
	/**
	 * Ordered bottom to top; the last controller is the front screen.
	 */
	static final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * Intents with no component are collected here instead of being opened.
	 */
	static final ArrayList<Intent> external = new ArrayList<>();

	static Activity start(Class<? extends Activity> c) {
		// Both lists are cleared, so earlier screens are dropped without being destroyed.
		stack.clear();
		external.clear();
		stack.add(Robolectric.buildActivity(c).setup());
		settle();
		return front();
	}

	static Activity front() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Lets the main loop run, then opens started activities and closes finished ones. */
	@SuppressWarnings("unchecked")
	static void settle() {
		// At most 20 rounds. A round that opens or closes nothing ends the loop, so a finish
		// followed by a start settles in a few rounds.
		for (int round = 0; round < 20; round++) {
			// Runs the tasks due within 100 ms of simulated time, including posted dialog answers.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			boolean changed = false;
			Intent next;
			while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				if (next.getComponent() == null) {
					external.add(next);
					continue;
				}
				try {
					Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
					ActivityController<? extends Activity> top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
					// A finishing top is left alone here; the closing loop below pauses and
					// destroys it.
					if (top != null && !top.get().isFinishing())
						top.pause().stop();
					// setup runs create, start and resume, and the intent is passed so its extras
					// reach the new activity.
					stack.add(Robolectric.buildActivity(c, next).setup());
					changed = true;
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}
			// Walks from the top down, so removing by index leaves the lower indices valid.
			for (int i = stack.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> ac = stack.get(i);
				if (ac.get().isFinishing()) {
					stack.remove(i);
					// After the remove, i equals the size only if the removed activity was the
					// top. With size 3 and i 2, the size becomes 2. Only the top was resumed, so
					// only it needs pausing, and the one under it is brought back to the front.
					if (i == stack.size())
						ac.pause();
					ac.stop().destroy();
					if (i == stack.size() && i > 0)
						stack.get(i - 1).restart().start().resume();
					changed = true;
				}
			}
			if (!changed)
				return;
		}
	}

	/** The shown view with that id, else the first one. */
	static View find(String id) {
		View decor = front().getWindow().getDecorView();
		List<View> shown = all(decor, id);
		// Prefers the first shown match in screen order. Otherwise it falls back to findViewById,
		// which can return a hidden view, so tests can still check views that are hidden.
		View v = shown.isEmpty() ? decor.findViewById(viewId(id)) : shown.get(0);
		if (v == null)
			throw new IllegalArgumentException("No view " + id + " on " + front().getClass().getSimpleName());
		return v;
	}

	/** The resource number of the app's view id. */
	static int viewId(String id) {
		// Returns 0 for a name the app does not define.
		return RuntimeEnvironment.getApplication().getResources().getIdentifier(id, "id", RuntimeEnvironment.getApplication().getPackageName());
	}

	/** All shown views of the front screen with that id, in screen order. */
	static List<View> all(String id) {
		return all(front().getWindow().getDecorView(), id);
	}

	/** All shown views with that id in root (root included), in screen order. */
	static List<View> all(View root, String id) {
		List<View> out = new ArrayList<>();
		collect(root, viewId(id), out);
		return out;
	}

	private static void collect(View v, int id, List<View> out) {
		// isShown is false for any view under a hidden ancestor, so a hidden subtree is skipped
		// whole.
		if (!v.isShown())
			return;
		if (v.getId() == id)
			out.add(v);
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				collect(((ViewGroup) v).getChildAt(i), id, out);
	}

	/** The text of the view with that id. */
	static String text(String id) {
		return ((TextView) find(id)).getText().toString();
	}

	/** The picture an image view shows. */
	static Bitmap bitmap(View image) {
		// Works only when the drawable is a BitmapDrawable; other kinds throw ClassCastException.
		return ((BitmapDrawable) ((ImageView) image).getDrawable()).getBitmap();
	}

	static void click(String id) {
		find(id).performClick();
		settle();
	}

	/** Types each text into the edit box whose id comes before it: type(id1, text1, id2, text2, ...). */
	static void type(String... idText) {
		for (int i = 0; i < idText.length; i += 2) {
			((EditText) find(idText[i])).setText(idText[i + 1]);
			settle();
		}
	}

	/** Picks item index of the spinner with that id, as the user does. */
	static void select(String id, int index) {
		((Spinner) find(id)).setSelection(index);
		settle();
	}

	/** Taps the shown view of the front screen with that text. */
	static void clickText(String text) {
		byText(front().getWindow().getDecorView(), text).performClick();
		settle();
	}

	static void back() {
		// Sends down then up, as a real key press does, so handlers of either event see it.
		front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		settle();
	}

	/** The next modal dialog that opens is answered with the button showing this text. */
	static void answerNextDialog(final String button) {
		// The dialog is looked up only when the post runs, so the action that opens it must happen
		// before the next settle. If no dialog or no matching shown button is found, the post
		// throws on the main loop.
		new Handler(Looper.getMainLooper()).post(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			byText(d.getWindow().getDecorView(), button).performClick();
		});
	}

	/** Whether a progress dialog is showing. */
	static boolean progressShowing() {
		return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
	}

	/** Lets the main loop run until done holds (for network answers); fails after 5 s. */
	static void await(String what, BooleanSupplier done) throws InterruptedException {
		// The deadline uses the wall clock because network answers arrive on real threads. The 20
		// ms sleep lets them progress between settles.
		long end = System.currentTimeMillis() + 5000;
		while (true) {
			settle();
			if (done.getAsBoolean())
				return;
			if (System.currentTimeMillis() > end)
				throw new AssertionError("No " + what + " within 5 s:\n" + screen());
			Thread.sleep(20);
		}
	}

	static View byText(View v, String text) {
		// Depth-first search: the first shown TextView whose text equals the given text wins, and
		// since buttons are TextViews both labels and buttons are found.
		if (v.isShown() && v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = byText(((ViewGroup) v).getChildAt(i), text);
				if (f != null)
					return f;
			}
		return null;
	}

	/** What the screen shows: each shown view with an id, a text or an image, indented by depth. */
	static String screen() {
		StringBuilder sb = new StringBuilder("== " + front().getClass().getSimpleName() + "\n");
		print(front().getWindow().getDecorView(), "", sb);
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			sb.append("== dialog\n");
			print(d.getWindow().getDecorView(), "", sb);
		}
		if (ShadowToast.getLatestToast() != null)
			sb.append("== toast: ").append(ShadowToast.getTextOfLatestToast()).append("\n");
		return sb.toString();
	}

	private static void print(View v, String indent, StringBuilder sb) {
		if (!v.isShown())
			return;
		// Views without an id have NO_ID, which is -1, so no entry name is looked up for them.
		String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
		String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
		// Containers with no id, no text and no image are not printed and add no indentation, so
		// the output lists only views that identify something.
		boolean shown = !id.isEmpty() || !text.isEmpty() || v instanceof ImageView;
		if (shown)
			sb.append(indent).append(v.getClass().getSimpleName()).append(id.isEmpty() ? "" : " #" + id)
					.append(text.isEmpty() ? "" : " \"" + text.replace("\n", " / ") + "\"").append("\n");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + (shown ? "  " : ""), sb);
	}

	/** The app's internal storage. */
	static File files() {
		File f = RuntimeEnvironment.getApplication().getFilesDir();
		// Creates the directory when needed, so files can be written before the app has run.
		f.mkdirs();
		return f;
	}

	/** A file of the app's internal storage as text, "(none)" if absent. */
	static String fileText(String name) throws Exception {
		File f = new File(files(), name);
		return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "(none)";
	}

	/** Writes the licence file of an activated app (no app code path writes it). */
	static void writeLicence() throws Exception {
		// activated() checks only that this file exists, not what it contains.
		Files.write(new File(files(), "log").toPath(), "lig=no\n".getBytes(StandardCharsets.UTF_8));
	}

	/** Whether the app is activated: its licence file exists. */
	static boolean activated() {
		return new File(files(), "log").exists();
	}

	/** Puts the app's empty asset databases mydb.db and favdb.db into its storage where absent, as db._initialize would. */
	static void emptyDatabases() throws Exception {
		// Existing copies are kept, so rows added earlier survive the repeated call from row().
		for (String name : new String[] { "mydb.db", "favdb.db" })
			if (!new File(files(), name).exists())
				try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
					Files.copy(in, new File(files(), name).toPath());
				}
	}

	/** Puts a row (id, EnName, FaName, Cat, year1, year2, mg, vahed, dose1, dose2, dosey, unit, freq, GroupId, serverid, iscustom; missing ones null) into dbFile. */
	static void row(String dbFile, Object... v) throws Exception {
		emptyDatabases();
		SQLiteDatabase d = SQLiteDatabase.openDatabase(new File(files(), dbFile).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		d.execSQL("INSERT INTO mydb (id,EnName,FaName,Cat,year1,year2,mg,vahed,dose1,dose2,dosey,unit,freq,GroupId,serverid,iscustom)"
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", Arrays.copyOf(v, 16));
		d.close();
	}

	/** The rows a query of dbFile answers, as column -> value. */
	static List<Map<String, String>> query(String dbFile, String sql, String... args) {
		List<Map<String, String>> out = new ArrayList<>();
		SQLiteDatabase d = SQLiteDatabase.openDatabase(new File(files(), dbFile).getPath(), null, SQLiteDatabase.OPEN_READONLY);
		// Every column is read as a string, so numbers come back as text, such as Cat 3 as "3".
		try (Cursor c = d.rawQuery(sql, args)) {
			while (c.moveToNext()) {
				Map<String, String> row = new LinkedHashMap<>();
				for (int i = 0; i < c.getColumnCount(); i++)
					row.put(c.getColumnName(i), c.getString(i));
				out.add(row);
			}
		} finally {
			d.close();
		}
		return out;
	}

	/** The running share stand-in, else null. */
	static HttpServer shareServer;

	/** Starts the share stand-in, empty, on a free port and sends the app's requests to it. */
	static void startShareServer() throws Exception {
		// Cleared before starting so no drug shared in an earlier test remains. Port 0 lets the
		// system pick a free port.
		ShareServer.clear();
		shareServer = ShareServer.start(0);
		proxy(shareServer.getAddress().getPort());
	}

	/** Sends the app's HTTP requests through 127.0.0.1 at that port. */
	static void proxy(int port) {
		// HttpURLConnection reads these properties for plain HTTP, so both the app's requests and
		// the tests' post() go to this port.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/** Stops the share stand-in, if started, and the proxy. */
	static void stopShareServer() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		// When no server was started it only clears the properties, so tearDown can call it after
		// any test.
		if (shareServer != null)
			shareServer.stop(0);
		shareServer = null;
		ShareServer.clear();
	}
}
