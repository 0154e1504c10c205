/*
 * Runs each listed module's _process_globals once per process, in the fixed order shown.
 */
package ir.landalin.safedose;

/**
 * Process-wide start: the activities reach it by reflection, and it runs every module's
 * _process_globals once per process. It is not a screen.
 */
public class main {
	private static boolean processGlobalsRun = false;

	public static void initializeProcessGlobals() {
		if (processGlobalsRun)
			return;
		// The flag is set before the calls, so a later call returns at once even if this run threw
		// part way.
		processGlobalsRun = true;
		try {
			mainmenu._process_globals();
			list._process_globals();
			detail._process_globals();
			adddrug._process_globals();
			editdrugspg._process_globals();
			bookmark._process_globals();
			bookmark2._process_globals();
			active._process_globals();
			activation._process_globals();
			anim._process_globals();
		} catch (Exception e) {
			// A checked exception from any module is rethrown unchecked, and the modules after it
			// do not run.
			throw new RuntimeException(e);
		}
	}
}
