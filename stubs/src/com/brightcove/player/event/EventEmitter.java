// Stand-in for the Brightcove player SDK's EventEmitter: listeners by event type, requests and their responses.
package com.brightcove.player.event;

import java.util.Map;

public interface EventEmitter {
    int on(String type, EventListener listener);

    void off(String type, int token);

    void emit(String type);

    void emit(String type, Map<String, Object> properties);

    /** Emits the event; whoever answers it with respond(event) reaches responseListener. */
    void request(String type, Map<String, Object> properties, EventListener responseListener);

    void respond(Event event);
}
