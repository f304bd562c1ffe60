package com.google.firebase.events;

/** Stand-in for Firebase's Event: a payload published to event handlers. */
public final class Event {
}
