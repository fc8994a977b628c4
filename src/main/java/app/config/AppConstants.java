/*
 * Exposes one public static int, threshold, which any code can reassign.
 */
package app.config;

/**
 * 全局常量。
 */
public class AppConstants {
    public static int threshold = 19;
}
