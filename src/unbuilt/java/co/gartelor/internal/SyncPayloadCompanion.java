/*
 * Companion accessor returning the shared SyncPayloadSerializer instance for SyncPayload.
 */
package co.gartelor.internal;

import kotlinx.serialization.KSerializer;

public final class SyncPayloadCompanion {
    public final KSerializer<SyncPayload> serializer() {
        return SyncPayloadSerializer.instance;
    }
}
