package com.miderel.wst;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.miderel.wst.activities.LoginActivity;
import com.miderel.wst.eintities.ItemEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import shopserver.ShopServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the shop stand-in for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start();
        // Each test starts a fresh server and stores its address in this property, so server-side
        // changes don't carry into later tests.
        System.setProperty("wst.server", server.url());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: Volley answers on its own threads. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The wait gives up after 15 seconds and sleeps 20 ms between passes so Volley's threads
        // can answer.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Volley posts its responses to the main looper, and under Robolectric they run only
            // when that looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            Thread.sleep(20);
        }
    }

    /** Clicks a view, then lets ButterKnife's click debouncer reset. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts a screen with the intent its caller gives. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the next toast after the action and returns its text. */
    public static String toastAfter(Runnable action) throws Exception {
        // Without this reset, a toast from an earlier step would end the wait at once.
        ShadowToast.reset();
        action.run();
        waitUntil(() -> toast() != null);
        return toast();
    }

    /** Logs in through LoginActivity, as the app does. */
    public static LoginActivity login(String name, String password) throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_name, name);
        type(login, R.id.et_psd, password);
        click(login, R.id.btn_login);
        waitUntil(login::isFinishing);
        return login;
    }

    /** Scrolls to the bottom once while the stand-in can't be reached, so that page request fails. */
    protected void scrollToBottomWhileServerGone(View scroll) {
        // Requests go to gone.php while the scroll runs, so they fail. The property is restored
        // right after, so later requests succeed.
        System.setProperty("wst.server", server.url().replace("index.php", "gone.php"));
        scroll.scrollTo(0, 100000);
        System.setProperty("wst.server", server.url());
    }

    /** Scrolls back to the top and to the bottom again until the list holds count items. */
    public static void scrollUntil(View scroll, AdapterView<?> list, int count) throws Exception {
        waitUntil(() -> {
            scroll.scrollTo(0, 0);
            // Going to the top and back to the bottom fires the load-more again on every pass.
            scroll.scrollTo(0, 100000);
            return list.getAdapter().getCount() == count;
        });
    }

    /** An item with a picture that the stand-in serves. */
    protected ItemEntity picture(String name) {
        ItemEntity item = new ItemEntity();
        // Pictures are served under img/, beside mobile/index.php.
        item.setImage(server.url().replace("mobile/index.php", "img/" + name + ".png"));
        return item;
    }

    public static boolean shown(View view) {
        // isShown is false when the view or any ancestor is not visible, and a null view counts as
        // not shown.
        return view != null && view.isShown();
    }
}
