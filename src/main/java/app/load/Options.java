package app.load;

/** The options of one load; the Uri loaders take them and pass them on. */
public final class Options {
}
