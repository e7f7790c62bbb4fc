/*
 * A task's progress as a current value toward a target, both Long.
 */
package co.gartelor.sdk.api

data class GartelorTaskProgress(
    val value: Long,
    val target: Long,
)
