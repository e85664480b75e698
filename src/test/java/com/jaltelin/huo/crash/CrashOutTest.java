/*
 * Drives the withdrawal screens against a stub server seeded with user 10001, whose balance is 100
 * and who has WeChat bound. It covers WeChat and Alipay withdrawals, refusals for an unbound user,
 * a zero balance and an empty name, and the record list. Results are awaited with
 * TestServer.waitFor, which polls the main looper, or by idling it right after each click. Users
 * the seed lacks are inserted into the stub's users map by reflection.
 */
package com.jaltelin.huo.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jaltelin.huo.R;
import com.jaltelin.huo.TestServer;
import com.jaltelin.huo.activity.CrashOutActivity;
import com.jaltelin.huo.activity.CrashRecordActivity;
import com.jaltelin.huo.activity.ZhiFuBaoActivity;
import com.jaltelin.huo.event.UserInfoEvent;
import com.jaltelin.huo.util.Constant;
import com.jaltelin.huo.util.SharedPreUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Map;

import stub.NovelServer;

@RunWith(RobolectricTestRunner.class)
public class CrashOutTest {

    // A fresh stub per test, so the seeded user 10001 always starts with 100 and WeChat bound.
    private NovelServer server;
    /**
     * Set by onUserInfo once the UserInfoEvent is posted after a withdrawal.
     */
    private boolean userInfoPosted;

    @Before
    public void setUp() {
        // Kept for its database-singleton reset. It points the base URL at the shared stub, so the
        // next lines must redirect it to this test's server afterwards.
        TestServer.start();
        server = NovelServer.start(0);
        Constant.BASE_URL = "http://127.0.0.1:" + server.getPort();
        // The stored user id picks which stub user the activities load.
        SharedPreUtils.getInstance().putString(Constant.USER_ID, "10001");
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Unregisters so later tests' events do not reach this instance.
        EventBus.getDefault().unregister(this);
        server.stop();
    }

    @Subscribe
    public void onUserInfo(UserInfoEvent event) {
        userInfoPosted = true;
    }

    private CrashOutActivity openWithBalance(String balance) {
        CrashOutActivity activity = Robolectric.buildActivity(CrashOutActivity.class).setup().get();
        TextView amount = activity.findViewById(R.id.tv_amount_num);
        // A matching balance text means the server's answer has reached the screen.
        TestServer.waitFor(() -> amount.getText().toString().equals(balance));
        return activity;
    }

    private static void click(View view) {
        view.performClick();
        // Runs whatever the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void wechatWithdrawalZeroesBalance() {
        CrashOutActivity activity = openWithBalance("100");
        click(activity.findViewById(R.id.btn_crash));
        TextView amount = activity.findViewById(R.id.tv_amount_num);
        TestServer.waitFor(() -> amount.getText().toString().equals("0"));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        assertTrue(userInfoPosted);
    }

    @Test
    public void noBoundWechatSendsNothing() throws Exception {
        // This user has an empty openid, so WeChat counts as unbound.
        SharedPreUtils.getInstance().putString(Constant.USER_ID, addUser("20001", 50));
        CrashOutActivity activity = openWithBalance("50");
        click(activity.findViewById(R.id.btn_crash));
        // A request sent anyway would answer with a failure toast after this one.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("检测到您尚未绑定微信，请使用其他提现方式", ShadowToast.getTextOfLatestToast());
        // A single toast shows the refusal was decided without a server reply.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void zeroBalanceToasted() throws Exception {
        SharedPreUtils.getInstance().putString(Constant.USER_ID, addUser("20002", 0));
        CrashOutActivity activity = openWithBalance("0");
        click(activity.findViewById(R.id.btn_crash));
        // Asserted right after the click with no waiting, so no server answer is involved.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void alipayWithdrawalRefreshesBalance() {
        CrashOutActivity activity = openWithBalance("100");
        // Switches the payment choice to Alipay before withdrawing.
        click(activity.findViewById(R.id.ll_pay_zhifubao));
        click(activity.findViewById(R.id.btn_crash));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhiFuBaoActivity.class.getName(), intent.getComponent().getClassName());
        // The current balance is handed over as the money extra.
        assertEquals(100, intent.getIntExtra("money", 0));
        assertTrue(activity.findViewById(R.id.btn_crash).isEnabled());

