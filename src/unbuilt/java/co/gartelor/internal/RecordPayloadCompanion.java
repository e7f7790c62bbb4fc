/*
 * Companion accessor returning the shared RecordPayloadSerializer instance for RecordPayload.
 */
package co.gartelor.internal;

import kotlinx.serialization.KSerializer;

public final class RecordPayloadCompanion {
    public final KSerializer<RecordPayload> serializer() {
        return RecordPayloadSerializer.instance;
    }
}
