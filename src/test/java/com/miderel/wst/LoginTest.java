/*
 * Exercises the login and registration screens under Robolectric against the shop server. A
 * correct login stores a key and the user name in shared preferences and finishes with result code
 * 100. A wrong password leaves the screen open with no key. Empty or mismatched fields are refused
 * with a toast before anything is sent. A newly registered name can then log in but cannot be
 * registered a second time.
 */
package com.miderel.wst;

import com.miderel.wst.activities.LoginActivity;
import com.miderel.wst.activities.RegisterActivity;
import com.miderel.wst.utils.SharePererenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends ShopTestBase {

    @Test
    public void rightPasswordSavesTheKeyAndReturns100() throws Exception {
        LoginActivity login = login("demo", "demo123");
        // 100 is the result code a successful login hands back to whoever started the screen;
        // MineTest expects the same value after a password change.
        assertEquals(100, shadowOf(login).getResultCode());
        assertNotEquals("", SharePererenceUtils.getLoginKey(login));
        assertEquals("demo", SharePererenceUtils.getLoginUserName(login));
    }

    @Test
    public void wrongPasswordShowsTheServersError() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.et_name, "demo");
        type(login, R.id.et_psd, "wrong");
        // The error text comes from the server, so the test only asserts that it is not the
        // success message.
        String error = toastAfter(() -> click(login, R.id.btn_login));
        assertNotEquals("登录成功", error);
        assertFalse(login.isFinishing());
        // An empty key means no login was stored.
        assertEquals("", SharePererenceUtils.getLoginKey(login));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeSending() throws Exception {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // The checks run name first, then password, so each click shows only the first field still
        // missing.
        click(login, R.id.btn_login);
        assertEquals("请输入用户名称", toast());
        type(login, R.id.et_name, "demo");
        click(login, R.id.btn_login);
        assertEquals("请输入用户密码", toast());

        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        click(register, R.id.btn_register);
        assertEquals("请输入用户名称", toast());
        type(register, R.id.et_name, "newbie");
        click(register, R.id.btn_register);
        assertEquals("请输入用户密码", toast());
        type(register, R.id.et_psd, "abc123");
        // Password and confirmation differ by one character, so both presence checks pass and only
        // the mismatch check can fire.
        type(register, R.id.et_psd_again, "abc124");
        click(register, R.id.btn_register);
        assertEquals("两次输入的密码不一致", toast());
    }

    @Test
    public void registeredUserCanLogIn() throws Exception {
        RegisterActivity register = Robolectric.setupActivity(RegisterActivity.class);
        type(register, R.id.et_name, "newbie");
        type(register, R.id.et_psd, "abc123");
        type(register, R.id.et_psd_again, "abc123");
        click(register, R.id.btn_register);
        // Registration finishes its screen on success; waiting for that ensures the account exists
        // before the login below.
        waitUntil(register::isFinishing);

        LoginActivity login = login("newbie", "abc123");
        assertEquals(100, shadowOf(login).getResultCode());

        // Registering the same name again must fail and keep the screen open.
        RegisterActivity again = Robolectric.setupActivity(RegisterActivity.class);
        type(again, R.id.et_name, "newbie");
        type(again, R.id.et_psd, "abc123");
        type(again, R.id.et_psd_again, "abc123");
        String error = toastAfter(() -> click(again, R.id.btn_register));
        assertNotEquals("注册成功，请登录", error);
        assertTrue(!again.isFinishing());
    }
}
