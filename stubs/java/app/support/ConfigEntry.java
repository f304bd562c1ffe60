package app.support;

import java.util.regex.Pattern;

/**
 * Stand-in for Firebase Messaging's TopicOperation: an operation on a topic, stored as
 * "operation!topic" in value.
 */
public final class ConfigEntry {
    public static final Pattern pattern = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    public final String operation;
    public final String topic;
    public final String value;

    public ConfigEntry(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
        this.value = operation + "!" + topic;
    }
}
