// Stand-in for the ad library: no ad ever loads. A banner's LoadAd raises
// <event>_failedtoreceivead; an interstitial is never ready.
package anywheresoftware.b4a.admobwrapper;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class AdViewWrapper extends ViewWrapper<View> {
	private String eventName;

	/**
	 * adUnitId is ignored here; the real wrapper uses it to request ads.
	 */
	public void Initialize(BA ba, String eventName, String adUnitId) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		setObject(new View(ba.context));
	}

	public void LoadAd() {
		ba.raiseEventFromUI(this, eventName + "_failedtoreceivead", "No fill");
	}

	public static class InterstitialAdWrapper {
		public void Initialize(BA ba, String eventName, String adUnitId) {
		}

		public void LoadAd() {
		}

		public boolean getReady() {
			return false;
		}

		public void Show() {
		}
	}
}
