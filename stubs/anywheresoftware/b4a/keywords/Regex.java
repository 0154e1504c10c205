// Stand-in for B4A's Regex keyword: regular expressions with java.util.regex.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.regex.Pattern;

public class Regex {

	public static MatcherWrapper Matcher(String pattern, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.setObject(Pattern.compile(pattern).matcher(text));
		return m;
	}

	public static class MatcherWrapper extends AbsObjectWrapper<java.util.regex.Matcher> {
		/** Looks for the next match; true if one is found. */
		public boolean Find() {
			return getObject().find();
		}

		/** The text of the last match. */
		public String getMatch() {
			return getObject().group();
		}
	}
}
