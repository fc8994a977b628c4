/*
 * Counts exact matches of one char with a linear scan.
 */
package textutil;

/** Counts a character in a text. */
public class CharCounter {

    public static int countChar(String text, char c) {
        int n = 0;
        // Null text gives 0; counting ',' in "a,b,c" gives 2.
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (text.charAt(i) == c) {
                    n++;
                }
            }
        }
        return n;
    }
}
