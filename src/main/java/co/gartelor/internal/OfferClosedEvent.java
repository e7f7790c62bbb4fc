/*
 * Single-instance event named link_offer_closed; its payload is always the same empty JSON object,
 * built once and shared.
 */
package co.gartelor.internal;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class OfferClosedEvent extends LinkEvent {
    public static final OfferClosedEvent instance = new OfferClosedEvent();
    public static final JsonObject EMPTY_PAYLOAD = new JsonObjectBuilder().build();

    public OfferClosedEvent() {
        super("link_offer_closed");
    }

    @Override
    public final JsonObject getPayload() {
        return EMPTY_PAYLOAD;
    }

    @Override
    public final String toString() {
        // Readable label for logs; it differs from the event name passed to the constructor.
        return "OfferClosed";
    }
}
