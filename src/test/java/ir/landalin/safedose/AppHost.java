package ir.landalin.safedose;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/**
 * Runs the app's activities as Android would: started intents of the app open their activity on
 * top, finished activities are destroyed and the one below resumes. Other intents are kept in
 * external.
 */
public class AppHost {
	static final ArrayList<ActivityController<? extends Activity>> stack = new ArrayList<>();
	static final ArrayList<Intent> external = new ArrayList<>();

	static Activity start(Class<? extends Activity> c) {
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
		for (int round = 0; round < 20; round++) {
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
					if (top != null && !top.get().isFinishing())
						top.pause().stop();
					stack.add(Robolectric.buildActivity(c, next).setup());
					changed = true;
				} catch (ClassNotFoundException e) {
					throw new RuntimeException(e);
				}
			}
			for (int i = stack.size() - 1; i >= 0; i--) {
				ActivityController<? extends Activity> ac = stack.get(i);
				if (ac.get().isFinishing()) {
					stack.remove(i);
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
		Activity a = front();
		int resId = a.getResources().getIdentifier(id, "id", a.getPackageName());
		View v = shown(a.getWindow().getDecorView(), resId);
		if (v == null)
			v = a.getWindow().getDecorView().findViewById(resId);
		if (v == null)
			throw new IllegalArgumentException("No view " + id + " on " + a.getClass().getSimpleName());
		return v;
	}

	private static View shown(View v, int id) {
		if (v.getId() == id && v.isShown())
			return v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = shown(((ViewGroup) v).getChildAt(i), id);
				if (f != null)
					return f;
			}
		return null;
	}

	static void click(String id) {
		find(id).performClick();
		settle();
	}

	static void type(String id, String text) {
		((EditText) find(id)).setText(text);
		settle();
	}

	static void back() {
		front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		front().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		settle();
	}

	/** The next modal dialog that opens is answered with the button showing this text. */
	static void answerNextDialog(final String button) {
		new Handler(Looper.getMainLooper()).post(() -> {
			Dialog d = ShadowDialog.getLatestDialog();
			byText(d.getWindow().getDecorView(), button).performClick();
		});
	}

	static View byText(View v, String text) {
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
		String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
		String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
		boolean shown = !id.isEmpty() || !text.isEmpty() || v instanceof ImageView;
		if (shown)
			sb.append(indent).append(v.getClass().getSimpleName()).append(id.isEmpty() ? "" : " #" + id)
					.append(text.isEmpty() ? "" : " \"" + text.replace("\n", " / ") + "\"").append("\n");
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i), indent + (shown ? "  " : ""), sb);
	}
}
