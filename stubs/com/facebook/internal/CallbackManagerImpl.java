// Stand-in for the Facebook SDK's request codes.
package com.facebook.internal;

public final class CallbackManagerImpl {
    public enum RequestCodeOffset {
        Login, Share;

        public int toRequestCode() {
            // Fixed 0x100 base here; the SDK's base is configurable.
            return 0x100 + ordinal();
        }
    }
}
