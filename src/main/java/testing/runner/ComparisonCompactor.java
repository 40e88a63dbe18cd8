package testing.runner;

import junit.framework.Assert;

/**
 * Compares two strings and formats the difference in a compact way. Common
 * prefixes/postfixes of the strings are omitted and indicated with "..." to show
 * where characters have been omitted.
 *
 * The string difference is placed in string delimiters "[" "]"
 */
public class ComparisonCompactor {
	public static final String ELLIPSIS = "...";
	public static final String DELTA_END = "]";
	public static final String DELTA_START = "[";

	public int contextLength;
	public String expected;
	public String actual;
	public int prefixLength;
	public int suffixLength;

	public ComparisonCompactor(int contextLength, String expected, String actual) {
		this.contextLength = contextLength;
		this.expected = expected;
		this.actual = actual;
	}

	/**
	 * Null or equal strings are formatted as they are, without brackets or ellipses.
	 */
	public String formatMessage(String message) {
		if (expected == null || actual == null || areEqual()) {
			return Assert.format(message, expected, actual);
		}

		// The prefix must be found first: the suffix scan stops at prefixLength, so the two never
		// overlap.
		findCommonPrefix();
		findCommonSuffix();
		String expected = compact(this.expected);
		String actual = compact(this.actual);
		return Assert.format(message, expected, actual);
	}

	/**
	 * suffixLength is one more than the shared tail, hence the +1. With expected "abc", actual
	 * "adc" and context of at least 1: prefix 1, suffixLength 2, giving "a[b]c".
	 */
	public final String compact(String source) {
		String result = DELTA_START
				+ source.substring(prefixLength, source.length() - suffixLength + 1)
				+ DELTA_END;
		if (prefixLength > 0)
			result = computePrefix() + result;
		if (suffixLength > 0)
			result = result + computeSuffix();
		return result;
	}

	public final void findCommonPrefix() {
		prefixLength = 0;
		int end = Math.min(expected.length(), actual.length());
		for (; prefixLength < end; prefixLength++) {
			if (expected.charAt(prefixLength) != actual.charAt(prefixLength))
				break;
		}
	}

	public final void findCommonSuffix() {
		int expectedSuffix = expected.length() - 1;
		int actualSuffix = actual.length() - 1;
		for (; actualSuffix >= prefixLength && expectedSuffix >= prefixLength; actualSuffix--, expectedSuffix--) {
			if (expected.charAt(expectedSuffix) != actual.charAt(actualSuffix))
				break;
		}
		// The index where the scan stopped is counted too, so this is the shared tail length plus
		// one.
		suffixLength = expected.length() - expectedSuffix;
	}

	public final boolean areEqual() {
		return expected.equals(actual);
	}

	public final String computePrefix() {
		// Shows at most contextLength prefix characters, with "..." when some are cut.
		int ps = Math.max(0, prefixLength - contextLength);
		StringBuilder sb = new StringBuilder();
		sb.append(prefixLength > contextLength ? ELLIPSIS : "");
		sb.append(expected.substring(ps, prefixLength));
		return sb.toString();
	}

	public final String computeSuffix() {
		int endContext = Math.min(expected.length()-
				suffixLength+1+contextLength, expected.length());
		StringBuilder sb = new StringBuilder();
		sb.append(expected.substring(expected.length()-suffixLength+1, endContext));
		sb.append(expected.length()-
				suffixLength+1 < expected.length() - contextLength ? ELLIPSIS : "");
		return sb.toString();
	}
}
