/*
 * Shows short messages either as a borderless dialog on an activity that closes itself after a
 * delay, or as a system Toast when no activity is available or building the dialog throws. It also
 * manages a WebView that loads a local toast page and hands it message data as JSON.
 * prepareToastWebView builds that WebView directly, while sendToWebView posts a ToastPageTask that
 * builds one only while the shared static webView is still null; both do this on the main looper.
 * Private helpers read a stored cutout inset through SpStore and the system navigation bar height
 * to compute a vertical offset.
 */
package alralor.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import app.alralor.LayoutIds;
import app.alralor.ViewIdResources;
import app.sdk.SdkApplication;

import com.pn.sdk.wrappWebview.PnWebView;

import org.json.JSONException;
import org.json.JSONObject;

import alralor.jsbridge.JsApiBridge;

public class MessageToast {

    /**
     * Shared with ToastPageTask. It stays null until one of the two creation paths runs, and
     * prepareToastWebView overwrites whatever it holds.
     */
    static PnWebView webView = null;

    /**
     * 获取导航栏高度
     */
    private static int getNavBarHeight() {
        int height = 0;
        // Returns 0 when gesture navigation is on or the platform dimen cannot be found, and
        // otherwise its size in pixels.
        if (!NavigationUtils.isGestureNavigation()) {
            int resourceId = SdkApplication.appContext.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            // getIdentifier returns 0 for a missing resource, so only a positive id is looked up.
            if (resourceId > 0) {
                height = SdkApplication.appContext.getResources().getDimensionPixelSize(resourceId);
                Logger.debug("AlraLor PnMessage","导航栏高度："+height);
                Logger.debug("AlraLor PnMessage","因导航x偏移："+height/2);
            }
        }
        return height;
    }

    /**
     * 获取刘海高度
     */
    private static int getSafeInsetLeft() {
        int height = 0;
        try {
            // Missing keys come back as the Integer default 0. A value stored as a String makes
            // this cast throw, and the catch then leaves the result at 0.
            int safeInsetLeft = (int)SpStore.get("safeInsetLeft",0);
            Logger.debug("AlraLor PnMessage","获取刘海高度："+safeInsetLeft);
            Logger.debug("AlraLor PnMessage","x偏移："+(0-safeInsetLeft/2));
            // Integer division halves the inset, so a stored 81 gives 40.
            height = safeInsetLeft/2;//需要向左偏移
        } catch (Exception e) {
            Logger.error("AlraLor PnMessage","获取刘海高度发生异常：");
            e.printStackTrace();
        }
        return  height;
    }

