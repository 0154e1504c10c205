/*
 * A page activity whose getObject returns its own class object.
 */
package ir.landalin.safedose;

public class about extends page {
	public static Class<?> getObject() {
		return about.class;
	}
}
