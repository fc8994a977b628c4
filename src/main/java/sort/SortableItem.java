/*
 * Contract for list items that supply the letter they are grouped and sorted under.
 */
package sort;

/** An item of a letter-sorted list: its index letter. */
public interface SortableItem {

    String getSortLetter();
}
