// Stand-in for Firebase's ComponentContainer: gives the components a factory depends on.
package unnamed;

import java.util.Set;

public interface ComponentContainer {
  <T> Set<T> getSet(Class<T> type);
}
