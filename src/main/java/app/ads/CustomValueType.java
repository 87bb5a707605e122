/*
 * Protobuf lite enum with one constant, whose wire number 0 getNumber returns.
 */
package app.ads;

import com.google.protobuf.Internal;

public enum CustomValueType implements Internal.EnumLite {
    CUSTOM_VALUE_TYPE_UNSPECIFIED(0);

    private final int value;

    CustomValueType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return value;
    }
}
