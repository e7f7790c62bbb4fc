/*
 * Static BigDecimal helpers. normalize lets amounts compare equal through equals, which otherwise
 * also compares scale.
 */
package co.gartelor.internal;

import java.math.BigDecimal;

public abstract class DecimalConstants {
    /**
     * Drops trailing zeros, so 1.50 and 1.5 give the same amount.
     */
    public static final BigDecimal normalize(BigDecimal value) {
        return value.stripTrailingZeros();
    }
}
