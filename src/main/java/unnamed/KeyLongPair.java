/*
 * Pairs a string key with a Long value; the boolean constructor stores true as 1 and false as 0.
 * Equality and hashing both use key and value, and a null value equals only another null value.
 */
package unnamed;

public class KeyLongPair {
    public String key;
    public Long value;

    public KeyLongPair(String key, boolean value) {
        this(key, value ? 1L : 0L);
    }

    public KeyLongPair(String key, long value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof KeyLongPair)) {
            return false;
        }
        KeyLongPair that = (KeyLongPair) other;
        return (this.key.equals(that.key))
                && (this.value != null ? this.value.equals(that.value) : that.value == null);
    }

    @Override
    public int hashCode() {
        int result = key.hashCode() * 31;
        result = result +
                 ((this.value == null) ? 0 : this.value.hashCode());
        return result;
    }
}
