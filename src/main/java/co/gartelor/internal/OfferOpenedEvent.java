/*
 * Single-instance event named link_offer_opened; its payload is always the same empty JSON object,
 * built once and shared.
 */
package co.gartelor.internal;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectBuilder;

public final class OfferOpenedEvent extends LinkEvent {
    public static final OfferOpenedEvent instance = new OfferOpenedEvent();
    public static final JsonObject EMPTY_PAYLOAD = new JsonObjectBuilder().build();

    public OfferOpenedEvent() {
        super("link_offer_opened");
    }

    @Override
    public final JsonObject getPayload() {
        return EMPTY_PAYLOAD;
    }

    @Override
    public final String toString() {
        // Readable label for logs; it differs from the event name passed to the constructor.
        return "OfferOpened";
    }
}
