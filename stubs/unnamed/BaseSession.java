// Stand-in for the library base class of TimedSession; it has no members.
package unnamed;

public abstract class BaseSession {
}
