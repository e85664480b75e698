/*
 * Wraps each server endpoint in one method that turns its arguments into form fields and hands a
 * typed result to a listener. Every method goes through post, which enqueues an OkHttp call,
 * parses the whole body with Gson into the given BaseBean type on the OkHttp thread, and then
 * posts the outcome to the main-thread Handler. Code 200 goes to the success callback; any other
 * code, an unreadable body or a transport failure goes to the fail callback with an errorType.
 * Callers get the single instance from createInstance, so every request shares the client, the
 * Gson instance and the Handler.
 */
package com.jaltelin.huo.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaltelin.huo.http.entity.Amount;
import com.jaltelin.huo.http.entity.BaseBean;
import com.jaltelin.huo.http.entity.Chapter;
import com.jaltelin.huo.http.entity.CrashRecord;
import com.jaltelin.huo.http.entity.Login;
import com.jaltelin.huo.http.entity.LookMore;
import com.jaltelin.huo.http.entity.Novel;
import com.jaltelin.huo.http.entity.Rank;
import com.jaltelin.huo.http.listener.OnAlipayCrashOutListener;
import com.jaltelin.huo.http.listener.OnAmountListener;
import com.jaltelin.huo.http.listener.OnCategoryListener;
import com.jaltelin.huo.http.listener.OnChapterContentListener;
import com.jaltelin.huo.http.listener.OnChapterListListener;
import com.jaltelin.huo.http.listener.OnCodeListener;
import com.jaltelin.huo.http.listener.OnCrashRecordListener;
import com.jaltelin.huo.http.listener.OnLikeListener;
import com.jaltelin.huo.http.listener.OnLoginListener;
import com.jaltelin.huo.http.listener.OnLookMoreListener;
import com.jaltelin.huo.http.listener.OnNovelDetailListener;
import com.jaltelin.huo.http.listener.OnRankListener;
import com.jaltelin.huo.http.listener.OnRegisterListener;
import com.jaltelin.huo.http.listener.OnResetListener;
import com.jaltelin.huo.http.listener.OnWechatCrashOutListener;
import com.jaltelin.huo.util.Constant;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form-encoded POSTs to Constant.BASE_URL, answered {"code":200,"tips":"...","msg":...}; listeners run on the main thread.
 */
public class HttpManager {

    // The server's code for an empty result: errorType 1.
    private static final int CODE_NO_DATA = 404;
    /**
     * Tips text for errorType 2; it is used both for transport failures and for bodies Gson could
     * not parse.
     */
    private static final String NETWORK_FAIL = "网络连接失败";
    /**
     * Built once, for answers whose msg is ignored; the anonymous subclass keeps the generic type
     * that Gson needs at run time.
     */
    private static final TypeToken<BaseBean<Object>> PLAIN = new TypeToken<BaseBean<Object>>() {
    };
    /**
     * Shared by category and likeList, both of which answer with a plain list of books.
     */
    private static final TypeToken<BaseBean<List<Novel.MsgBean>>> NOVELS = new TypeToken<BaseBean<List<Novel.MsgBean>>>() {
    };

    /**
     * Created lazily, under the class lock, in createInstance.
     */
    private static HttpManager sInstance;
    private final OkHttpClient mClient = new OkHttpClient();
    private final Gson mGson = new Gson();
    /**
     * Bound to the main looper, so every listener callback runs on the UI thread whichever thread
     * OkHttp answers on.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static synchronized HttpManager createInstance() {
        if (sInstance == null) {
            sInstance = new HttpManager();
        }
        return sInstance;
    }

    /**
     * Called with the parsed bean only when its code is 200.
     */
    private interface Success<B> {
        void onSuccess(B bean);
    }

    // errorType 1 no data, 2 no network or unreadable answer, 0 other server error
    private interface Fail {
        void onFail(String tips, int errorType);
    }

