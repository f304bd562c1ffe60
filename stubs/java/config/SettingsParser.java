package config;

import org.json.JSONException;
import org.json.JSONObject;

import queue.ItemQueue;

/** Stand-in for the crash reporter's settings JSON transform. */
public interface SettingsParser {
    Settings parseSettings(ItemQueue clock, JSONObject json) throws JSONException;
}
