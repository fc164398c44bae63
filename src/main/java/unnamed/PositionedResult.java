/*
 * Immutable holder that pairs a data source with a byte offset and a length.
 */
package unnamed;

public final class PositionedResult {
    public final DataSource source;
    public final long offset;
    public final long length;

    public PositionedResult(final DataSource source, final long offset, final long length) {
        this.source = source;
        this.offset = offset;
        this.length = length;
    }
}
