/*
 * Checks that MyBaseApplication.onCreate loads the user stored under "USERBEAN" in shared
 * preferences. Once that entry is removed, a second onCreate leaves getUserBean null, the guest
 * state.
 */
package com.dratavik.mcb.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dratavik.base.utils.SharedPreferencesUtil;
import com.dratavik.mcb.TestSupport;
import com.dratavik.mcb.common.login.bean.UserBean;

import org.junit.Test;

/** A restarted app keeps the stored session ("USERBEAN"); without one it starts as a guest. */
public class MyBaseApplicationTest extends TestSupport {

    @Test
    public void restartRestoresTheStoredUser() {
        MyBaseApplication app = MyBaseApplication.getInstance();
        UserBean user = new UserBean();
        user.setToken("t1");
        user.setUserType(1);
        SharedPreferencesUtil.putBean(app, "USERBEAN", user);

        // onCreate is called again on the same running instance to make it re-read the stored
        // preferences.
        app.onCreate();
        assertEquals("t1", app.getUserBean().getToken());
        assertEquals(1, app.getUserBean().getUserType());

        SharedPreferencesUtil.remove(app, "USERBEAN");
        // After the entry is removed, onCreate must clear the earlier user rather than keep the
        // one from the previous call.
        app.onCreate();
        assertNull(app.getUserBean());
    }
}
