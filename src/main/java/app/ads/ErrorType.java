/*
 * Protobuf lite enum with one constant; getNumber returns its wire number 0.
 */
package app.ads;

import com.google.protobuf.Internal;

public enum ErrorType implements Internal.EnumLite {
    ERROR_TYPE_UNSPECIFIED(0);

    private final int value;

    ErrorType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
