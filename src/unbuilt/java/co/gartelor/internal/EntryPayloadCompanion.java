/*
 * Companion accessor returning the shared EntryPayloadSerializer instance for EntryPayload.
 */
package co.gartelor.internal;

import kotlinx.serialization.KSerializer;

public final class EntryPayloadCompanion {
    public final KSerializer<EntryPayload> serializer() {
        return EntryPayloadSerializer.instance;
    }
}
