package app.ads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ValueMessage extends GeneratedMessageLite<ValueMessage, ValueMessage.Builder>
        implements MessageLiteOrBuilder {
    private ValueMessage() {
    }

    public static Builder newBuilder() {
        return (Builder) defaultInstance.createBuilder();
    }

    private static final ValueMessage defaultInstance;
    // Field names are looked up by name from the message info below
    private int bitField0_;
    private String value_ = "";
    private int type_;
    private int customType_;

    private void setValue(
            String value) {
        value.getClass();
        bitField0_ |= 0x00000001;
        value_ = value;
    }

    private void setType(ValueType value) {
        type_ = value.getNumber();
    }

    private void setCustomType(CustomValueType value) {
        customType_ = value.getNumber();
    }

    @Override
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ValueMessage();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "bitField0_",
                        "type_",
                        "customType_",
                        "value_",
                };
                String info =
                        "\u0000\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\f\u0003\u1208\u0000";
                return newMessageInfo(defaultInstance, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return defaultInstance;
            }
            case GET_PARSER: {
                Parser<ValueMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER = parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    public ValueType getType() {
        ValueType result = ValueType.forNumber(type_);
        return result == null ? ValueType.UNRECOGNIZED : result;
    }

    static {
        defaultInstance = new ValueMessage();
        GeneratedMessageLite.registerDefaultInstance(
                ValueMessage.class, defaultInstance);
    }

    private static volatile Parser<ValueMessage> PARSER;

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    ValueMessage, Builder> implements
            MessageLiteOrBuilder {
        public ValueType getType() {
            return ((ValueMessage) instance).getType();
        }

        public Builder setValue(String value) {
            //noinspection ConstantConditions
            copyOnWrite();
            ((ValueMessage) instance).setValue(value);
            return this;
        }

        public Builder setType(ValueType value) {
            //noinspection ConstantConditions
            copyOnWrite();
            ((ValueMessage) instance).setType(value);
            return this;
        }

        public Builder setCustomType(CustomValueType value) {
            //noinspection ConstantConditions
            copyOnWrite();
            ((ValueMessage) instance).setCustomType(value);
            return this;
        }

        private Builder() {
            super(defaultInstance);
        }
    }
}
