/*
 * Screens a session can show; REWARD_HUB is the only one.
 */
package co.gartelor.sdk.api

enum class GartelorScreen {
    REWARD_HUB,
}
