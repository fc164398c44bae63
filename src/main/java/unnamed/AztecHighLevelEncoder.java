package unnamed;

import com.google.zxing.common.BitArray;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * Encodes bytes into bits by tracking a set of candidate encoding states.
 *
 * For each prefix of the input, every state is extended by the next character
 * (or special pair), and states that another state makes redundant are
 * dropped. The shortest remaining state is used for the result.
 */
public final class AztecHighLevelEncoder {

  /**
   * Indexed by mode, then by byte value 0–255.
   */
  private static final int[][] CHAR_MODE_MAP = new int[5][256];

  static final String[] MODES = {
      "UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"
  };

  static final int MODE_UPPER = 0;
  static final int MODE_LOWER = 1;
  static final int MODE_DIGIT = 2;
  static final int MODE_MIXED = 3;
  static final int MODE_PUNCT = 4;

  /**
   * Indexed [from][to]. Only the entries set below are non-negative, so a shift is offered only
   * for those pairs.
   */
  static final int[][] SHIFT_TABLE = new int[6][6];

  static final int[][] LATCH_TABLE = {
      {0, 327708, 327710, 327709, 656318},
      {590318, 0, 327710, 327709, 656318},
      {262158, 590300, 0, 590301, 932798},
      {327709, 327708, 656318, 0, 327710},
      {327711, 656380, 656382, 656381, 0}
  };

  static {
    // Code of each byte value in every mode; 0 means the byte has no code in that mode.
    CHAR_MODE_MAP[MODE_UPPER][' '] = 1;
    // 'A' gets 2 and 'Z' gets 27, after space at 1; code 0 stays free to mean "absent".
    for (int c = 'A'; c <= 'Z'; c++) {
      CHAR_MODE_MAP[MODE_UPPER][c] = c - 'A' + 2;
    }
    CHAR_MODE_MAP[MODE_LOWER][' '] = 1;
    for (int c = 'a'; c <= 'z'; c++) {
      CHAR_MODE_MAP[MODE_LOWER][c] = c - 'a' + 2;
    }
    CHAR_MODE_MAP[MODE_DIGIT][' '] = 1;
    for (int c = '0'; c <= '9'; c++) {
      CHAR_MODE_MAP[MODE_DIGIT][c] = c - '0' + 2;
    }
    // DIGIT codes: '0'–'9' are 2–11, ',' is 12 and '.' is 13; addPunctTransitions relies on these.
    CHAR_MODE_MAP[MODE_DIGIT][','] = 12;
    CHAR_MODE_MAP[MODE_DIGIT]['.'] = 13;

    int[] mixedTable = {
        0x00, ' ', 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07, 0x08, 0x09, 0x0a,
        0x0b, 0x0c, 0x0d, 0x1b, 0x1c, 0x1d, 0x1e, 0x1f, '@', '\\', '^', '_',
        '`', '|', '~', 0x7f
    };
    // The code is the table position, so byte 0x00 at position 0 gets code 0 and counts as absent
    // in MIXED.
    for (int i = 0; i < mixedTable.length; i++) {
      CHAR_MODE_MAP[MODE_MIXED][mixedTable[i]] = i;
    }

    int[] punctTable = {
        '\0', '\r', '\0', '\0', '\0', '\0', '!', '"', '#', '$', '%', '&', '\'', '(', ')',
        '*', '+', ',', '-', '.', '/', ':', ';', '<', '=', '>', '?', '[', ']', '{', '}'
    };
    // Zero entries are skipped so the '\0' fillers do not write a code for byte 0; positions 2–5
    // are the pair codes used in encode.
    for (int i = 0; i < punctTable.length; i++) {
      if (punctTable[i] > 0) {
        CHAR_MODE_MAP[MODE_PUNCT][punctTable[i]] = i;
      }
    }

    // -1 marks a transition that is not available
    for (int[] row : SHIFT_TABLE) {
      Arrays.fill(row, -1);
    }

    SHIFT_TABLE[MODE_UPPER][MODE_PUNCT] = 0;

    SHIFT_TABLE[MODE_LOWER][MODE_PUNCT] = 0;
    SHIFT_TABLE[MODE_LOWER][MODE_UPPER] = 28;

    SHIFT_TABLE[MODE_MIXED][MODE_PUNCT] = 0;

    SHIFT_TABLE[MODE_DIGIT][MODE_PUNCT] = 0;
    SHIFT_TABLE[MODE_DIGIT][MODE_UPPER] = 15;
  }

  private final byte[] input;

  public AztecHighLevelEncoder(byte[] input) {
    this.input = input;
  }

