/*
 * Companion accessor returning the shared StatusPayloadSerializer instance for StatusPayload.
 */
package co.gartelor.internal;

import kotlinx.serialization.KSerializer;

public final class StatusPayloadCompanion {
    public final KSerializer<StatusPayload> serializer() {
        return StatusPayloadSerializer.instance;
    }
}
