/*
 * Fetches the device's OAID through MdidSdkHelper and hands it to an OaidCallback. The constructor
 * loads the native library unless the CPU ABI is x86. getDeviceIds2 then starts the SDK, which
 * either calls onSupport itself or, for several result codes, has initSdk call onSupport directly
 * with an empty supplier. onSupport copies the supported, limited and permission-request flags
 * into this object and passes the OAID, which may be null, to the callback. startTime and endTime
 * are static, so timing is shared across instances.
 */
package alralor.helper;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Method;

import alralor.util.AppStateUtil;
import alralor.util.ConfigParameterUtils;
import alralor.util.Logger;
import alralor.util.SpStore;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

public class OaidHelper implements IIdentifierListener {

    private final OaidCallback callbackListener;
    /**
     * Set once InitCert succeeds; after that, later initSdk calls skip loading the certificate.
     */
    private boolean certInited = false;
    /**
     * True only when the ABI property was read and did not contain x86. When it is false,
     * onSupport does not query the supplier and reports null ids.
     */
    private boolean archSupported = false;
    private boolean supported = false;
    private boolean limited = false;
    /**
     * Nanosecond timestamps from System.nanoTime. They are static, so all instances share them.
     */
    public static long startTime = 0, endTime = 0;

    private boolean supportRequestOaidPermission = false;//是否支持去请求OAID权限

    public boolean debugMode = false;

    public OaidHelper(final OaidCallback callbackListener) {

        // Copies Logger.enabled at construction; it is passed to InitSdk as the SDK's debug flag.
        debugMode = Logger.enabled;

        // Must run before the next line, because loadSystemLibrary is what sets archSupported.
        loadSystemLibrary("msaoaidsec");

        // The version check runs only when the library was loaded, and a mismatch is only logged.
        if (archSupported && MdidSdkHelper.SDK_VERSION_CODE != 20240310) {
            //oaid_sdk的版本有变更，需检查sdk的修改内容
            Logger.error("AlraLor OaidHelper", "SDK version not match. OaidSDK: " + MdidSdkHelper.SDK_VERSION_CODE + " " + "OaidHelper:20240310");
        }

        this.callbackListener = callbackListener;
    }

    private void initSdk(Context context, boolean getOaid, boolean getVaid, boolean getAaid) {
        int errCode = 0;
        startTime = System.nanoTime();

        if (!certInited) {
            try {
                startTime = System.nanoTime();
                //配置CERT证书
                String cert = ConfigParameterUtils.getConfigValue("oaid_cert");
                // An empty cert leaves certInited false, so each initSdk call reads the config
                // again.
                if (!TextUtils.isEmpty(cert)) {
                    Logger.debug("AlraLor OaidHelper", "OIAD初始化证书");
                    Logger.debug("AlraLor OaidHelper", "证书字符串：" + AppStateUtil.mask(cert));
                    certInited = MdidSdkHelper.InitCert(context, cert);
                } else {
                    Logger.debug("AlraLor OaidHelper", "证书字符串空");
                }
            } catch (Error error) {
                error.printStackTrace();
            }

            if (!certInited) {
                Logger.warn("AlraLor OaidHelper", "getDeviceIds: cert init failed");
            }
        }

        try {
            // An Error from the timeout setup is printed and initialization continues.
            MdidSdkHelper.setGlobalTimeout(5000);
        } catch (Error e) {
            e.printStackTrace();
        }


        try {
            // Passes this object as the IIdentifierListener, so results from the SDK arrive in
            // onSupport. Only Error is caught here, so an Exception thrown by the call reaches the
            // caller.
            errCode = MdidSdkHelper.InitSdk(context, debugMode, getOaid, getVaid, getAaid, this);
        } catch (Error e) {
            e.printStackTrace();
            // The SDK call failed, so onSupport won't come: treated as the call error code.
            errCode = 1008615;
        } finally {
            Logger.debug("AlraLor OaidHelper", "Time Consume:" + (endTime - startTime));
        }

        // Used for the codes below that call onSupport directly, so the callback still fires with
        // whatever this empty supplier reports.
        IdSupplier ids = new IdSupplierImpl();
        if (errCode == 1008616) {
            Logger.warn("AlraLor OaidHelper", "证书未初始化或证书无效，SDK内部不会回调onSupport");
            // A certificate error stores CERT_ERROR under the oaid key in SpStore and does not
            // call onSupport, so the callback does not fire for this run.
            SpStore.put("oaid", "CERT_ERROR");
        } else if (errCode == 1008612) {
            Logger.warn("AlraLor OaidHelper", "不支持的设备, SDK内部不会回调onSupport");
            onSupport(ids);
        } else if (errCode == 1008613) {
            Logger.warn("AlraLor OaidHelper", "加载配置文件出错, SDK内部不会回调onSupport");
            onSupport(ids);
        } else if (errCode == 1008611) {
            Logger.warn("AlraLor OaidHelper", "不支持的设备厂商, SDK内部不会回调onSupport");
            onSupport(ids);
        } else if(errCode == 1008615) {
            Logger.warn("AlraLor OaidHelper", "sdk调用出错, SDK内部不会回调onSupport");
            onSupport(ids);
        } else if (errCode == 1008614) {
            // For this code and the next, nothing more happens here; the log states the SDK calls
            // onSupport itself.
            Logger.info("AlraLor OaidHelper", "获取接口是异步的，SDK内部会回调onSupport");
        } else if (errCode == 1008610) {
            Logger.info("AlraLor OaidHelper", "获取接口是同步的，SDK内部会回调onSupport");
        } else {
            // Unknown codes are only logged, so the callback fires only if the SDK calls onSupport
            // itself.
            Logger.warn("AlraLor OaidHelper", "getDeviceIds: unknown code: " + errCode);
        }
    }

