/*
 * Companion accessor returning the shared ServerPayloadSerializer instance for ServerPayload.
 */
package co.gartelor.internal;

import kotlinx.serialization.KSerializer;

public final class ServerPayloadCompanion {
    public final KSerializer<ServerPayload> serializer() {
        return ServerPayloadSerializer.instance;
    }
}
