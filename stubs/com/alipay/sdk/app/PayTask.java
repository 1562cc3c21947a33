// Stand-in for the Alipay SDK PayTask (com.alipay.sdk.app), not served by any registry here: only the members this app calls.
// Plain stand-in: billing can't be had here, so every payment answers unpaid (6001, cancelled by the
// user) unless a test has asked for another answer through answerNextPayForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * For tests only: the next payV2 call (one call) answers with this resultStatus, e.g. "9000"
     * for paid. Later calls answer unpaid again.
     */
    public static synchronized void answerNextPayForTest(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus;
        nextResultStatus = null;
        return status;
    }

    /** Blocking, like the real call; the app runs it on a worker thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = takeResultStatus();
        Map<String, String> result = new HashMap<String, String>();
        if (status == null) {
            result.put("resultStatus", "6001");
            result.put("memo", "Alipay is not available here: payment not made");
            result.put("result", "");
        } else {
            result.put("resultStatus", status);
            result.put("memo", "9000".equals(status) ? "" : "answer set by a test");
            result.put("result", "");
        }
        return result;
    }
}
