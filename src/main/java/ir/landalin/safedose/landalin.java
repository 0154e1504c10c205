package ir.landalin.safedose;

public class landalin extends page {
	public static Class<?> getObject() {
		return landalin.class;
	}
}
