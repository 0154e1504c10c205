// Stand-in for HttpUtils2's HttpJob: an HTTP POST on a background thread, then the target's _jobdone(job) on the main thread.
package anywheresoftware.b4a.samples.httputils2;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	private BA ba;
	private Object target;
	private String answer = "";

	/** name: the job's name; target: the module (a Class, static subs) or instance whose _jobdone is called. */
	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		this._jobname = name;
		this.target = target;
		return "";
	}

	/** Posts text as a UTF-8 application/x-www-form-urlencoded body to url. */
	public String _poststring(final String url, final String text) {
		if (ba == null)
			throw new IllegalStateException("httpjob " + _jobname + " should first be initialized.");
		Thread t = new Thread(new Runnable() {
			public void run() {
				post(url, text);
				BA.handler.post(new Runnable() {
					public void run() {
						if (paused())
							BA.handler.postDelayed(this, 100);
						else
							jobDone();
					}
				});
			}
		}, "httpjob " + _jobname);
		t.setDaemon(true);
		t.start();
		return "";
	}

	/** The answer's body as text (empty when the job failed). */
	public String _getstring() {
		return answer;
	}

	private void post(String url, String text) {
		_success = false;
		answer = "";
		_errormessage = "";
		HttpURLConnection c = null;
		try {
			c = (HttpURLConnection) new URL(url).openConnection();
			c.setConnectTimeout(30000);
			c.setReadTimeout(30000);
			c.setDoOutput(true);
			c.setRequestMethod("POST");
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			byte[] body = text.getBytes(StandardCharsets.UTF_8);
			c.setFixedLengthStreamingMode(body.length);
			OutputStream out = c.getOutputStream();
			try {
				out.write(body);
			} finally {
				out.close();
			}
			int status = c.getResponseCode();
			if (status >= 300) {
				String error = readAll(c.getErrorStream());
				_errormessage = error.length() > 0 ? error : "HTTP " + status + " " + c.getResponseMessage();
				return;
			}
			answer = readAll(c.getInputStream());
			_success = true;
		} catch (Exception e) {
			_errormessage = e.toString();
		} finally {
			if (c != null)
				c.disconnect();
		}
	}

	private static String readAll(InputStream in) throws IOException {
		if (in == null)
			return "";
		try {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}

	/** As in B4A, an activity that is paused gets the answer when it is in front again. */
	private boolean paused() {
		try {
			return target instanceof Class && ((Class<?>) target).getField("mostCurrent").get(null) == null;
		} catch (ReflectiveOperationException e) {
			return false;
		}
	}

	/** Calls the target's _jobdone(job), found by name (any case) and one parameter. */
	private void jobDone() {
		if (target == null)
			return;
		Class<?> c = target instanceof Class ? (Class<?>) target : target.getClass();
		for (Method m : c.getDeclaredMethods()) {
			if (m.getName().equalsIgnoreCase("_jobdone") && m.getParameterTypes().length == 1) {
				m.setAccessible(true);
				BA.invokeSub(m, target, this);
				return;
			}
		}
	}
}
