/*
 * Companion accessor returning the shared ClientPayloadSerializer instance for ClientPayload.
 */
package co.gartelor.internal;

import kotlinx.serialization.KSerializer;

public final class ClientPayloadCompanion {
    public final KSerializer<ClientPayload> serializer() {
        return ClientPayloadSerializer.instance;
    }
}
