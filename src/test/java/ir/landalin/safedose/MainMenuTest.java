/*
 * Starts the app at its launcher screen, mainmenu, under Robolectric. It checks three things: the
 * printed screen begins with the mainmenu header, label4add is visible, and buttonlist is both
 * shown and already laid out.
 */
package ir.landalin.safedose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	@Test
	public void launcherShowsTheMainMenu() {
		AppHost.start(mainmenu.class);
		String screen = AppHost.screen();
		assertTrue(screen, screen.startsWith("== mainmenu"));
		assertEquals(View.VISIBLE, AppHost.find("label4add").getVisibility());
		assertTrue(AppHost.find("buttonlist").isShown());
		// isShown alone passes for a view that has not been measured, so a nonzero width also
		// proves that layout has given buttonlist a real size.
		assertTrue(AppHost.find("buttonlist").getWidth() > 0);
	}
}
