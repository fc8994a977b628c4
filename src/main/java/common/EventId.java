package common;

/** Names of the app's own analytics events. */
public class EventId {
    /** The rating prompt is shown. */
    public static final String willRating = "willRating";
}
