/*
 * A page activity; getObject hands back this class, like the other pages.
 */
package ir.landalin.safedose;

public class calculate extends page {
	public static Class<?> getObject() {
		return calculate.class;
	}
}
