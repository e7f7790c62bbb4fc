/*
 * Companion accessor returning the shared ResultPayloadSerializer instance for ResultPayload.
 */
package co.gartelor.internal;

import kotlinx.serialization.KSerializer;

public final class ResultPayloadCompanion {
    public final KSerializer<ResultPayload> serializer() {
        return ResultPayloadSerializer.instance;
    }
}
