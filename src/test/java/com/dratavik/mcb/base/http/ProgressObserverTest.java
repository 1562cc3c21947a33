/*
 * Feeds ProgressObserver responses parsed from JSON status and message envelopes. A listener
 * records what it hears in a list, and the latest toast is checked after each one. Cases: statuses
 * 200, 499 and 50 reach onSuccess; 500 and 555 reach onError with code 1000; 502 opens
 * LoginActivity without calling the listener.
 */
package com.dratavik.mcb.base.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dratavik.mcb.TestSupport;
import com.dratavik.mcb.common.login.activity.LoginActivity;
import com.google.gson.Gson;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The envelope's status decides what the screen's listener hears and what the user sees. */
public class ProgressObserverTest extends TestSupport {
    /**
     * Each listener call is recorded as "success <status>" or "error <code>", and the tests
     * compare the list's toString.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * JUnit creates a new instance for each test, so each test opens its own Activity, which
     * TestSupport closes afterwards.
     */
    private final Activity activity = open(Activity.class);

    private ProgressObserver<BaseResponse> observer() {
        return new ProgressObserver<>(activity, new ObserverResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                heard.add("success " + response.getStatus());
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                heard.add("error " + e.code);
            }
        }, false, false);
    }

    private void answer(int status, String msg) {
        // The JSON is built by concatenation with no escaping, so the messages used must not
        // contain quotes.
        observer().onNext(new Gson().fromJson("{\"status\":" + status + ",\"msg\":\"" + msg + "\"}", BaseResponse.class));
        // Settling lets the toast and any started screen appear before the asserts.
        settle();
    }

    @Test
    public void okStatusesReachTheListenerAndSomeToast() {
        answer(200, "ok");
        // Status 200 shows no toast at all, while 499 and 50 show their message as the toast.
        assertNull(lastToast());
        answer(499, "已提交");
        assertEquals("已提交", lastToast());
        answer(50, "请注意");
        assertEquals("请注意", lastToast());
        assertEquals("[success 200, success 499, success 50]", heard.toString());
    }

    @Test
    public void errorStatusesAreErrorsWithTheirToast() {
        answer(500, "库存不足");
        assertEquals("库存不足", lastToast());
        answer(555, "x");
        // An unlisted error status (555) shows the generic "服务器异常" toast instead of its own
        // message.
        assertEquals("服务器异常", lastToast());
        observer().onError(new SocketTimeoutException());
        settle();
        assertEquals("请求超时", lastToast());
        // Both server errors and the socket timeout reach the listener with the same code 1000.
        assertEquals("[error 1000, error 1000, error 1000]", heard.toString());
    }

    @Test
    public void expiredLoginOpensLoginWithoutTellingTheListener() {
        answer(502, "x");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录失效,请重新登录", lastToast());
        // Status 502 starts LoginActivity and shows the expired-login toast, and the empty list
        // proves the listener heard nothing.
        assertEquals("[]", heard.toString());
    }
}
