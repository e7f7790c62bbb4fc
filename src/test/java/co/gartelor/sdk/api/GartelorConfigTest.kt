/*
 * Checks that a config given only a key and accountId fills every other field with its default.
 * Also checks that toUnityBridgeConfig changes only sdkPlatform, to UNITY_ANDROID.
 */
package co.gartelor.sdk.api

import org.junit.Assert.assertEquals
import org.junit.Test

class GartelorConfigTest {
    @Test
    fun shortConstructorDefaultsAndUnityBridgeCopy() {
        val config = GartelorConfig("key", accountId = "player-1")

        assertEquals(
            GartelorConfig("key", null, null, null, null, null, "player-1", 30, null, null, null, null, null, emptySet(), GartelorSdkPlatform.ANDROID),
            config,
        )
        assertEquals(config.copy(sdkPlatform = GartelorSdkPlatform.UNITY_ANDROID), config.toUnityBridgeConfig())
    }
}
