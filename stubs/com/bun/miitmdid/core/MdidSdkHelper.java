// Stand-in for the MSA OAID SDK's entry point. It answers as a device without the OAID service:
// InitSdk gives 1008616 while no cert was accepted, else 1008612, and never calls onSupport;
// the permission request is refused.
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;

import java.util.Collections;

public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20240310;

    private static boolean certAccepted;
    private static long timeoutMillis;

    /**
     * Accepts a PEM-framed certificate.
     */
    public static boolean InitCert(Context context, String cert) {
        if (cert != null && cert.startsWith("-----BEGIN CERTIFICATE-----")
                && cert.trim().endsWith("-----END CERTIFICATE-----")) {
            certAccepted = true;
        }
        return certAccepted;
    }

    public static void setGlobalTimeout(long millis) {
        // Only stored here, and nothing reads it; the MSA SDK uses it to limit how long it waits
        // for the ids.
        timeoutMillis = millis;
    }

    public static int InitSdk(Context context, boolean debug, boolean oaid, boolean vaid, boolean aaid,
                              IIdentifierListener listener) {
        return certAccepted ? 1008612 : 1008616;
    }

    public static void requestOAIDPermission(Context context, IPermissionCallbackListener listener) {
        listener.onDenied(Collections.singletonList("OAID"));
    }
}
