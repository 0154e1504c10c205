// Stand-in for the Phone library: device settings, build facts and a device id.
package anywheresoftware.b4a.phone;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

import java.util.UUID;

public class Phone {

	/** The named setting from Settings.Secure, else Settings.System; null if neither has it. */
	public static String GetSettings(String name) {
		ContentResolver cr = BA.applicationContext.getContentResolver();
		String v = Settings.Secure.getString(cr, name);
		return v != null ? v : Settings.System.getString(cr, name);
	}

	public static String getManufacturer() {
		return Build.MANUFACTURER;
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getProduct() {
		return Build.PRODUCT;
	}

	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static class PhoneId {
		/**
		 * A stable id: Settings.Secure.ANDROID_ID, or where the host has none, a random id made once
		 * and kept in the app's preferences.
		 */
		public static String GetDeviceId() {
			String id = Settings.Secure.getString(BA.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
			if (id != null && id.length() > 0)
				return id;
			SharedPreferences prefs = BA.applicationContext.getSharedPreferences("phone_id", Context.MODE_PRIVATE);
			id = prefs.getString("id", null);
			if (id == null) {
				id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
				prefs.edit().putString("id", id).commit();
			}
			return id;
		}
	}
}
