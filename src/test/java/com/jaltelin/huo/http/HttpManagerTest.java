/*
 * Tests call HttpManager directly against the stub server and record each asynchronous callback in
 * the result field as "ok:..." or "fail:...". The await helper polls until a callback fills that
 * field. A test sets it back to null before its next request, so the one field carries each reply
 * in turn. Verification codes come from what the stub prints to standard output, which the code
 * helper captures while the request runs. Two tests point the static Constant.BASE_URL elsewhere:
 * one at a private stub, the other at a port with no server.
 */
package com.jaltelin.huo.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.jaltelin.huo.TestServer;
import com.jaltelin.huo.http.entity.Amount;
import com.jaltelin.huo.http.entity.Login;
import com.jaltelin.huo.http.entity.Rank;
import com.jaltelin.huo.http.listener.OnAmountListener;
import com.jaltelin.huo.http.listener.OnCodeListener;
import com.jaltelin.huo.http.listener.OnLoginListener;
import com.jaltelin.huo.http.listener.OnRankListener;
import com.jaltelin.huo.http.listener.OnRegisterListener;
import com.jaltelin.huo.http.listener.OnWechatCrashOutListener;
import com.jaltelin.huo.util.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.NovelServer;

@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {

    /**
     * JUnit builds a new test object for each test, so each test gets its own client.
     */
    private final HttpManager http = HttpManager.createInstance();
    // What the last callback reported: "ok:..." or "fail:...".
    private String result;

    @Before
    public void setUp() {
        TestServer.start();
        result = null;
    }

    /**
     * Waits on TestServer.waitFor until a callback sets result.
     */
    private void await() {
        TestServer.waitFor(() -> result != null);
    }

    private OnLoginListener login() {
        return new OnLoginListener() {
            public void onLoginSuccess(String tips, Login.MsgBean source, String unionid, String openid) {
                result = "ok:" + source.getUser_id();
            }

            public void onLoginFail(String tips) {
                result = "fail:" + tips;
            }
        };
    }

    /** Sends a code and reads it from the stub's log, where it stands in for the SMS. */
    private String code(String phone) {
        // System.out is swapped so the stub's printed line can be captured. The finally block puts
        // it back even when await fails.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            http.loginCode(phone, new OnCodeListener() {
                public void onCodeSuccess(String tips) {
                    result = "ok:" + tips;
                }

                public void onCodeFail(String tips) {
                    result = "fail:" + tips;
                }
            });
            await();
        } finally {
            System.setOut(out);
        }
        // Clearing here makes the caller's next await wait for its own reply, not for the code
        // reply.
        result = null;
        // Matches "<phone>: <digits>". The phone holds only digits, so it needs no quoting. find()
        // is not checked, so when no line matched, group throws IllegalStateException.
        Matcher m = Pattern.compile(phone + ": (\\d+)").matcher(log.toString());
        m.find();
        return m.group(1);
    }

    @Test
    public void wrongPasswordRejected_rightOneLogsIn() {
        // Login type 1 uses the password. The same seeded account fails with the wrong password
        // and then succeeds as user 10001.
        http.login(1, "13800138000", "654321", login());
        await();
        assertEquals("fail:密码错误", result);
        result = null;
        http.login(1, "13800138000", "123456", login());
        await();
        assertEquals("ok:10001", result);
    }

    @Test
    public void codeLogin() {
        // Login type 2 uses a verification code. code() runs first and fetches a fresh one.
        http.login(2, "13800138000", code("13800138000"), login());
        await();
        assertEquals("ok:10001", result);
    }

    @Test
    public void registerTwiceRejected() {
        OnRegisterListener listener = new OnRegisterListener() {
            public void onRegisterSuccess(String tips) {
                result = "ok";
            }

            public void onRegisterFail(String tips) {
                result = "fail:" + tips;
            }
        };
        // The second attempt fetches its own new code, so the phone number already registered is
        // the only reason left for the rejection.
        http.register("13911112222", code("13911112222"), "abcdef", listener);
        await();
        assertEquals("ok", result);
        result = null;
        http.register("13911112222", code("13911112222"), "abcdef", listener);
        await();
        assertEquals("fail:该手机号已注册", result);
    }

    @Test
    public void withdrawalZeroesBalance() {
        // A fresh stub: the shared one's seeded balance may be spent by other tests.
        NovelServer own = NovelServer.start(0);
        Constant.BASE_URL = "http://127.0.0.1:" + own.getPort();
        OnAmountListener amount = new OnAmountListener() {
            public void onAmountSuccess(Amount.MsgBean msgBean) {
                result = "ok:" + msgBean.getWithdraw_amount();
            }

            public void onAmountFail(String tips, int errorType) {
                result = "fail:" + tips;
            }
        };
        http.wechatWithdraw("10001", "oSeedOpenid", new OnWechatCrashOutListener() {
            public void onWechatCrashOutSuccess() {
                result = "ok";
            }

            public void onWechatCrashOutFail(String tips, int errorType) {
                result = "fail:" + tips;
            }
        });
        await();
        assertEquals("ok", result);
        result = null;
        http.findWithdrawAmount("10001", amount);
        await();
        // The private stub is stopped after the reply and before the assertion, so it stops even
        // when the value differs.
        own.stop();
        assertEquals("ok:0", result);
    }

    /**
     * Collects the book ids of page 0 for one rank type, in the order the server returned them.
     */
    private List<Integer> rank(int type) {
        List<Integer> ids = new ArrayList<>();
        http.rank(0, type, new OnRankListener() {
            public void onRankSuccess(List<Rank.MsgBean> list) {
                for (Rank.MsgBean bean : list) ids.add(bean.getBook_id());
                result = "ok";
            }

            public void onRankFail(String msg, int errorType) {
                result = "fail:" + errorType;
            }
        });
        await();
        result = null;
        return ids;
    }

    @Test
    public void rankOrdersDifferByType() {
        List<Integer> byReads = rank(1);
        List<Integer> byPopularity = rank(2);
        // The two types must return the same books, but in a different order.
        assertEquals(byReads.size(), byPopularity.size());
        assertNotEquals(byReads, byPopularity);
    }

    @Test
    public void unreachableServerFails() {
        // Nothing is expected to listen on loopback port 1, so the connection fails. The callback
        // joins the message with errorType 2.
        Constant.BASE_URL = "http://127.0.0.1:1";
        http.rank(0, 1, new OnRankListener() {
            public void onRankSuccess(List<Rank.MsgBean> list) {
                result = "ok";
            }

            public void onRankFail(String msg, int errorType) {
                result = msg + errorType;
            }
        });
        await();
        assertEquals("网络连接失败2", result);
    }
}
