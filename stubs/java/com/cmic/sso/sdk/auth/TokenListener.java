// Stands in for China Mobile's one-click login SDK TokenListener (not served).
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
