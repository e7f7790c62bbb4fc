/*
 * An amount paired with a currency code; equality also compares BigDecimal scale.
 */
package co.gartelor.sdk.api

import java.math.BigDecimal

data class GartelorMoney(
    val amount: BigDecimal,
    val currency: String,
)
