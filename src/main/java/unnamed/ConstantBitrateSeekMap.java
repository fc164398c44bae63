package unnamed;

/**
 * A constant bitrate seek map.
 */
public class ConstantBitrateSeekMap implements SeekMap {

    /** The input length in bytes, or -1 if unknown. */
    private final long inputLength;

    /** The byte offset at which the data starts. */
    private final long dataStart;

    /** The block size, in bytes. */
    private final int blockSize;

    /** The stream's bitrate in bits/sec. */
    private final int bitrate;

    /**
     * When true, the stream counts as seekable even with an unknown length, and positions are then
     * not clamped to the end.
     */
    private final boolean allowUnknownLength;

    /** The number of bytes after {@link #dataStart}, or -1 if the input length is unknown. */
    private final long dataLength;

    /**
     * Holds {@link PlaybackTimeline#TIME_UNSET} when the input length is unknown.
     */
    private final long durationUs;

    /**
     * Creates a new CBR seek map.
     *
     * @param inputLength The input length in bytes, or -1 if unknown.
     * @param dataStart The byte offset at which the data starts.
     * @param bitrate The stream's bitrate in bits/sec.
     * @param blockSize The block size, in bytes; -1 is treated as 1.
     * @param allowUnknownLength Whether {@link SeekMap#isSeekable()} should return true when the
     *     length is unknown.
     */
    public ConstantBitrateSeekMap(
            long inputLength, long dataStart, int bitrate, int blockSize, boolean allowUnknownLength) {
        this.inputLength = inputLength;
        this.dataStart = dataStart;
        // A block size of -1 becomes 1, so alignment falls back to single bytes.
        this.blockSize = blockSize == -1 ? 1 : blockSize;
        this.bitrate = bitrate;
        this.allowUnknownLength = allowUnknownLength;

        if (inputLength == -1L) {
            dataLength = -1L;
            durationUs = PlaybackTimeline.TIME_UNSET;
        } else {
            dataLength = inputLength - dataStart ;
            durationUs = bytesToDurationUs(inputLength, dataStart, bitrate);
        }
        
    }

    /**
     * Example: 1,000,000 us at 128000 bits/sec is 16000 bytes. With 417-byte blocks that rounds
     * down to 15846, plus dataStart. When the length is known, the result never goes past the
     * start of the last whole block, and it never goes below dataStart.
     */
    private long getAlignedPosition(long time) {
        long position = time * bitrate / 8000000L;
        long blockAlignedPosition = position / blockSize * blockSize;
        if (dataLength != -1L) {
            blockAlignedPosition = Math.min(blockAlignedPosition, dataLength - blockSize);
        }
        blockAlignedPosition = Math.max(blockAlignedPosition, 0);
        return dataStart + blockAlignedPosition;
    }

    /**
     * Returns the duration in microseconds of the bytes between {@code startPosition} and
     * {@code bytes} at the given bitrate.
     */
    private static long bytesToDurationUs(long bytes, long startPosition, int bitrate) {
        // Example: 16000 bytes at 128000 bits/sec gives 1,000,000 us. Positions before
        // startPosition count as 0, and bitrate must be nonzero.
        return Math.max(0L, bytes - startPosition) * 8L * 1000000L / bitrate;
    }

    public long getTimeUsAtPosition(long position) {
        return bytesToDurationUs(position, dataStart, bitrate);
    }

    @Override
    public boolean isSeekable() {
        return dataLength != -1L || allowUnknownLength;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (dataLength == -1L && !allowUnknownLength) {
            return new SeekMap.SeekPoints(new SeekPoint(0, dataStart));
        }
        long alignedPosition = getAlignedPosition(timeUs);
        long positionUs = getTimeUsAtPosition(alignedPosition);
        SeekPoint seekPoint = new SeekPoint(positionUs, alignedPosition);
        // If the aligned point falls before the requested time and another block starts before the
        // input end, a second point one block later brackets the target.
        if (dataLength != -1L && positionUs < timeUs) {
            if (alignedPosition + blockSize < inputLength) {
                long secondAlignedPosition = alignedPosition + blockSize;
                long secondPositionUs = getTimeUsAtPosition(secondAlignedPosition);
                SeekPoint secondSeekPoint = new SeekPoint(secondPositionUs, secondAlignedPosition);
                return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
            }
        }
        return new SeekMap.SeekPoints(seekPoint);
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

}
