// Stand-in for the store's in-app billing library (BillingManager3): billing is never supported and nothing is ever bought.
package anywheresoftware.b4a.inappbilling3;

import anywheresoftware.b4a.BA;

public class BillingManager3 {
	/** No payment ever goes through. */
	public void RequestPayment(BA ba, String productId, String productType, String developerPayload) {
		// This only writes to the log, whereas the real library opens the store's purchase screen.
		BA.LogInfo("BillingManager3: billing is not supported; no payment requested.");
	}

	/** A purchase; none is ever made. */
	public static class Prchase {
	}
}
