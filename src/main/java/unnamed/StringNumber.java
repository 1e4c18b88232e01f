package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.math.BigDecimal;

/**
 * This number implementation stores the string representation of a number. Decoding the string to a
 * concrete number type is deferred to the point when one of the decoding methods are invoked.
 */
public final class StringNumber extends Number {
    /**
     * The text is kept as given, and every conversion parses it again.
     */
    private final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    private BigDecimal toBigDecimal() {
        return DecimalParser.parse(this.value);
    }

    // Direct deserialization is refused; instances are serialized as BigDecimal
    private void readObject(ObjectInputStream in) throws IOException {
        throw new InvalidObjectException("Deserialization is unsupported");
    }

    /**
     * Serialization writes a BigDecimal, so readers get a BigDecimal, not a StringNumber. Text
     * that DecimalParser cannot parse fails at write time.
     */
    private Object writeReplace() throws ObjectStreamException {
        return toBigDecimal();
    }

    @Override // java.lang.Number
    public double doubleValue() {
        // There is no fallback here: text that Double.parseDouble rejects throws
        // NumberFormatException.
        return Double.parseDouble(this.value);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringNumber)) {
            return false;
        }
        // Equality compares text, so "1" and "1.0" are different numbers here.
        return this.value.equals(((StringNumber) obj).value);
    }

    @Override // java.lang.Number
    public float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override // java.lang.Number
    public int intValue() {
        // Falls back from int to long to BigDecimal. The long is narrowed to its low 32 bits, for
        // example "4294967297" gives 1.
        try {
            return Integer.parseInt(this.value);
        } catch (NumberFormatException e) {
            try {
                return (int) Long.parseLong(this.value);
            } catch (NumberFormatException e2) {
                return toBigDecimal().intValue();
            }
        }
    }

    @Override // java.lang.Number
    public long longValue() {
        try {
            return Long.parseLong(this.value);
        } catch (NumberFormatException e) {
            return toBigDecimal().longValue();
        }
    }

    @Override // java.lang.Object
    public String toString() {
        return this.value;
    }

}
