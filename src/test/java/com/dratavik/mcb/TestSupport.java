package com.dratavik.mcb;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.dratavik.base.utils.AntiShake;
import com.dratavik.mcb.common.login.activity.LoginActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Base of the app's tests: the backend stand-in on a free port of 127.0.0.1 (handed to the app as
 * mcb.base_url) with fresh tables for every test, and helpers to act as a user.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /** Starts a screen as Android would; it is closed after the test (its listeners go with it). */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, null);
    }

    @After
    public void closeScreens() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // a screen that finished itself is already past these steps
            }
        }
        OPENED.clear();
    }

    @Before
    public void freshBackend() {
        System.setProperty("mcb.base_url", BackendServer.start(0).baseUrl());
        BackendServer.reset();
        EventBus.getDefault().removeAllStickyEvents();
        ReflectionHelpers.setStaticField(AntiShake.class, "lastId", 0); // a tap of the last test is no repeat
    }

    /** Lets the main looper run until the condition holds (requests answer on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs steps while the backend answers path with a server error, then puts the endpoint back. */
    public static void failing(String path, Runnable steps) {
        Map<String, BackendServer.Handler> routes = ReflectionHelpers.getStaticField(BackendServer.class, "ROUTES");
        BackendServer.Handler real = routes.get(path);
        BackendServer.route(path, params -> BackendServer.error("服务繁忙"));
        try {
            steps.run();
        } finally {
            BackendServer.route(path, real);
        }
    }

    /** Runs the looper for a while, for requests whose answer changes nothing visible. */
    public static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Logs in on the login screen with account and password (password "123456" for the seed users). */
    public static LoginActivity login(String account, String password, boolean seller) {
        LoginActivity login = open(LoginActivity.class);
        if (seller) {
            click(login, R.id.ll_login_type);
        }
        click(login, R.id.tv_change_login_method);
        type(login, R.id.et_account, account);
        type(login, R.id.et_password, password);
        ((CheckBox) login.findViewById(R.id.cb_check_read)).setChecked(true);
        click(login, R.id.btn_login);
        return login;
    }

    /** Waits for the screen the activity opens next and starts it as Android would. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        waitFor(type.getSimpleName(), () -> {
            Intent intent = shadowOf(from).peekNextStartedActivity();
            while (intent != null && (intent.getComponent() == null
                    || !type.getName().equals(intent.getComponent().getClassName()))) {
                shadowOf(from).getNextStartedActivity();
                intent = shadowOf(from).peekNextStartedActivity();
            }
            return intent != null;
        });
        return open(type, shadowOf(from).getNextStartedActivity());
    }

    /** Taps the row at position of the list (as the user taps a grid icon or a list row). */
    public static void tapItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        waitFor("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the child view (a button of the first row) of the list. */
    public static void tapChild(Activity activity, int listId, int childId) {
        RecyclerView list = activity.findViewById(listId);
        waitFor("a row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(childId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The first view under root (depth first) that matches. */
    public static View find(View root, java.util.function.Predicate<View> match) {
        if (match.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View withText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a photo from the gallery for the slot the user taps: menu "相册", then the system picker's answer. */
    public static void pickImage(Activity activity, int slotId) {
        click(activity, slotId);
        answerGallery(activity);
    }

    /** After a tap on a photo slot: menu "相册", then the system picker's answer. */
    public static void answerGallery(Activity activity) {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_text1).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        try {
            File photo = File.createTempFile("photo", ".jpg");
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text of the latest toast (the app's ToastUtils shows it in a view of its own). */
    public static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        return toast.getView() != null ? String.join("", visibleTexts(toast.getView())) : ShadowToast.getTextOfLatestToast();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (!view.performClick() && !(view instanceof CompoundButton)) {
            fail("nothing handled the click on " + activity.getResources().getResourceEntryName(id));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the shown text views, in screen order: what the user reads. */
    public static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
