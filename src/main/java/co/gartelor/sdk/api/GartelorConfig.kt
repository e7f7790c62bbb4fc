/*
 * Carries the integration settings handed to the SDK: a required key, optional identifiers and
 * tags, a notifications polling interval, disabled features and the target platform. The secondary
 * constructor supplies defaults and pins the platform to Android, and toUnityBridgeConfig derives
 * a Unity variant from any config.
 */
package co.gartelor.sdk.api

/**
 * Only the primary constructor, which needs all fifteen arguments, lets a caller pick sdkPlatform
 * directly.
 */
data class GartelorConfig(
    val integrationKey: String,
    val gaid: String?,
    val asid: String?,
    val oaid: String?,
    val adid: String?,
    val afid: String?,
    val accountId: String?,
    val notificationsPollingIntervalSec: Int,
    val trafficSource: String?,
    val meta1: String?,
    val meta2: String?,
    val meta3: String?,
    val meta4: String?,
    val disabledFeatures: Set<GartelorFeature>,
    val sdkPlatform: GartelorSdkPlatform,
) {
    // Public entry point: takes a defensive copy of the disabled features and targets the Android platform.
    constructor(
        integrationKey: String,
        gaid: String? = null,
        asid: String? = null,
        oaid: String? = null,
        adid: String? = null,
        afid: String? = null,
        accountId: String? = null,
        notificationsPollingIntervalSec: Int = 30,
        trafficSource: String? = null,
        meta1: String? = null,
        meta2: String? = null,
        meta3: String? = null,
        meta4: String? = null,
        disabledFeatures: Set<GartelorFeature> = emptySet(),
    ) : this(
        integrationKey,
        gaid,
        asid,
        oaid,
        adid,
        afid,
        accountId,
        notificationsPollingIntervalSec,
        trafficSource,
        meta1,
        meta2,
        meta3,
        meta4,
        disabledFeatures.toSet(),
        GartelorSdkPlatform.ANDROID,
    )
}

fun GartelorConfig.toUnityBridgeConfig(): GartelorConfig {
    // copy keeps every other field as it is, so applying this twice gives an equal config.
    return copy(sdkPlatform = GartelorSdkPlatform.UNITY_ANDROID)
}
