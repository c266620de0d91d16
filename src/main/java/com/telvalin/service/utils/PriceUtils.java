/*
 * Formats a price with the yuan unit for display; null and zero both show the placeholder.
 */
package com.telvalin.service.utils;

import java.math.BigDecimal;

/**
 * 价格显示
 */
public class PriceUtils {

    /**
     * 如 formatPrice(200, "/日") 为 "200元/日"，未定价为 "--"
     */
    public static String formatPrice(BigDecimal price, String unit) {
        if (price == null || price.signum() == 0) {
            return "--";
        }
        // stripTrailingZeros turns 200.00 into 2E+2, and toPlainString then writes it as "200".
        return price.stripTrailingZeros().toPlainString() + "元" + unit;
    }
}
