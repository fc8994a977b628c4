/*
 * Maps the level linearly: it is raised by 2, clamped at zero, then multiplied by 300.
 */
package speech;

/** Turns the recogniser's level (about -2..10 dB) into the amplitude the record buttons draw. */
public class RmsConverter {
    private static final RmsConverter INSTANCE = new RmsConverter();

    public static RmsConverter getInstance() {
        return INSTANCE;
    }

    public Number convert(float rmsdB) {
        // For example, -3 gives 0, 0 gives 600 and 10 gives 3600.
        return Math.max(0f, rmsdB + 2f) * 300f;
    }
}
