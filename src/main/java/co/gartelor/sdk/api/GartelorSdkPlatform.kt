/*
 * Which platform a config names; GartelorConfig defaults to ANDROID.
 */
package co.gartelor.sdk.api

enum class GartelorSdkPlatform {
    ANDROID,
    UNITY_ANDROID,
}
