package app.ads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ErrorMessage2
        extends GeneratedMessageLite<ErrorMessage2, ErrorMessage2.Builder>
        implements MessageLiteOrBuilder
{
    private String message_ = "";
    private int errorType_;

    private static final ErrorMessage2 defaultInstance = new ErrorMessage2();
    private static volatile Parser<ErrorMessage2> parser;

    static {
        GeneratedMessageLite.registerDefaultInstance(ErrorMessage2.class, defaultInstance);
    }

    private ErrorMessage2() {
    }

    public static Builder newBuilder() {
        return (Builder) (defaultInstance.createBuilder());
    }

    private void setErrorType(ErrorType value) {
        this.errorType_ = value.getNumber();
    }

    private void setMessage(String message) {
        // Throws NullPointerException on null
        message.getClass();
        this.message_ = message;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ErrorMessage2();

            case NEW_BUILDER:
                return new Builder();

            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = {
                        "errorType_",
                        "message_"
                };
                return GeneratedMessageLite.newMessageInfo(
                        defaultInstance,
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0208",
                        fieldNames
                );

            case GET_DEFAULT_INSTANCE:
                return defaultInstance;

            case GET_PARSER:
                // Lazily created parser, double-checked under the class lock
                Parser<ErrorMessage2> localParser = parser;
                if (localParser == null) {
                    synchronized (ErrorMessage2.class) {
                        localParser = parser;
                        if (localParser == null) {
                            localParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
                            parser = localParser;
                        }
                    }
                }
                return localParser;

            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;

            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
        }

        throw new UnsupportedOperationException();
    }

    public static final class Builder
            extends GeneratedMessageLite.Builder<ErrorMessage2, Builder>
            implements MessageLiteOrBuilder
    {
        /**
         * Set errorType
         *
         * @param value The errorType to set.
         * @return This builder for chaining.
         */
        public Builder setErrorType(ErrorType value) {
            copyOnWrite();
            ((ErrorMessage2) this.instance).setErrorType(value);
            return this;
        }

        /**
         * Set message
         *
         * @param value The message to set.
         * @return This builder for chaining.
         */
        public Builder setMessage(String value) {
            copyOnWrite();
            ((ErrorMessage2) this.instance).setMessage(value);
            return this;
        }

        private Builder() {
            super(ErrorMessage2.defaultInstance);
        }
    }
}
