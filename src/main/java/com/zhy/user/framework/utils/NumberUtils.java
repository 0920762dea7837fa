package com.zhy.user.framework.utils;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * Rounds half up to the given number of decimal places.
     */
    public static double keepPrecision(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
