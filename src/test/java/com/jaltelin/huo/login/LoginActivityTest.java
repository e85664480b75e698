/*
 * Robolectric tests drive the login, register, forgot-password and web screens against the shared
 * stub. Outcomes are read from toasts, started intents, stored preferences and EventBus events.
 * open() and openController() build a login screen with phone, password and the agreement box
 * preset, and click() taps and then idles the main looper. sendCode() captures standard output to
 * read the code the stub prints and waits for the sent toast, so the caller can submit that code.
 * One test swaps BaseApplication.mWxApi for a proxy that records requests. Another installs its
 * own uncaught-exception handler to collect crashes from replies that land after the screen is
 * destroyed.
 */
package com.jaltelin.huo.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jaltelin.huo.R;
import com.jaltelin.huo.TestServer;
import com.jaltelin.huo.activity.ForgetActivity;
import com.jaltelin.huo.activity.LoginActivity;
import com.jaltelin.huo.activity.RegisterActivity;
import com.jaltelin.huo.activity.WebActivity;
import com.jaltelin.huo.base.BaseApplication;
import com.jaltelin.huo.event.UserInfoEvent;
import com.jaltelin.huo.util.Constant;
import com.jaltelin.huo.util.SharedPreUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The seeded account's phone. Its password is kept at 123456 even by the reset test, because
     * other tests log in with it.
     */
    private static final String SEED = "13800138000";

    @Before
    public void setUp() {
        TestServer.start();
    }

    @Test
    public void passwordLoginStoresUserAndClosesASecondLater() {
        // Registering before the tap counts every UserInfoEvent the login posts. The catcher is
        // removed once the success toast shows.
        UserInfoCatcher catcher = new UserInfoCatcher();
        EventBus.getDefault().register(catcher);
        LoginActivity a = open(SEED, "123456", true);
        click(a, R.id.btn_user_login);
        TestServer.waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        EventBus.getDefault().unregister(catcher);
        assertFalse(SharedPreUtils.getInstance().getString(Constant.USER_ID).isEmpty());
        assertEquals(1, catcher.count);
        // The screen does not finish at once. It finishes only after the main looper is advanced
        // by one second.
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongPasswordIsToasted() {
        LoginActivity a = open(SEED, "654321", true);
        click(a, R.id.btn_user_login);
        TestServer.waitFor(() -> "登录失败 密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void badInputIsRejectedWithoutRequest() throws Exception {
        // Setting a badly formed phone already raises a format toast when the screen opens, and
        // the login tap adds a second one.
        LoginActivity a = open("12345678901", "123456", true);
        assertEquals("手机号码格式有误，请重新输入", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btn_user_login);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // With the seeded phone each of these would get an answer from the stub if it were sent.
        a = open(SEED, "12345", true);
        click(a, R.id.btn_user_login);
        assertEquals("密码长度不得小于6位数", ShadowToast.getTextOfLatestToast());
        a = open(SEED, "123456", false);
        click(a, R.id.btn_user_login);
        assertEquals("请勾选用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        // a valid number edited to a shorter one no longer counts
        a = open(SEED, "123456", true);
        ((TextView) a.findViewById(R.id.et_input_phone)).setText(SEED.substring(1));
        click(a, R.id.btn_user_login);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // The sleep and idle give any reply a chance to post its own toast. 5 is exactly the five
        // rejection toasts checked above, so no request got an answer.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, ShadowToast.shownToastCount());
        assertFalse(a.isFinishing());
    }

    @Test
    public void smsLoginCountsDownAndLogsInWithTheSentCode() throws Exception {
        LoginActivity a = open(SEED, "", true);
        assertEquals(View.INVISIBLE, a.findViewById(R.id.ll_input_code).getVisibility());
        click(a, R.id.ll_login_code);
        TextView psw = a.findViewById(R.id.tv_login_psw), tab = a.findViewById(R.id.tv_login_code);
        assertTrue(tab.isSelected());
        assertNotEquals(psw.getCurrentTextColor(), tab.getCurrentTextColor());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_input_code).getVisibility());
        // Reflection sets the private countdown start on this screen only.
        Field nums = LoginActivity.class.getDeclaredField("nums");
        nums.setAccessible(true);
        nums.setInt(a, 2); // a short countdown instead of 120 s
        TextView send = a.findViewById(R.id.tv_send_code);
        String code = sendCode(a, R.id.tv_send_code, SEED);
        // With the countdown at 2, the button shows one second left while disabled, then its label
        // goes back and it is enabled again.
        TestServer.waitFor(() -> "剩余 1 秒".contentEquals(send.getText()));
        assertFalse(send.isEnabled());
        TestServer.waitFor(() -> "获取验证码".contentEquals(send.getText()) && send.isEnabled());
        ((TextView) a.findViewById(R.id.et_input_code)).setText(code);
        click(a, R.id.btn_user_login);
        TestServer.waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void repliesAfterLeavingCrashNothing() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            // Each pass opens a fresh screen, taps one button and waits up to 1000 × 10 ms for the
            // server reply to be queued on the main looper. It then destroys the screen before
            // idling, so the reply runs against a destroyed screen.
            for (int id : new int[]{R.id.tv_send_code, R.id.btn_user_login}) {
                ActivityController<LoginActivity> c = openController(SEED, "123456", true);
                c.get().findViewById(id).performClick();
                shadowOf(Looper.getMainLooper()).runOneTask(); // ButterKnife's re-enable, queued before the request
                // the reply is queued for the main thread, and runs only after the screen is gone
                for (int i = 0; i < 1000 && shadowOf(Looper.getMainLooper()).isIdle(); i++) Thread.sleep(10);
                assertFalse(shadowOf(Looper.getMainLooper()).isIdle());
                c.pause().stop().destroy();
                shadowOf(Looper.getMainLooper()).idle();
            }
            Thread.sleep(1500); // a countdown started by the late code reply would tick by now
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(old);
        }
        // Comparing the text form, not the size, makes a failure print the exceptions that were
        // caught.
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void wechatLoginNeedsAgreementAndWechat() {
        List<BaseReq> sent = new ArrayList<>();
        // The proxy records each sendReq argument. Any method returning boolean gets true, and any
        // other method gets null.
        BaseApplication.mWxApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) sent.add((BaseReq) args[0]);
                    return method.getReturnType() == boolean.class ? true : null;
                });
        LoginActivity a = open("", "", false);
        click(a, R.id.ll_wx_login);
        assertEquals("请勾选用户协议与隐私政策", ShadowToast.getTextOfLatestToast());
        ((RadioButton) a.findViewById(R.id.rb_check)).setChecked(true);
        // Even though the proxy answers true, the screen reports WeChat as missing until its
        // package exists in the package manager. Only then is the auth request sent and the screen
        // finished.
        click(a, R.id.ll_wx_login);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(sent.isEmpty());
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = Constant.WX_PACKAGE_NAME;
        shadowOf(a.getPackageManager()).installPackage(wechat);
        click(a, R.id.ll_wx_login);
        assertEquals("snsapi_userinfo", ((SendAuth.Req) sent.get(0)).scope);
        assertTrue(a.isFinishing());
    }

    @Test
    public void linksOpenTheirScreensAndPagesShow() throws Exception {
        LoginActivity a = open("", "", false);
        click(a, R.id.tv_user_register);
        assertEquals(RegisterActivity.class.getName(), next(a).getComponent().getClassName());
        click(a, R.id.tv_user_forget);
        Intent forget = next(a);
        assertEquals(ForgetActivity.class.getName(), forget.getComponent().getClassName());
        assertEquals(1, forget.getIntExtra("flg", 0));
        // Each row holds the view id as text, the expected title, the flg extra and the asset file
        // name.
        String[][] pages = {{"" + R.id.tv_user_xieyi, "用户协议", "2", "agreement.html"}, {"" + R.id.tv_yinsi, "隐私声明", "1", "privacy.html"}};
        for (String[] p : pages) {
            click(a, Integer.parseInt(p[0]));
            Intent intent = next(a);
            assertEquals(p[1], intent.getStringExtra("title"));
            assertEquals(Integer.parseInt(p[2]), intent.getIntExtra("flg", 0));
            WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
            assertEquals(p[1], ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString());
            // The web view loads the page from the app's assets, and that page's text contains the
            // same title.
            assertEquals("file:///android_asset/web/" + p[3], shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
            assertTrue(new String(web.getAssets().open("web/" + p[3]).readAllBytes(), "UTF-8").contains(p[1]));
        }
    }

    @Test
    public void registeringCreatesUserAndClosesBothScreens() {
        String phone = "13700137000";
        LoginActivity login = open("", "", false);
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((TextView) reg.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) reg.findViewById(R.id.et_password)).setText("abcdef");
        // A wrong code, the real one with an "x" before it, is rejected and the register screen
        // stays open. The right code closes the register screen and the login screen under it.
        String code = sendCode(reg, R.id.tv_send_code, phone);
        ((TextView) reg.findViewById(R.id.et_code)).setText("x" + code);
        click(reg, R.id.btn_submit);
        TestServer.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reg.isFinishing());
        ((TextView) reg.findViewById(R.id.et_code)).setText(code);
        click(reg, R.id.btn_submit);
        TestServer.waitFor(reg::isFinishing);
        assertTrue(login.isFinishing());

        // The new account can then log in with its password.
        LoginActivity again = open(phone, "abcdef", true);
        click(again, R.id.btn_user_login);
        TestServer.waitFor(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void forgetResetsPasswordAndCloses() {
        ForgetActivity f = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        ((TextView) f.findViewById(R.id.et_phone)).setText(SEED);
        ((TextView) f.findViewById(R.id.et_password)).setText("123456"); // the seed password, other tests use it
        ((TextView) f.findViewById(R.id.et_code)).setText(sendCode(f, R.id.tv_send_code, SEED));
        click(f, R.id.btn_submit);
        TestServer.waitFor(f::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    public static class UserInfoCatcher {
        int count;

        @Subscribe
        public void on(UserInfoEvent event) {
            count++;
        }
    }

    private static LoginActivity open(String phone, String password, boolean agree) {
        return openController(phone, password, agree).get();
    }

    /**
     * Returns the controller, not just the activity, so a test can drive its lifecycle to destroy.
     */
    private static ActivityController<LoginActivity> openController(String phone, String password, boolean agree) {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        ((TextView) c.get().findViewById(R.id.et_input_phone)).setText(phone);
        ((TextView) c.get().findViewById(R.id.et_input_password)).setText(password);
        ((RadioButton) c.get().findViewById(R.id.rb_check)).setChecked(agree);
        return c;
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps the send button and reads the code from the stub's log line. */
    private static String sendCode(Activity a, int id, String phone) {
        // The stub's line arrives asynchronously, so the helper polls the captured output until it
        // matches and then restores System.out.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        Pattern line = Pattern.compile("SMS code for " + phone + ": (\\d+)");
        try {
            click(a, id);
            TestServer.waitFor(() -> line.matcher(log.toString()).find());
        } finally {
            System.setOut(out);
        }
        Matcher m = line.matcher(log.toString());
        m.find();
        // Waiting for the sent toast keeps it from being mistaken for a later toast the caller
        // checks.
        TestServer.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return m.group(1);
    }
}
