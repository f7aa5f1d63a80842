// Stand-in for the push service (not rebuilt): keeps the device's topic subscriptions; no message
// is ever delivered.
package com.push;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

public class PushClient {
    private static final Set<String> topics = new LinkedHashSet<>();

    public static void register(Context context) {
    }

    public static synchronized void subscribe(String topic) {
        topics.add(topic);
    }

    public static synchronized void unsubscribe(String topic) {
        topics.remove(topic);
    }

    public static synchronized Set<String> getTopics() {
        return new LinkedHashSet<>(topics);
    }
}
