/*
 * Holds the app's C2D_MESSAGE permission name as a string constant for other code to reference.
 */
package ir.landalin.safedose;

public final class Manifest {
	public final static class permission {
		public final static String C2D_MESSAGE="ir.landalin.safedose.permission.C2D_MESSAGE";
	}
}
