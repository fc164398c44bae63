/*
 * Abstract session with a public timestamp and sequence number, whose execute step is left to
 * subclasses.
 */
package unnamed;

public abstract class TimedSession extends BaseSession {
  /** Callback that receives a session. */
  public interface Listener<S extends TimedSession> {

    void onFinished(S session);
  }

  public long timestampUs;

  public int sequence;

  public abstract void execute();
}
