/*
 * Splits the result on ";" and keeps the status and memo parts, each value being the text between
 * "={" and the final "}".
 */
package org.solmeto.gui.pay;

/**
 * The result string of an Alipay payment, "resultStatus={9000};memo={...};result={...}": status
 * "9000" is paid. A part that is absent reads "-1".
 */
class PayResult {

	private String status = "-1";
	private String memo = "-1";

	PayResult(String result) {
		if (result == null)
			return;
		for (String part : result.split(";")) {
			int open = part.indexOf("={");
			// E.g. "resultStatus={9000}" has "={" at 12, so the value is "9000"; a part without
			// "={" or a closing "}" is skipped, and a later duplicate key overwrites an earlier
			// one.
			if (open < 0 || !part.endsWith("}"))
				continue;
			String value = part.substring(open + 2, part.length() - 1);
			if (part.startsWith("resultStatus"))
				status = value;
			else if (part.startsWith("memo"))
				memo = value;
		}
	}

	String getStatus() {
		return status;
	}

	String getMemo() {
		return memo;
	}
}
