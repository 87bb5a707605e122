package app.ads;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class ContentMessage extends GeneratedMessageLite<ContentMessage, ContentMessage.Builder> implements MessageLiteOrBuilder {
    private static final ContentMessage DEFAULT_INSTANCE;
    private ByteString content_ = ByteString.EMPTY;
    private int version_;
    private static volatile Parser<ContentMessage> parser;

    public final static class Builder extends GeneratedMessageLite.Builder<ContentMessage, ContentMessage.Builder> implements MessageLiteOrBuilder {
        public ContentMessage.Builder setVersion(int value) {
            copyOnWrite();
            ((ContentMessage) instance).setVersion(value);
            return this;
        }

        public ContentMessage.Builder setContent(ByteString value) {
            copyOnWrite();
            ((ContentMessage) instance).setContent(value);
            return this;
        }

        private Builder() {
            super(ContentMessage.DEFAULT_INSTANCE);
        }

    }

    private ContentMessage() {
    }

    public static ContentMessage.Builder newBuilder() {
        return (ContentMessage.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setVersion(int value) {
        this.version_ = value;
    }

    private void setContent(ByteString value) {
        value.getClass();
        this.content_ = value;
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ContentMessage();
            case NEW_BUILDER:
                return new ContentMessage.Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"version_", "content_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0004\u0002\n", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ContentMessage> parser = ContentMessage.parser;
                if (parser == null) {
                    synchronized (ContentMessage.class) {
                        parser = ContentMessage.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            ContentMessage.parser = parser;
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
        DEFAULT_INSTANCE = new ContentMessage();
        GeneratedMessageLite.registerDefaultInstance(ContentMessage.class, DEFAULT_INSTANCE);
    }
}
