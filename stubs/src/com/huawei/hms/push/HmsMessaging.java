// Stand-in for HMS Push messaging: no push server; topic subscriptions are kept per application and the
// returned task is complete at once (failed for a topic name the service would refuse).
package com.huawei.hms.push;

import android.content.Context;

import com.huawei.hmf.tasks.Task;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class HmsMessaging {
    private static final Map<Context, HmsMessaging> INSTANCES = new WeakHashMap<>();
    private static final String TOPIC = "[\\u4e00-\\u9fa5\\w\\-_.~%]{1,900}";

    private final Set<String> topics = new LinkedHashSet<>();

    public static synchronized HmsMessaging getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        HmsMessaging instance = INSTANCES.get(app);
        if (instance == null) {
            instance = new HmsMessaging();
            INSTANCES.put(app, instance);
        }
        return instance;
    }

    public synchronized Task<Void> subscribe(String topic) {
        if (topic == null || !topic.matches(TOPIC)) {
            return new Task<>(null, new IllegalArgumentException("Invalid topic: " + topic));
        }
        topics.add(topic);
        return new Task<>(null, null);
    }

    /** The topics subscribed so far. */
    public synchronized Set<String> getTopics() {
        return new LinkedHashSet<>(topics);
    }
}
