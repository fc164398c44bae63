// Stand-in for Firebase Cloud Messaging: topic subscriptions are kept in memory; no messages arrive.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;
    private final Set<String> topics = new LinkedHashSet<>();

    // Returns the instance.
    public static synchronized FirebaseMessaging m() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    // Subscribes to a topic.
    public synchronized void F(String topic) {
        topics.add(topic);
    }

    public synchronized Set<String> getTopics() {
        return new LinkedHashSet<>(topics);
    }
}
