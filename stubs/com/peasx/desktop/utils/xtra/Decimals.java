/* Stand-in for the outside library's number helper. */
package com.peasx.desktop.utils.xtra;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class Decimals {

    /** The value with two decimal places. */
    public static String get2(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static String get2(double value) {
        return get2(BigDecimal.valueOf(value));
    }
}