    // params are name/value pairs; null is sent as ""
    private <B extends BaseBean<?>> void post(String path, TypeToken<B> type, Success<B> success, Fail fail, Object... params) {
        FormBody.Builder body = new FormBody.Builder();
        // Reads params two at a time, name then value, so the count must be even and every name
        // must be a String. Example: ("book_id", 7, "page", 2) gives the fields book_id=7 and
        // page=2.
        for (int i = 0; i < params.length; i += 2) {
            // String.valueOf turns ints such as 2 into "2".
            body.add((String) params[i], params[i + 1] == null ? "" : String.valueOf(params[i + 1]));
        }
        // path must start with a slash, because BASE_URL has no trailing one.
        Request request = new Request.Builder().url(Constant.BASE_URL + path).post(body.build()).build();
        // enqueue returns at once; both callbacks run on an OkHttp worker thread.
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mHandler.post(() -> fail.onFail(NETWORK_FAIL, 2));
            }

            @Override
            public void onResponse(Call call, Response response) {
                B parsed = null;
                try {
                    // If reading or parsing throws, parsed stays null; Gson also returns null for
                    // an empty body, and both cases are reported like a network failure.
                    parsed = mGson.fromJson(response.body().string(), type.getType());
                } catch (Exception ignored) {
                }
                // Copied into an effectively final local so that the lambda below can capture it.
                B result = parsed;
                mHandler.post(() -> {
                    if (result == null) {
                        fail.onFail(NETWORK_FAIL, 2);
                    } else if (result.getCode() == 200) {
                        success.onSuccess(result);
                    } else {
                        // Example: {"code":404,"tips":"…"} reaches fail with errorType 1, and code
                        // 500 reaches it with errorType 0.
                        fail.onFail(result.getTips(), result.getCode() == CODE_NO_DATA ? 1 : 0);
                    }
                });
            }
        });
    }

    public void loginCode(String phone, OnCodeListener listener) {
        post("/user/code", PLAIN, bean -> listener.onCodeSuccess(bean.getTips()),
                (tips, type) -> listener.onCodeFail(tips), "phone", phone);
    }

    // type 1 password, 2 SMS code
    public void login(int type, String phone, String pwdOrCode, OnLoginListener listener) {
        // On success the listener gets the whole msg plus its unionid and openid as separate
        // arguments; pwdOrCode is sent under the password field whichever type is chosen.
        post("/user/login", TypeToken.get(Login.class),
                bean -> listener.onLoginSuccess(bean.getTips(), bean.getMsg(), bean.getMsg().getWx_unionid(), bean.getMsg().getWx_openid()),
                (tips, t) -> listener.onLoginFail(tips), "type", type, "phone", phone, "password", pwdOrCode);
    }

    public void register(String phone, String code, String password, OnRegisterListener listener) {
        // register and resetPassword send the same three fields to different paths, and their
        // listeners get only tips.
        post("/user/register", PLAIN, bean -> listener.onRegisterSuccess(bean.getTips()),
                (tips, type) -> listener.onRegisterFail(tips), "phone", phone, "code", code, "password", password);
    }

    public void resetPassword(String phone, String code, String password, OnResetListener listener) {
        post("/user/reset", PLAIN, bean -> listener.onResetSuccess(bean.getTips()),
                (tips, type) -> listener.onResetFail(tips), "phone", phone, "code", code, "password", password);
    }

    public void findWithdrawAmount(String userId, OnAmountListener listener) {
        // Passes the listener's two-argument fail method directly, so the listener also receives
        // errorType.
        post("/user/amount", TypeToken.get(Amount.class), bean -> listener.onAmountSuccess(bean.getMsg()),
                listener::onAmountFail, "user_id", userId);
    }

    public void wechatWithdraw(String userId, String openid, OnWechatCrashOutListener listener) {
        // Only the code matters here; the PLAIN token parses msg as an untyped Object that nobody
        // reads.
        post("/withdraw/wechat", PLAIN, bean -> listener.onWechatCrashOutSuccess(),
                listener::onWechatCrashOutFail, "user_id", userId, "openid", openid);
    }

    public void alipayWithdraw(String userId, String account, String name, OnAlipayCrashOutListener listener) {
        // Drops errorType and passes only tips.
        post("/withdraw/alipay", PLAIN, bean -> listener.onAlipayCrashOutSuccess(),
                (tips, type) -> listener.onAlipayCrashOutFail(tips), "user_id", userId, "account", account, "name", name);
    }

    public void withdrawRecord(String userId, OnCrashRecordListener listener) {
        post("/withdraw/record", TypeToken.get(CrashRecord.class), bean -> listener.onCrashRecordSuccess(bean.getMsg()),
                (tips, type) -> listener.onCrashRecordFail(tips), "user_id", userId);
    }

    public void hotLookMore(String appid, String imei, int sex_category, OnLookMoreListener listener) {
        // hotLookMore and serializeLookMore differ only in path; both parse into LookMore, whose
        // items extend Novel.MsgBean.
        lookMore("/novel/hot", appid, imei, sex_category, listener);
    }

    public void serializeLookMore(String appid, String imei, int sex_category, OnLookMoreListener listener) {
        lookMore("/novel/serialize", appid, imei, sex_category, listener);
    }

    private void lookMore(String path, String appid, String imei, int sex_category, OnLookMoreListener listener) {
        post(path, TypeToken.get(LookMore.class), bean -> listener.onLookMoreSuccess(bean.getMsg()),
                (tips, type) -> listener.onLookMoreFail(tips), "appid", appid, "imei", imei, "sex_category", sex_category);
    }

    // type 1 by reads, 2 by popularity; sex 0 all, 1 boy, 2 girl
    public void rank(int sex, int type, OnRankListener listener) {
        // The fail callback keeps errorType, so an empty ranking (404 → 1) can be told apart from
        // a network error (2).
        post("/novel/rank", TypeToken.get(Rank.class), bean -> listener.onRankSuccess(bean.getMsg()),
                listener::onRankFail, "sex", sex, "type", type);
    }

    // status 0 all, 1 finished, 2 serializing; categoryId 0 all; page from 1, 10 a page
    public void category(int sex, int status, int categoryId, int page, OnCategoryListener listener) {
        // Example: sex 1, status 2, categoryId 0 and page 3 ask for items 21 to 30 of all
        // serializing books for boys.
        post("/novel/category", NOVELS, bean -> listener.onCategorySuccess(bean.getMsg()),
                listener::onCategoryFail, "sex", sex, "status", status, "category_id", categoryId, "page", page);
    }

    public void novelDetail(int bookId, OnNovelDetailListener listener) {
        post("/novel/detail", TypeToken.get(Novel.class), bean -> listener.onNovelDetailSuccess(bean.getMsg()),
                (tips, type) -> listener.onNovelDetailFail(tips), "book_id", bookId);
    }

    // other books, 3 a page; pages past the last wrap around
    public void likeList(int bookId, int page, OnLikeListener listener) {
        post("/novel/like", NOVELS, bean -> listener.onLikeSuccess(bean.getMsg()),
                (tips, type) -> listener.onLikeFail(tips), "book_id", bookId, "page", page);
    }

    public void chapterList(int bookId, OnChapterListListener listener) {
        // A fresh anonymous TypeToken on each call carries List<Chapter> to Gson.
        post("/novel/chapters", new TypeToken<BaseBean<List<Chapter>>>() {
        }, bean -> listener.onChapterListSuccess(bean.getMsg()), (tips, type) -> listener.onChapterListFail(tips), "book_id", bookId);
    }

    public void chapterContent(int bookId, int chapterId, OnChapterContentListener listener) {
        // The answer is a single Chapter, the only case in which its content field is filled.
        post("/novel/content", new TypeToken<BaseBean<Chapter>>() {
        }, bean -> listener.onChapterContentSuccess(bean.getMsg()), (tips, type) -> listener.onChapterContentFail(tips),
                "book_id", bookId, "chapter_id", chapterId);
    }
}
