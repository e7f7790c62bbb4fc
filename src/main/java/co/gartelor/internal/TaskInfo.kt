/*
 * One task as parsed from JSON; progress and rewardDropsAt may be null.
 */
package co.gartelor.internal

import co.gartelor.sdk.api.GartelorTaskProgress

data class TaskInfo(
    val id: String,
    val kind: String,
    val title: String,
    val reward: CoinReward,
    val progress: GartelorTaskProgress?,
    val rewardDropsAt: String?,
)
