/*
 * Checks FeatureFlagsSerializer both ways with Json.Default. A true flag is read and written, an
 * absent flag decodes to false, and a false flag is left out of the output.
 */
package co.gartelor.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class FeatureFlagsSerializerTest {
    private static FeatureFlags decode(String text) {
        return (FeatureFlags) Json.Default.decodeFromString(FeatureFlagsSerializer.instance, text);
    }

    @Test
    public void decodesAndEncodesFlags() {
        assertTrue(decode("{\"displayPayoutStructure\": true}").displayPayoutStructure);
        // Mask 1 sets bit 0, so the true value survives the constructor and gets written.
        assertEquals("{\"displayPayoutStructure\":true}",
                Json.Default.encodeToString(FeatureFlagsSerializer.instance, new FeatureFlags(1, true)));
    }

    @Test
    public void absentOrFalseFieldIsFalseAndFalseIsNotWritten() {
        assertFalse(decode("{}").displayPayoutStructure);
        assertEquals("{}", Json.Default.encodeToString(FeatureFlagsSerializer.instance, new FeatureFlags(1, false)));
    }
}
