/*
 * Protobuf lite enum mapping wire numbers 0 and 1 to constants, with UNRECOGNIZED for a value this
 * code has no constant for.
 */
package app.ads;

import com.google.protobuf.Internal;

public enum ValueType implements Internal.EnumLite {
    VALUE_TYPE_UNSPECIFIED(0),
    VALUE_TYPE_STRING(1),
    UNRECOGNIZED(-1);

    private final int value;

    ValueType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        // UNRECOGNIZED has no real wire number, so asking for one throws instead of returning -1.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public static ValueType forNumber(int value) {
        switch (value) {
            case 0:
                return VALUE_TYPE_UNSPECIFIED;
            case 1:
                return VALUE_TYPE_STRING;
            default:
                // Unknown numbers, e.g. 2, give null here, not UNRECOGNIZED, so callers need to
                // check for null.
                return null;
        }
    }
}
