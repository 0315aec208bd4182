// Stand-in for an HMS Analytics instance: no analytics server; it keeps the events logged while
// collection is enabled, and gives an app instance id of its own.
package com.huawei.hms.analytics;

import android.os.Bundle;
import android.util.Pair;

import com.huawei.hmf.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class HiAnalyticsInstance {
    private final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    private final List<Pair<String, Bundle>> events = new ArrayList<>();
    private boolean autoCollection = true;
    private boolean collection = true;

    HiAnalyticsInstance() {
    }

    public Task<String> getAppInstanceId() {
        return new Task<>(appInstanceId, null);
    }

    public void setAutoCollectionEnabled(boolean enabled) {
        autoCollection = enabled;
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        collection = enabled;
    }

    public synchronized void logEvent(String eventId, Bundle params) {
        if (collection) events.add(new Pair<>(eventId, new Bundle(params)));
    }

    /** The events kept so far, oldest first. */
    public synchronized List<Pair<String, Bundle>> getEvents() {
        return new ArrayList<>(events);
    }
}
