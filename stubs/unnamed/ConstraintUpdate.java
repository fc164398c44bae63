// Stand-in for ConstraintLayout's ConstraintSet handed to helpers on update; no members are called.
package unnamed;

public interface ConstraintUpdate {
}
