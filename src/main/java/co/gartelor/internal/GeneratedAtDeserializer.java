/*
 * Reads only the generatedAt field from a JSON object and wraps its text in GeneratedAtPayload,
 * ignoring every other field. Input that is not an object, a missing key, a non-primitive value or
 * a non-JSON decoder all yield a payload holding null.
 */
package co.gartelor.internal;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.json.JsonDecoder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public final class GeneratedAtDeserializer implements DeserializationStrategy {
    public static final GeneratedAtDeserializer instance = new GeneratedAtDeserializer();

    @Override
    public final Object deserialize(Decoder decoder) {
        decoder.getClass();
        JsonDecoder jsonDecoder = decoder instanceof JsonDecoder ? (JsonDecoder) decoder : null;
        JsonElement element = jsonDecoder != null ? jsonDecoder.decodeJsonElement() : null;
        JsonObject jsonObject = element instanceof JsonObject ? (JsonObject) element : null;
        JsonElement generatedAtElement = jsonObject != null ? jsonObject.get("generatedAt") : null;
        JsonPrimitive generatedAt = generatedAtElement instanceof JsonPrimitive ? (JsonPrimitive) generatedAtElement : null;
        // getContentOrNull gives null for JSON null and the plain text of numbers and booleans, so
        // generatedAt 5 becomes "5".
        return new GeneratedAtPayload(generatedAt != null ? JsonElementKt.getContentOrNull(generatedAt) : null);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return GeneratedAtPayload.Companion.serializer().getDescriptor();
    }
}
