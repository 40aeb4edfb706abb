package crim.analyzer.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumFormat {

	// Plain decimal for SMT: '.' whatever the locale, no grouping, no exponent, every digit kept
	public static DecimalFormat getDecimalFormat() {
		// The "0.0" pattern keeps at least one fraction digit, so 2 prints as "2.0", never "2".
		DecimalFormat df = new DecimalFormat("0.0",
				DecimalFormatSymbols.getInstance(Locale.ENGLISH));
		// 340 fraction digits keeps every digit a double can carry, so nothing is rounded.
		df.setMaximumFractionDigits(340);
		return df;
	}
}
