/*
 * A reward: coin count plus its value in two currencies.
 */
package co.gartelor.internal

import co.gartelor.sdk.api.GartelorMoney

data class CoinReward(
    val coins: Long,
    val inPlayerCurrency: GartelorMoney,
    val inUsd: GartelorMoney,
)
