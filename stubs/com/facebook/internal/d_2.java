// Stand-in for the Facebook SDK's request codes, under the short names the helper calls.
package com.facebook.internal;

public final class d_2 {
    public enum c_2 {
        Login, Share;

        public int d() {
            return 0x100 + ordinal();
        }
    }
}
