package com.google.firebase.components;

/** Stand-in for Firebase's ComponentContainer: gives a factory the components it depends on. */
public interface ComponentContainer {
}
