package app.ads;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class AdFormatMessage extends GeneratedMessageLite<AdFormatMessage, AdFormatMessage.Builder>
        implements MessageLiteOrBuilder {
    private static final AdFormatMessage DEFAULT_INSTANCE;
    private static volatile Parser<AdFormatMessage> parser;
    private int adFormat_;

    public static AdFormatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final static class Builder extends GeneratedMessageLite.Builder<AdFormatMessage, AdFormatMessage.Builder> implements MessageLiteOrBuilder {
        private Builder() {
            super(AdFormatMessage.DEFAULT_INSTANCE);
        }
    }

    private AdFormatMessage() {
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AdFormatMessage();
            case NEW_BUILDER:
                return new AdFormatMessage.Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"adFormat_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AdFormatMessage> parser = AdFormatMessage.parser;
                if (parser == null) {
                    synchronized (AdFormatMessage.class) {
                        parser = AdFormatMessage.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            AdFormatMessage.parser = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new AdFormatMessage();
        GeneratedMessageLite.registerDefaultInstance(AdFormatMessage.class, DEFAULT_INSTANCE);
    }
}
