// Stand-in for ExoPlayer's DefaultExtractorsFactory: nothing is extracted, so the settings are not kept.
package unnamed;

public class d50 {
  /** h: sets the extractor mode. */
  public d50 h(int mode) {
    return this;
  }

  /** i: sets the extractor flags. */
  public d50 i(int flags) {
    return this;
  }
}
