// Stand-in for a repository looked up per lifecycle owner; Empty is the shared one with nothing in it.
package unnamed;

public interface Repository {
  final class Empty implements Repository {
    public static final Empty INSTANCE = new Empty();

    private Empty() {}
  }
}
