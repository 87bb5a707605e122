package app.ads;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class RewardedInterstitialMessage
        extends GeneratedMessageLite<RewardedInterstitialMessage, RewardedInterstitialMessage.Builder>
        implements MessageLiteOrBuilder
{
    private int bitField0_;
    private ByteString rewarded_ = ByteString.EMPTY;
    private ByteString interstitial_ = rewarded_;

    private static final RewardedInterstitialMessage defaultInstance = new RewardedInterstitialMessage();
    private static volatile Parser<RewardedInterstitialMessage> parser;

    static {
        GeneratedMessageLite.registerDefaultInstance(RewardedInterstitialMessage.class, defaultInstance);
    }

    private RewardedInterstitialMessage() {
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg1, Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RewardedInterstitialMessage();

            case NEW_BUILDER:
                return new Builder();

            case BUILD_MESSAGE_INFO:
                Object[] fieldNames = {
                        "bitField0_",
                        "rewarded_",
                        "interstitial_"
                };
                return GeneratedMessageLite.newMessageInfo(
                        defaultInstance,
                        "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100a\u0000\u0002\u100a\u0001",
                        fieldNames
                );

            case GET_DEFAULT_INSTANCE:
                return defaultInstance;

            case GET_PARSER:
                // Lazily created parser, double-checked under the class lock
                Parser<RewardedInterstitialMessage> localParser = parser;
                if (localParser == null) {
                    synchronized (RewardedInterstitialMessage.class) {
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
            extends GeneratedMessageLite.Builder<RewardedInterstitialMessage, Builder>
            implements MessageLiteOrBuilder
    {
        private Builder() {
            super(RewardedInterstitialMessage.defaultInstance);
        }
    }
}
