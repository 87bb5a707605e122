// Stand-in for Ali cloud push (the push SDK's result callback), as AliCloudHelper calls it.
package com.alibaba.sdk.android.push;

public interface CommonCallback {

    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
