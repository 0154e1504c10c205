package ir.landalin.safedose;

public class pay extends page {
	public static Class<?> getObject() {
		return pay.class;
	}
}
