/*
 * Stand-in for the Alipay SDK's pay call (com.alipay.sdk.app.PayTask), which cannot be had here:
 * no payment service is reached and every order ends unpaid.
 */
package com.alipay.sdk.app;

import android.app.Activity;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The result status of a payment the user did not complete. */
    public static final String STATUS_UNPAID = "6001";

    public PayTask(Activity activity) {
    }

    /** Pays the signed order: answers resultStatus 6001 (not paid) with an empty result. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_UNPAID);
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }
}
