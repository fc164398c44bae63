package unnamed;

import com.google.zxing.common.BitArray;

import java.util.ArrayDeque;

/**
 * One candidate of the Aztec high-level encoding: the current mode, the codes written so far
 * (a linked list, newest last) and the open binary shift, if any. Immutable.
 *
 * AztecHighLevelEncoder.LATCH_TABLE holds the latches as (bit count << 16 | code) and its
 * SHIFT_TABLE the single shift codes (-1: none). B/S (code 31 of UPPER, LOWER and MIXED) is
 * followed by a 5-bit length 1-31, or by 5 zero bits and an 11-bit length minus 31.
 */
final class EncodingState {

  static final EncodingState INITIAL = new EncodingState(null, AztecHighLevelEncoder.MODE_UPPER, 0, 0);

  private static final int MAX_BINARY_SHIFT = 2047 + 31;

  /** A code of some bits, or (bits < 0) a binary shift of -bits bytes from value on. */
  private static final class Token {
    final Token previous;
    final int value;
    final int bits;

    Token(Token previous, int value, int bits) {
      this.previous = previous;
      this.value = value;
      this.bits = bits;
    }

    void appendTo(BitArray out, byte[] text) {
      if (bits >= 0) {
        out.appendBits(value, bits);
        return;
      }
      int count = -bits;
      for (int i = 0; i < count; i++) {
        // Up to 62 bytes go as one or two short shifts, more as one long shift.
        if (i == 0 || (i == 31 && count <= 62)) {
          out.appendBits(31, 5);
          if (count > 62) {
            out.appendBits(count - 31, 16);
          } else if (i == 0) {
            out.appendBits(Math.min(count, 31), 5);
          } else {
            out.appendBits(count - 31, 5);
          }
        }
        out.appendBits(text[value + i] & 0xFF, 8);
      }
    }
  }

  private final Token last;
  private final int mode;
  private final int binaryShiftByteCount;
  private final int bitCount;

  private EncodingState(Token last, int mode, int binaryShiftByteCount, int bitCount) {
    this.last = last;
    this.mode = mode;
    this.binaryShiftByteCount = binaryShiftByteCount;
    this.bitCount = bitCount;
  }

  int getMode() {
    return mode;
  }

  int getBitCount() {
    return bitCount;
  }

  int getBinaryShiftByteCount() {
    return binaryShiftByteCount;
  }

  private static int codeBits(int mode) {
    return mode == AztecHighLevelEncoder.MODE_DIGIT ? 4 : 5;
  }

  // Extra bits a binary shift of count bytes costs besides the 8 bits per byte.
  private static int binaryShiftCost(int count) {
    return count > 62 ? 21 : count > 31 ? 20 : count > 0 ? 10 : 0;
  }

  /** Latches to mode (if not already in it) and writes value there. */
  EncodingState latchAndAppend(int mode, int value) {
    Token token = last;
    int bits = bitCount;
    if (mode != this.mode) {
      int latch = AztecHighLevelEncoder.LATCH_TABLE[this.mode][mode];
      token = new Token(token, latch & 0xFFFF, latch >> 16);
      bits += latch >> 16;
    }
    token = new Token(token, value, codeBits(mode));
    return new EncodingState(token, mode, 0, bits + codeBits(mode));
  }

  /** Writes value in mode for one character, staying in the current mode. */
  EncodingState shiftAndAppend(int mode, int value) {
    Token token = new Token(last, AztecHighLevelEncoder.SHIFT_TABLE[this.mode][mode], codeBits(this.mode));
    token = new Token(token, value, codeBits(mode));
    return new EncodingState(token, this.mode, 0, bitCount + codeBits(this.mode) + codeBits(mode));
  }

  /** Adds the byte at index to the open binary shift, opening one (from UPPER if needed). */
  EncodingState addBinaryShiftChar(int index) {
    Token token = last;
    int mode = this.mode;
    int bits = bitCount;
    if (mode == AztecHighLevelEncoder.MODE_PUNCT || mode == AztecHighLevelEncoder.MODE_DIGIT) {
      // PUNCT and DIGIT have no B/S.
      int latch = AztecHighLevelEncoder.LATCH_TABLE[mode][AztecHighLevelEncoder.MODE_UPPER];
      token = new Token(token, latch & 0xFFFF, latch >> 16);
      bits += latch >> 16;
      mode = AztecHighLevelEncoder.MODE_UPPER;
    }
    int count = binaryShiftByteCount + 1;
    bits += 8 + binaryShiftCost(count) - binaryShiftCost(count - 1);
    EncodingState result = new EncodingState(token, mode, count, bits);
    return count == MAX_BINARY_SHIFT ? result.endBinaryShift(index + 1) : result;
  }

  /** Closes the open binary shift, which ends just before index. */
  EncodingState endBinaryShift(int index) {
    if (binaryShiftByteCount == 0) {
      return this;
    }
    Token token = new Token(last, index - binaryShiftByteCount, -binaryShiftByteCount);
    return new EncodingState(token, mode, 0, bitCount);
  }

  /** True if this state can go on as cheaply as other whatever comes next. */
  boolean isBetterThanOrEqualTo(EncodingState other) {
    int bits = bitCount + (AztecHighLevelEncoder.LATCH_TABLE[mode][other.mode] >> 16);
    if (binaryShiftByteCount < other.binaryShiftByteCount) {
      bits += binaryShiftCost(other.binaryShiftByteCount) - binaryShiftCost(binaryShiftByteCount);
    } else if (binaryShiftByteCount > other.binaryShiftByteCount && other.binaryShiftByteCount > 0) {
      // This shift may reach the next length step first; ending it and opening a new one costs 10.
      bits += 10;
    }
    return bits <= other.bitCount;
  }

  BitArray toBitArray(byte[] text) {
    Token end = endBinaryShift(text.length).last;
    ArrayDeque<Token> tokens = new ArrayDeque<>();
    for (Token t = end; t != null; t = t.previous) {
      tokens.push(t);
    }
    BitArray out = new BitArray();
    for (Token t : tokens) {
      t.appendTo(out, text);
    }
    return out;
  }
}
