// Stand-in for the MSA OAID SDK's permission listener: it hears which permissions were refused.
package com.bun.miitmdid.interfaces;

import java.util.List;

public interface IPermissionCallbackListener {
    void onDenied(List<String> permissions);
}
