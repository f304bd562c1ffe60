package app.settings;

/** Settings handed to ServiceFactory's scheduler form; it reads none of them. */
public final class Config {
}