    /**
     * 以自定义Dialog显示提示消息，activity不可用或出错时使用默认Toast
     * @param activity 显示Dialog的Activity，为空时使用当前Activity
     * @param message 提示内容
     */
    public static void showMessage2(Activity activity,final String message){
        // Null or empty messages show nothing at all.
        if(TextUtils.isEmpty(message)){
            return;
        }
        // Falls back to the current activity. When that is also null, the message goes to the
        // Toast path instead.
        if(activity == null){
            Activity act= SdkApplication.currentActivity;
            if(act != null){
                activity = act;
            }
            if(activity == null){
                Logger.warn("AlraLor PnMessage","showMessage("+message+"),activity为空，使用默认Toast");
                showToast(message, Toast.LENGTH_LONG);
                return;
            }
        }
        try {
            final Dialog toastDialog = new Dialog(activity);
            // 去除Dialog的标题栏
            toastDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            toastDialog.setCancelable(false);

            LayoutInflater mLayoutInflater = LayoutInflater.from(SdkApplication.appContext);

            View view = mLayoutInflater.inflate(LayoutIds.consentLayout, null);
            // If the layout lacks this id, msgTv is null and the resulting exception lands in the
            // catch below, which shows a Toast instead.
            TextView msgTv = view.findViewById(ViewIdResources.messageTextId);
            msgTv.setText(message);
            toastDialog.setContentView(view);

            // “true”点击dialog外层消失，“false”点击不消失
            toastDialog.setCanceledOnTouchOutside(true);

            Window window = toastDialog.getWindow();
            if (window != null) {
                // 背景透明
                window.setBackgroundDrawable(new ColorDrawable(0));
                // 没有阴影
                WindowManager.LayoutParams params = window.getAttributes();
                // Assigning rather than OR-ing replaces every existing flag with
                // FLAG_NOT_FOCUSABLE alone. This also drops the dim-behind flag, and the dialog
                // does not take input focus from the activity.
                params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                window.setAttributes(params);
            }
            toastDialog.show();

            int delayTime  = 2000;           // Toast的显示时长
            // Longer messages stay up longer: a 31-character message gets 3000 ms, while one of 30
            // characters gets 2000 ms.
            if(message.length() > 30){
                delayTime = 3000;
            }
            // A final copy is needed because the anonymous Runnable captures it, and the parameter
            // was reassigned above.
            final Activity targetActivity = activity;
            // 延时一段时间关闭 Toast
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismissal is skipped for a finishing activity. runOnUiThread keeps dismiss
                    // on the UI thread whichever looper the Handler was bound to.
                    if (targetActivity != null && !targetActivity.isFinishing()) {
                        targetActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (toastDialog != null && toastDialog.isShowing()) {
                                    try {
                                        // Exceptions from dismiss are logged and ignored.
                                        toastDialog.dismiss();
                                    } catch (Exception e) {
                                        Logger.debug("AlraLor PnMessage", "dialog.dismiss()发生异常：");
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
                    }
                }
            }, delayTime);
        } catch (Exception e){
            Logger.error("AlraLor PnMessage","自定义ToastView发生异常，使用默认Toast");
            e.printStackTrace();
            showToast(message,Toast.LENGTH_LONG);
        }
    }


    private static void showToast(String message,int duration) {
        if(TextUtils.isEmpty(message)){
            return;
        }
        try {
            // If any step below throws, the catch shows a standard makeText Toast with the same
            // text and duration.
            Toast toast = new Toast(SdkApplication.appContext);

            getToastYOffset();
            if(AppStateUtil.getOrientation(SdkApplication.appContext) != 0){//竖屏（不会获取到刘海高度）
                Logger.debug("AlraLor PnMessage","竖屏不需要获取刘海高度");
            }
            // Centred both ways with zero x and y offsets.
            toast.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL, 0, 0);
            toast.setText(message);
            toast.setDuration(duration);
            toast.show();
        } catch (Exception e){
            Logger.error("AlraLor PnMessage","自定义Toast发生异常，使用默认Toast");
            e.printStackTrace();
            Toast.makeText(SdkApplication.appContext,message,duration).show();
        }
    }


    /**
     * 获取Toast的y轴偏移量
     */
    private static int getToastYOffset(){
        // A stored inset of 80 and a navigation bar of 132 give 0 - 40 + 66 = 26.
        return 0-getSafeInsetLeft()+getNavBarHeight()/2;
    }

    public static void prepareToastWebView(final String message){
        // Runs on the main thread, which the platform requires for a WebView, and replaces any
        // WebView already held in webView.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // onSetup wraps the captured message as {"msg": message} and passes the string to
                // the page through setPageData.
                webView = new PnWebView(SdkApplication.appContext) {
                    @Override
                    public void onSetup() {
                        JSONObject json = new JSONObject();
                        // Stays empty if building the JSON throws. A null message removes the key,
                        // so the page receives "{}".
                        String jsonStr = "";
                        try {
                            json.put("msg",message);
                            jsonStr  = json.toString();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Logger.debug("AlraLor PnMessage","jsonStr to js: " + jsonStr);
                        setPageData(jsonStr);
                    }
                };
                // Page scripts reach JsApiBridge under the name "AlraLorNative".
                webView.addJavascriptInterface(new JsApiBridge(webView,null),"AlraLorNative"); //Android提供调用JS方法
                webView.loadUrl("file:///android_asset/alralor/ui/assets/html/pages/toast.html");
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        Logger.debug("AlraLor PnMessage","onPageFinished：url: "+url);
                    }
                });
                Logger.debug("AlraLor PnMessage","mPnWebView != null ,onPageFinished：url: "+webView.getOriginalUrl());
            }
        });

    }


    public static void sendToWebView(String message,String event){
        // ToastPageTask runs on the main thread, and the message and event become "key" and
        // "param" in the page data.
        new Handler(Looper.getMainLooper()).post(new ToastPageTask(message,event));
    }

}