    private void loadSystemLibrary(String library) {
        try {
            // SystemProperties is reached by reflection. get(key, default) returns the empty
            // default for a missing key, and that counts as non-x86 below.
            Class<?> classType = Class.forName("android.os.SystemProperties");
            Method getMethod = classType.getMethod("get", new Class[]{String.class, String.class});
            String cpuAbi = (String) getMethod.invoke(classType, new Object[]{"ro.product.cpu.abi", ""});
            // Any ABI containing x86, including x86_64, skips loading the native library.
            if (cpuAbi.contains("x86")) {
                archSupported = false;
            } else {
                archSupported = true;
                Logger.debug("AlraLor OaidHelper", "System.loadLibrary(" + library + ")");
                System.loadLibrary(library);
            }
        } catch (Throwable e) {
            // If reflection fails before the ABI is read, archSupported keeps its false default
            // and the library is not loaded.
            e.printStackTrace();
        }

        if (!archSupported) {
            Logger.warn("AlraLor OaidHelper", "Arch: x86");
        } else {
            Logger.info("AlraLor OaidHelper", "Arch: Not x86");
        }
    }

    public void getDeviceIds2(Context context) {
        Logger.debug("AlraLor OaidHelper", "getDeviceIds() ");
        // Requests the OAID only; VAID and AAID are not requested.
        initSdk(context, true, false, false);
    }

    public boolean isLimited() {
        return limited;
    }

    public boolean isSupported() {
        return supported;
    }

    @Override
    public void onSupport(IdSupplier ids) {
        String oaid = null;
        String vaid = null;
        String aaid = null;

        if (ids == null) {
            Logger.warn("AlraLor OaidHelper", "onSupport: supplier is null");
            return;
        }
        if (callbackListener == null) {
            Logger.warn("AlraLor OaidHelper", "onSupport: callbackListener is null");
            return;
        }

        endTime = System.nanoTime();
        // Converts nanoseconds to milliseconds; for example, a 5,000,000 ns gap gives 5.0 ms.
        float duration = ((float) (endTime - startTime)) / 1000000.0f;


        boolean support = false;
        boolean limit = false;

        // Without a loaded library the supplier is not queried, so support and limit stay false
        // and all three ids stay null.
        if (archSupported) {
            support = ids.isSupported();
            limit = ids.isLimited();
            oaid = ids.getOAID();
            vaid = ids.getVAID();
            aaid = ids.getAAID();
        }

        String idsInfo = "support: " + (support ? "true" : "false") + "\n" + "limit: " + (limit ? "true" : "false") + "\n" + "Is arch Support: " + (!archSupported ? "false" : "true") + "\n" + "OAID: " + oaid + "\n" + "VAID: " + vaid + "\n" + "AAID: " + aaid + "\n" + "Time Consume: " + duration + "ms\n";

        Logger.debug("AlraLor OaidHelper", "onSupport: ids: \n" + idsInfo);

        setSupported(support);
        setLimited(limit);
        // This flag is read from the supplier whatever archSupported is.
        setSupportRequestOaidPermission(ids.isSupportRequestOAIDPermission());
        // Runs once per onSupport call that gets past both null checks, and oaid may be null.
        callbackListener.onOaidReceived(oaid);
    }


    public void requestOaidPermission(Context context, IPermissionCallbackListener listener){
        // Delegates straight to the SDK; isSupportRequestOaidPermission holds the flag from the
        // last onSupport.
        MdidSdkHelper.requestOAIDPermission(context,listener);
    }

    public boolean setLimited ( boolean limited){
        // Returns the value just stored, so the call can be used inline.
        this.limited = limited;
        return limited;
    }

    public boolean setSupported ( boolean supported){
        this.supported = supported;
        return supported;
    }


    public boolean isSupportRequestOaidPermission(){
        return supportRequestOaidPermission;
    }

    public void setSupportRequestOaidPermission(boolean supportRequestOaidPermission){
        this.supportRequestOaidPermission = supportRequestOaidPermission;
    }

    public interface OaidCallback {
        void onOaidReceived(String oaid);
    }

}
