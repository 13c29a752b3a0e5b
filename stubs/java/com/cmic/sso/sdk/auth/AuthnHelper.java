// Stands in for China Mobile's one-click login SDK (not served, a sign-in service): there is never a carrier
// login here, so every request answers on the main thread as the SDK does without a mobile-data SIM.
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    private static final AuthnHelper INSTANCE = new AuthnHelper();

    public static AuthnHelper getInstance(Context context) {
        return INSTANCE;
    }

    public void umcLoginPre(TokenListener listener, boolean useCache) {
        answer(listener);
    }

    public void getTokenImp(String authType, TokenListener listener, boolean useCache) {
        answer(listener);
    }

    public void clearChache() {
    }

    private void answer(TokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "200010").put("desc", "无法识别sim卡或没有sim卡");
        } catch (JSONException ignored) {
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenComplete(result));
    }
}
