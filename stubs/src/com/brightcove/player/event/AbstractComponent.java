// Stand-in for the Brightcove player SDK's AbstractComponent: a component that keeps track of the listeners it adds.
package com.brightcove.player.event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps each on() token with its type so removeListeners can detach them all.
 */
public abstract class AbstractComponent implements Component {
    protected EventEmitter eventEmitter;
    private final Map<Integer, String> tokens = new LinkedHashMap<>();

    public AbstractComponent(EventEmitter emitter, Class<? extends Component> componentClass) {
        this.eventEmitter = emitter;
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    public void addListener(String type, EventListener listener) {
        tokens.put(eventEmitter.on(type, listener), type);
    }

    public void removeListeners() {
        for (Map.Entry<Integer, String> token : tokens.entrySet()) {
            eventEmitter.off(token.getValue(), token.getKey());
        }
        tokens.clear();
    }
}
