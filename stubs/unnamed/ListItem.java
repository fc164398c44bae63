// Stand-in for an item of a list (ItemProvider); no members are called.
package unnamed;

public interface ListItem {
}
