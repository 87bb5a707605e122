/*
 * Round-trips generated protobuf messages. Each is serialized, compared byte for byte with an
 * expected wire string, parsed back through its own parser and required to equal the original.
 * Messages built without setters are first parsed from bytes and rebuilt through toBuilder, so the
 * same check covers them.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AdsMessagesTest {

    // checks the wire bytes (field numbers, types, has-bits), parses them back and compares
    @SuppressWarnings("unchecked")
    private static <T extends MessageLite> T roundTrip(T message, String wire) throws Exception {
        // Every character in these wire strings is ASCII, so copyFromUtf8 yields one byte per
        // character.
        assertEquals(ByteString.copyFromUtf8(wire), message.toByteString());
        T back = (T) message.getParserForType().parseFrom(message.toByteString());
        assertEquals(message, back);
        return back;
    }

    @Test
    public void contentMessage() throws Exception {
        roundTrip(ContentMessage.newBuilder().setVersion(3).setContent(ByteString.copyFromUtf8("ad")).build(),
                "\010\003\022\002ad");
    }

    @Test
    public void errorMessage2() throws Exception {
        roundTrip(ErrorMessage2.newBuilder().setErrorType(ErrorType.ERROR_TYPE_UNSPECIFIED)
                .setMessage("timeout").build(), "\022\007timeout");
    }

    @Test
    public void valueMessageAndItsType() throws Exception {
        ValueMessage message = ValueMessage.newBuilder().setType(ValueType.VALUE_TYPE_STRING)
                .setCustomType(CustomValueType.CUSTOM_VALUE_TYPE_UNSPECIFIED).setValue("").build();
        // an empty value is kept: it has a has-bit
        assertEquals(ValueType.VALUE_TYPE_STRING, roundTrip(message, "\010\001\032\000").getType());
        // A number that matches no ValueType constant still parses, and getType then reports
        // UNRECOGNIZED instead of failing.
        ValueMessage unknown = message.getParserForType().parseFrom(ByteString.copyFromUtf8("\010\143"));
        assertEquals(ValueType.UNRECOGNIZED, unknown.getType());
    }

    // no setters: parsed from wire bytes, then built with the builder
    @Test
    public void adFormatMessage() throws Exception {
        AdFormatMessage parsed = AdFormatMessage.getDefaultInstance().getParserForType()
                .parseFrom(ByteString.copyFromUtf8("\010\002"));
        // toBuilder().build() copies the parsed fields, so the rebuilt message must serialize to
        // the same bytes.
        roundTrip(parsed.toBuilder().build(), "\010\002");
    }

    @Test
    public void rewardedInterstitialMessage() throws Exception {
        // The default instance is read from its private static field by reflection, to reach the
        // message's parser.
        Field field = RewardedInterstitialMessage.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        String wire = "\012\001r\022\000"; // the empty interstitial is kept: it has a has-bit
        MessageLite parsed = ((MessageLite) field.get(null)).getParserForType().parseFrom(ByteString.copyFromUtf8(wire));
        roundTrip(parsed.toBuilder().build(), wire);
    }
}
