/*
 * Restores any saved internal storage into AppHost.files() and launches mainmenu. Each step in
 * app.steps is then dispatched to the matching AppHost call, and after each step the screen and
 * any outside intents are printed. At the end the files are copied back out, so the next run
 * starts from the data this one left.
 */
package ir.landalin.safedose;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the app as Android does, from its launcher activity mainmenu, and prints what the screen
 * shows. -Dapp.data=DIR keeps the app's internal storage in DIR between runs, as a device does.
 * -Dapp.steps="click:button3;type:edittext1=12;text:Drop;answer:Ok;back" then acts step by step,
 * printing the screen after each: click a view by id, type into an edit box, tap the shown view
 * with that text, pick item N of a spinner (pick:ID=N), answer the next modal dialog with that
 * button, wait:MS lets MS milliseconds pass (for network answers), press back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		String data = System.getProperty("app.data", "");
		File files = AppHost.files();
		// When app.data is empty, copy receives null and returns at once, so the run starts from
		// whatever storage Robolectric gives a fresh app.
		copy(data.isEmpty() ? null : new File(data), files);
		AppHost.start(mainmenu.class);
		System.out.print(AppHost.screen());
		for (String step : System.getProperty("app.steps", "").split(";")) {
			if (step.trim().isEmpty())
				continue;
			System.out.println("\n>> " + step.trim());
			// The split limit of 2 keeps later colons inside the argument: "text:a:b" gives the
			// command "text" and the argument "a:b". A step without a colon gets an empty
			// argument.
			String[] kv = step.trim().split(":", 2);
			String arg = kv.length > 1 ? kv[1] : "";
			switch (kv[0]) {
			case "click":
				AppHost.click(arg);
				break;
			case "type":
				// "edittext1=12" gives the id edittext1 and the text 12. An argument without "="
				// fails here with ArrayIndexOutOfBoundsException. "pick" below splits the same way
				// and also throws NumberFormatException for a non-number.
				AppHost.type(arg.split("=", 2)[0], arg.split("=", 2)[1]);
				break;
			case "text":
				AppHost.clickText(arg);
				break;
			case "pick":
				AppHost.select(arg.split("=", 2)[0], Integer.parseInt(arg.split("=", 2)[1]));
				break;
			case "wait":
				// AppHost.settle is called roughly every 20 ms until the time is up, so wait:500
				// runs about 25 rounds.
				for (long end = System.currentTimeMillis() + Long.parseLong(arg); System.currentTimeMillis() < end; Thread.sleep(20))
					AppHost.settle();
				break;
			case "answer":
				AppHost.answerNextDialog(arg);
				// continue skips the printing below, so an answer step prints nothing by itself.
				// Its effect appears after a later step.
				continue;
			case "back":
				AppHost.back();
				break;
			default:
				throw new IllegalArgumentException("Unknown step " + step);
			}
			// Once back has closed the last screen, the remaining steps are dropped. The storage
			// is still copied out after the loop.
			if (AppHost.front() == null) {
				System.out.println("(the app has closed)");
				break;
			}
			System.out.print(AppHost.screen());
			for (android.content.Intent i : AppHost.external)
				System.out.println("== intent: " + i);
			// The list is cleared so that each intent is printed only once, after the step that
			// sent it.
			AppHost.external.clear();
		}
		copy(files, data.isEmpty() ? null : new File(data));
	}

	/**
	 * Copies only the top-level regular files and skips folders, overwriting files that already
	 * exist. A null end or a source that is not a directory makes the call do nothing.
	 */
	private static void copy(File from, File to) throws Exception {
		if (from == null || to == null || !from.isDirectory())
			return;
		to.mkdirs();
		for (File f : from.listFiles())
			if (f.isFile())
				Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
	}
}
