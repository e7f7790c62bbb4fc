/*
 * Companion accessor returning the shared StatePayloadSerializer instance for StatePayload.
 */
package co.gartelor.internal;

import kotlinx.serialization.KSerializer;

public final class StatePayloadCompanion {
    public final KSerializer<StatePayload> serializer() {
        return StatePayloadSerializer.instance;
    }
}
