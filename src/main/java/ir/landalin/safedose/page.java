/*
 * Base activity for the page screens. On creation it looks up a layout resource by the subclass's
 * simple name and shows it.
 */
package ir.landalin.safedose;

import android.app.Activity;
import android.os.Bundle;

/**
 * A page that shows its own layout, named after its class, with its title.
 */
public class page extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getIdentifier returns 0 when no layout has that name, so each subclass needs a layout
		// with exactly its class name, such as layout about for class about.
		setContentView(getResources().getIdentifier(getClass().getSimpleName(), "layout", getPackageName()));
	}
}
