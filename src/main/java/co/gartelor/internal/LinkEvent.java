/*
 * Base for events carrying a fixed name string; subclasses supply the JSON payload.
 */
package co.gartelor.internal;

import kotlinx.serialization.json.JsonObject;

public abstract class LinkEvent {
    public final String name;

    public LinkEvent(String name) {
        this.name = name;
    }

    public abstract JsonObject getPayload();
}