  /**
   * @return text represented by this encoder encoded as a {@link BitArray}
   */
  public BitArray encode() {
    Collection<EncodingState> states = Collections.singletonList(EncodingState.INITIAL);
    for (int index = 0; index < input.length; index++) {
      int pairCode;
      // Past the end nextChar is 0, so the last byte never starts a pair.
      int nextChar = index + 1 < input.length ? input[index + 1] : 0;
      switch (input[index]) {
        case '\r':
          pairCode = nextChar == '\n' ? 2 : 0;
          break;
        case '.':
          pairCode = nextChar == ' ' ? 3 : 0;
          break;
        case ',':
          pairCode = nextChar == ' ' ? 4 : 0;
          break;
        case ':':
          pairCode = nextChar == ' ' ? 5 : 0;
          break;
        default:
          pairCode = 0;
      }
      if (pairCode > 0) {
        // We have one of the four special PUNCT pairs.  Treat them specially.
        // Get a new set of states for the two new characters.
        states = updateForPair(states, index, pairCode);
        // Skips the second byte of the pair, which updateForPair has already consumed.
        index++;
      } else {
        // Get a new set of states for the new character.
        states = updateForChar(states, index);
      }
    }
    // We are left with a set of states.  Find the shortest one.
    EncodingState minState = Collections.min(states, new Comparator<EncodingState>() {
      @Override
      public int compare(EncodingState a, EncodingState b) {
        return a.getBitCount() - b.getBitCount();
      }
    });
    // Convert it to a bit array, and return.
    return minState.toBitArray(input);
  }

  // We update a set of states for a new character by updating each state
  // for the new character, merging the results, and then removing the
  // non-optimal states.
  private Collection<EncodingState> updateForChar(Iterable<EncodingState> states, int index) {
    Collection<EncodingState> result = new LinkedList<>();
    for (EncodingState state : states) {
      addCharTransitions(state, index, result);
    }
    return simplify(result);
  }

  private void addCharTransitions(EncodingState state, int index, Collection<EncodingState> result) {
    // Masks the signed byte to 0–255 so it can index CHAR_MODE_MAP.
    char ch = (char) (input[index] & 0xFF);

    boolean charInCurrentTable = CHAR_MODE_MAP[state.getMode()][ch] > 0;
    EncodingState stateNoBinary = null;
    for (int mode = 0; mode <= MODE_PUNCT; mode++) {
      int charInMode = CHAR_MODE_MAP[mode][ch];
      if (charInMode > 0) {
        // endBinaryShift runs at most once, and only if some mode can encode the byte.
        if (stateNoBinary == null) {
          stateNoBinary = state.endBinaryShift(index);
        }
        // If the current mode has the byte, only staying or latching to DIGIT is tried; otherwise
        // a latch to every mode that has it is tried.
        if (!charInCurrentTable || mode == state.getMode() || mode == MODE_DIGIT) {
          result.add(stateNoBinary.latchAndAppend(mode, charInMode));
        }
        if (!charInCurrentTable && SHIFT_TABLE[state.getMode()][mode] >= 0) {
          result.add(stateNoBinary.shiftAndAppend(mode, charInMode));
        }
      }
    }
    // Also keep the character as a binary byte when a binary shift is open
    // or the current mode cannot encode it
    if (state.getBinaryShiftByteCount() > 0 || CHAR_MODE_MAP[state.getMode()][ch] == 0) {
      result.add(state.addBinaryShiftChar(index));
    }
  }

  // We update a set of states for a special pair by updating each state
  // for the pair, merging the results, and then removing the
  // non-optimal states.
  private static Collection<EncodingState> updateForPair(Iterable<EncodingState> states, int index, int pairCode) {
    Collection<EncodingState> result = new LinkedList<>();
    for (EncodingState state : states) {
      addPunctTransitions(state, index, pairCode, result);
    }
    return simplify(result);
  }

  private static void addPunctTransitions(EncodingState state, int index, int pairCode, Collection<EncodingState> result) {
    EncodingState stateNoBinary = state.endBinaryShift(index);
    result.add(stateNoBinary.latchAndAppend(MODE_PUNCT, pairCode));
    if (state.getMode() != MODE_PUNCT) {
      result.add(stateNoBinary.shiftAndAppend(MODE_PUNCT, pairCode));
    }
    // ". " and ", " can also be written as two DIGIT codes
    if (pairCode == 3 || pairCode == 4) {
      // 16 - pairCode gives 13 ('.') for pair 3 and 12 (',') for pair 4; code 1 then adds the
      // space.
      EncodingState digitState = stateNoBinary.latchAndAppend(MODE_DIGIT, 16 - pairCode);
      digitState = digitState.latchAndAppend(MODE_DIGIT, 1);
      result.add(digitState);
    }
    // Continue an open binary shift with both bytes
    if (state.getBinaryShiftByteCount() > 0) {
      // Both bytes, at index and index + 1, go into the open binary shift.
      result.add(state.addBinaryShiftChar(index).addBinaryShiftChar(index + 1));
    }
  }

  /**
   * Compares every pair, so this is quadratic in the number of states. A state equal to one
   * already kept is dropped, because the kept-state check comes first.
   */
  private static Collection<EncodingState> simplify(Iterable<EncodingState> states) {
    Collection<EncodingState> result = new LinkedList<>();
    // Add each state unless an already kept state is at least as good.
    for (EncodingState state : states) {
      boolean add = true;
      Iterator<EncodingState> existingStates = result.iterator();
      while (existingStates.hasNext()) {
        EncodingState existingState = existingStates.next();
        if (existingState.isBetterThanOrEqualTo(state)) {
          add = false; // An existing state is at least as good; drop the new one.
          break;
        }
        if (state.isBetterThanOrEqualTo(existingState)) {
          // The new state is at least as good; drop the existing one.
          existingStates.remove();
        }
      }
      if (add) {
        result.add(state);
      }
    }
    return result;
  }
}
