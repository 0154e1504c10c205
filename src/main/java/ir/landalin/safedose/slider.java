package ir.landalin.safedose;

public class slider extends page {
	public static Class<?> getObject() {
		return slider.class;
	}
}
