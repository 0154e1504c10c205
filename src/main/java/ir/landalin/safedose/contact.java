/*
 * A page activity whose getObject returns the contact class itself.
 */
package ir.landalin.safedose;

public class contact extends page {
	public static Class<?> getObject() {
		return contact.class;
	}
}
