package unnamed;

import java.util.Iterator;

/**
 * An iterator that does not support {@link #remove()}.
 */
public abstract class ReadOnlyIterator<E> implements Iterator<E> {
  /**
   * Final, so subclasses cannot enable removal; it always throws.
   */
  @Override
  @Deprecated
  public final void remove() {
    throw new UnsupportedOperationException();
  }

  protected ReadOnlyIterator() {}
}
