/*
 * Holds one shared static code, which is 0 until something assigns it.
 */
package common;

/** The app's channel code; channel 9528 scales the recogniser's level through RmsConverter. */
public class AppChannel {
    public static int code;
}
