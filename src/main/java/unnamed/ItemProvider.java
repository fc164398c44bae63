/*
 * Returns the ListItem held at a given position index.
 */
package unnamed;

public interface ItemProvider {

    ListItem getItem(int position);
}