        ZhiFuBaoActivity zhiFuBao = Robolectric.buildActivity(ZhiFuBaoActivity.class, intent).setup().get();
        assertEquals("提现金额：100", ((TextView) zhiFuBao.findViewById(R.id.tv_money)).getText().toString());
        ((TextView) zhiFuBao.findViewById(R.id.et_account)).setText("alipay@example.com");
        ((TextView) zhiFuBao.findViewById(R.id.et_name)).setText("张三");
        click(zhiFuBao.findViewById(R.id.btn_submit));
        // Submitting with both fields filled ends the Alipay screen once the server answers; the
        // first screen's balance then drops to 0.
        TestServer.waitFor(zhiFuBao::isFinishing);
        TextView amount = activity.findViewById(R.id.tv_amount_num);
        TestServer.waitFor(() -> amount.getText().toString().equals("0"));
    }

    @Test
    public void emptyAlipayFieldToasted() {
        // Built directly with a money extra, without going through CrashOutActivity.
        Intent intent = new Intent().putExtra("money", 100);
        ZhiFuBaoActivity zhiFuBao = Robolectric.buildActivity(ZhiFuBaoActivity.class, intent).setup().get();
        ((TextView) zhiFuBao.findViewById(R.id.et_account)).setText("alipay@example.com");
        click(zhiFuBao.findViewById(R.id.btn_submit));
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(zhiFuBao.isFinishing());
    }

    @Test
    public void recordListShowsWithdrawal() {
        CrashOutActivity activity = openWithBalance("100");
        click(activity.findViewById(R.id.btn_crash));
        TextView amount = activity.findViewById(R.id.tv_amount_num);
        TestServer.waitFor(() -> amount.getText().toString().equals("0"));
        click(activity.findViewById(R.id.toolbar_hint));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CrashRecordActivity.class.getName(), intent.getComponent().getClassName());

        CrashRecordActivity records = Robolectric.buildActivity(CrashRecordActivity.class, intent).setup().get();
        RecyclerView recycler = records.findViewById(R.id.recycler);
        // One withdrawal was made, so exactly one row is expected.
        TestServer.waitFor(() -> recycler.getChildCount() == 1);
        View row = recycler.getChildAt(0);
        assertEquals("微信提现", ((TextView) row.findViewById(R.id.tv_record_way)).getText().toString());
        assertEquals("100", ((TextView) row.findViewById(R.id.tv_record_amount)).getText().toString());
    }

    /** Puts a user without bound WeChat into the stub; the stub has no call that gives one a balance. */
    @SuppressWarnings("unchecked")
    private String addUser(String id, int balance) throws Exception {
        // Creates a stub user through its private no-argument constructor and sets the fields by
        // name. phone repeats the id, and password and openid are empty.
        Class<?> type = Class.forName("stub.NovelServer$User");
        Constructor<?> make = type.getDeclaredConstructor();
        make.setAccessible(true);
        Object user = make.newInstance();
        for (String[] value : new String[][]{{"id", id}, {"phone", id}, {"password", ""}, {"openid", ""}}) {
            Field field = type.getDeclaredField(value[0]);
            field.setAccessible(true);
            field.set(user, value[1]);
        }
        Field field = type.getDeclaredField("balance");
        field.setAccessible(true);
        field.setInt(user, balance);
        Field users = NovelServer.class.getDeclaredField("users");
        users.setAccessible(true);
        ((Map<String, Object>) users.get(server)).put(id, user);
        return id;
    }
}
