/*
 * A PnWebView that, when onSetup runs, sends the owning ToastPageTask's key and param to the
 * loaded page as a JSON string through setPageData.
 */
package alralor.util;

import android.content.Context;

import com.pn.sdk.wrappWebview.PnWebView;

import org.json.JSONException;
import org.json.JSONObject;

class ToastWebView extends PnWebView {
    final ToastPageTask pageTask;

    ToastWebView(ToastPageTask toastPageTask, Context appContext) {
        super(appContext);
        this.pageTask = toastPageTask;
    }

    @Override
    public void onSetup() {
        JSONObject json = new JSONObject();
        // Stays empty if building the JSON throws. Null fields are left out of the object.
        String jsonStr = "";
        try {
            json.put("key",pageTask.key);
            json.put("param",pageTask.param);
            jsonStr  = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger.debug("AlraLor PnMessage","jsonStr to js: " + jsonStr);
        setPageData(jsonStr);
    }
}
