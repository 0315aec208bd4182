// Stand-in for the Brightcove player SDK's EventEmitterImpl: dispatches each event to the listeners of its type, in
// registration order, on the main thread (at once when emitted there, else posted to it).
package com.brightcove.player.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {
    private final Map<String, LinkedHashMap<Integer, EventListener>> listeners = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int nextToken = 1;

    @Override
    public synchronized int on(String type, EventListener listener) {
        LinkedHashMap<Integer, EventListener> forType = listeners.get(type);
        if (forType == null) {
            forType = new LinkedHashMap<>();
            listeners.put(type, forType);
        }
        forType.put(nextToken, listener);
        return nextToken++;
    }

    @Override
    public synchronized void off(String type, int token) {
        LinkedHashMap<Integer, EventListener> forType = listeners.get(type);
        if (forType != null) forType.remove(token);
    }

    @Override
    public void emit(String type) {
        emit(type, null);
    }

    @Override
    public void emit(String type, Map<String, Object> properties) {
        dispatch(new Event(type, properties));
    }

    @Override
    public void request(String type, Map<String, Object> properties, EventListener responseListener) {
        Event event = new Event(type, properties);
        event.responseListener = responseListener;
        dispatch(event);
    }

    @Override
    public void respond(final Event event) {
        final EventListener requester = event.responseListener;
        if (requester == null) return;
        event.responseListener = null;
        onMain(new Runnable() {
            @Override
            public void run() {
                requester.processEvent(event);
            }
        });
    }

    private void dispatch(final Event event) {
        onMain(new Runnable() {
            @Override
            public void run() {
                ArrayList<EventListener> targets;
                synchronized (EventEmitterImpl.this) {
                    LinkedHashMap<Integer, EventListener> forType = listeners.get(event.getType());
                    if (forType == null) return;
                    targets = new ArrayList<>(forType.values());
                }
                for (EventListener listener : targets) {
                    listener.processEvent(event);
                }
            }
        });
    }

    private void onMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else mainHandler.post(task);
    }
}
