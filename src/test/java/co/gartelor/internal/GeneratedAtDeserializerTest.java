/*
 * Checks that GeneratedAtDeserializer keeps only generatedAt from a JSON body and ignores other
 * fields such as tasks. It yields a payload holding null when the value is null or the body is not
 * an object.
 */
package co.gartelor.internal;

import static org.junit.Assert.assertEquals;

import kotlinx.serialization.json.Json;

import org.junit.Test;

public class GeneratedAtDeserializerTest {
    private static Object decode(String text) {
        return Json.Default.decodeFromString(GeneratedAtDeserializer.instance, text);
    }

    @Test
    public void readsGeneratedAt() {
        assertEquals(new GeneratedAtPayload("2026-12-16T10:00:00Z"),
                decode("{\"generatedAt\": \"2026-12-16T10:00:00Z\", \"tasks\": []}"));
    }

    @Test
    public void nullOrNonObjectGivesNull() {
        assertEquals(new GeneratedAtPayload(null), decode("{\"generatedAt\": null}"));
        assertEquals(new GeneratedAtPayload(null), decode("[1, 2]"));
    }
}
