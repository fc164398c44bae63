// Stand-in for ExoPlayer's DefaultExtractorsFactory: extractor settings (kept; nothing is extracted).
package unnamed;

public class d50 {
  public int mode, flags;

  /** h: sets the extractor mode. */
  public d50 h(int mode) {
    this.mode = mode;
    return this;
  }

  /** i: sets the extractor flags. */
  public d50 i(int flags) {
    this.flags = flags;
    return this;
  }
}
