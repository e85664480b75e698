/*
 * Runs the login screen, offering password login, SMS-code login and WeChat authorization. The
 * phone watcher keeps mPhoneNumber set only for a valid number, and both login() and the send-code
 * branch check it. The selected state of mLoginPsw or mLoginCode, flipped by the two tab clicks,
 * decides which login type is sent. A code request starts a Timer whose ticks are posted to
 * mHandler, which updates the countdown label on the main thread; mHandler also closes the screen
 * after a successful login. EventBus registration in initWidget pairs with unregistration in
 * onDestroy, where the timer and pending messages are also dropped.
 */
package com.jaltelin.huo.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.huo.R;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.base.BaseApplication;
import com.jaltelin.huo.event.RegisterEvent;
import com.jaltelin.huo.event.UserInfoEvent;
import com.jaltelin.huo.http.HttpManager;
import com.jaltelin.huo.http.entity.Login;
import com.jaltelin.huo.http.listener.OnCodeListener;
import com.jaltelin.huo.http.listener.OnLoginListener;
import com.jaltelin.huo.util.Constant;
import com.jaltelin.huo.util.SharedPreUtils;
import com.jaltelin.huo.util.Tool;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.tv_login_psw)
    TextView mLoginPsw;
    @BindView(R.id.ll_login_psw)
    LinearLayout llLoginPsw;
    @BindView(R.id.tv_login_code)
    TextView mLoginCode;
    @BindView(R.id.ll_input_password)
    LinearLayout llInputPassword;
    @BindView(R.id.ll_login_code)
    LinearLayout llLoginCode;
    @BindView(R.id.et_input_phone)
    EditText mInputPhone;
    @BindView(R.id.et_input_password)
    EditText mInputPassword;
    @BindView(R.id.et_input_code)
    EditText mInputCode;
    @BindView(R.id.tv_send_code)
    TextView mSendCode;
    @BindView(R.id.ll_input_code)
    LinearLayout llInputCode;
    @BindView(R.id.btn_user_login)
    Button btnUserLogin;
    @BindView(R.id.rb_check)
    RadioButton mRbCheck;
    @BindView(R.id.tv_user_register)
    TextView tvUserRegister;
    @BindView(R.id.tv_user_forget)
    TextView tvUserForget;
    @BindView(R.id.ll_wx_login)
    LinearLayout llWxLogin;
    @BindView(R.id.tv_user_xieyi)
    TextView tvUserXieyi;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;

    /**
     * Holds the phone field only while it is exactly 11 characters that pass Tool.isPhoneNumber,
     * else null; login() checks it again before any request.
     */
    private String mPhoneNumber;
    /**
     * Countdown timer; it is non-null only while a countdown runs, which lets startTimerTask
     * refuse to start a second one.
     */
    private Timer mTimer;
    /**
     * Seconds left in the countdown. The timer thread decrements it once per tick, and the handler
     * resets it to 120 when it reaches 0.
     */
    int nums = 120;

    /**
     * Created on the main thread along with the activity, so handleMessage runs there. Message 0
     * carries a countdown value from the timer thread, and message 1 closes the screen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // msg.obj is the autoboxed nums value from the tick. For example, the first
                    // tick, one second after scheduling, carries 119, and the 120th carries 0.
                    int count = (int) msg.obj;
                    if (mSendCode != null) mSendCode.setText("剩余 " + count + " 秒");
                    // At zero the timer is stopped and the button restored. nums goes back to 120,
                    // so the next code request counts down the full span again.
                    if (count <= 0) {
                        if (mTimer != null) {
                            mTimer.cancel();
                            mTimer = null;
                        }
                        if (mSendCode != null) {
                            mSendCode.setText("获取验证码");
                            mSendCode.setEnabled(true);
                        }
                        nums = 120;
                    }
                    break;
                case 1:
                    finish();
                    break;
            }
        }
    };

    @Override
    protected void initWidget() {
        super.initWidget();
        // Password mode is the default: login() reads this selected state to choose the password
        // branch until the code tab is clicked.
        mLoginPsw.setSelected(true);

        tvUserXieyi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvUserXieyi.getPaint().setAntiAlias(true);

        tvYinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvYinsi.getPaint().setAntiAlias(true);

        // Registering here lets receiverBus close the screen on a RegisterEvent; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void initClick() {
        super.initClick();

        mInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNumber = s.toString();
                // Only a complete 11-character entry is checked. Any other input clears
                // mPhoneNumber, and shorter input shows no toast.
                mPhoneNumber = null;
                if (phoneNumber.length() == 11) {
                    if (Tool.isPhoneNumber(phoneNumber)) {
                        mPhoneNumber = phoneNumber;
                    } else {
                        Toast.makeText(LoginActivity.this, "手机号码格式有误，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_login;
    }

    /**
     * Every bound clickable view lands here and is told apart by its id.
     */
    @OnClick({R.id.ll_wx_login, R.id.ll_login_psw, R.id.ll_login_code, R.id.btn_user_login, R.id.tv_user_register, R.id.tv_user_forget, R.id.tv_send_code, R.id.tv_user_xieyi, R.id.tv_yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wx_login:
                wx();
                break;
            // The two tabs flip both selected flags together, so only one login mode is selected
            // at a time. INVISIBLE keeps the hidden row's space in the layout.
            case R.id.ll_login_psw:
                mLoginPsw.setSelected(true);
                mLoginCode.setSelected(false);
                llInputPassword.setVisibility(View.VISIBLE);
                llInputCode.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_login_code:
                mLoginPsw.setSelected(false);
                mLoginCode.setSelected(true);
                llInputPassword.setVisibility(View.INVISIBLE);
                llInputCode.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_send_code:
                // A code needs a valid phone number, as login() does.
                if (mPhoneNumber == null) {
                    Toast.makeText(LoginActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Disabled until the request answers. A failure re-enables it, while success
                // leaves it off until the countdown reaches zero.
                mSendCode.setEnabled(false);
                HttpManager.createInstance().loginCode(mPhoneNumber, new OnCodeListener() {
                    @Override
                    public void onCodeSuccess(String data) {
                        Toast.makeText(LoginActivity.this, data, Toast.LENGTH_SHORT).show();
                        startTimerTask();
                    }

                    @Override
                    public void onCodeFail(String data) {
                        Toast.makeText(LoginActivity.this, data, Toast.LENGTH_SHORT).show();
                        mSendCode.setEnabled(true);
                    }
                });
                break;
            case R.id.tv_user_register:
                Intent registerIntent = new Intent(this, RegisterActivity.class);
                startActivity(registerIntent);
                break;
            case R.id.tv_user_forget:
                Intent forgetIntent = new Intent(this, ForgetActivity.class);
                forgetIntent.putExtra("flg", 1);
                startActivity(forgetIntent);
                break;
            case R.id.btn_user_login:
                login();
                break;
            case R.id.tv_user_xieyi://用户协议
                // Both web entries open WebActivity and differ only in the title and flg extras: 2
                // here and 1 for the privacy page.
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("flg", 2);
                startActivity(intent);
                break;
            case R.id.tv_yinsi://隐私声明
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("title", "隐私声明");
                intent1.putExtra("flg", 1);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Requires the agreement checkbox and an installed WeChat package. When both hold, it sends an
     * auth request with the snsapi_userinfo scope through BaseApplication.mWxApi and closes this
     * screen at once, so no login result is handled in this class.
     */
    private void wx() {
        if (mRbCheck.isChecked()) {
            boolean isInstalled = Tool.isInstall(this, Constant.WX_PACKAGE_NAME);
            if (isInstalled) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                BaseApplication.mWxApi.sendReq(req);
                finish();
            } else {
                Toast.makeText(LoginActivity.this, "未安装微信", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(LoginActivity.this, "请勾选用户协议与隐私政策", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs the branch for whichever tab is selected. Each branch re-validates the phone, checks
     * its own input, then requires the agreement checkbox before calling HttpManager.login with
     * type 1 for a password or 2 for a code.
     */
    private void login() {
        if (mLoginPsw.isSelected()) {
            if (mPhoneNumber == null || mPhoneNumber.length() != 11 || !Tool.isPhoneNumber(mPhoneNumber)) {
                Toast.makeText(LoginActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            String password = mInputPassword.getText().toString();
            // Only length is checked: a 5-character password is rejected, while a 6-character one
            // goes on to the checkbox check.
            if (password == null || password.length() < 6) {
                Toast.makeText(LoginActivity.this, "密码长度不得小于6位数", Toast.LENGTH_SHORT).show();
            } else if (mRbCheck.isChecked()) {
                HttpManager.createInstance().login(1, mPhoneNumber, password, new OnLoginListener() {
                    @Override
                    public void onLoginSuccess(String tips, Login.MsgBean source, String unionid, String openid) {
                        // On success the user id is saved under Constant.USER_ID, and a
                        // UserInfoEvent with empty text is posted on EventBus before the delayed
                        // close.
                        String userId = source.getUser_id();
                        SharedPreUtils.getInstance().putString(Constant.USER_ID, userId);
                        EventBus.getDefault().post(new UserInfoEvent(""));
                        // The screen closes one second later via message 1. onDestroy drops this
                        // message if the activity goes away first, and a reply after it sends none.
                        if (mHandler != null) mHandler.sendEmptyMessageDelayed(1, 1000);
                        Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onLoginFail(String tips) {
                        // The application context stays valid if the reply arrives after this
                        // activity has finished.
                        Toast.makeText(getApplicationContext(), "登录失败 " + tips, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                Toast.makeText(LoginActivity.this, "请勾选用户协议与隐私政策", Toast.LENGTH_SHORT).show();
            }
        }
        if (mLoginCode.isSelected()) {
            if (mPhoneNumber == null || mPhoneNumber.length() != 11 || !Tool.isPhoneNumber(mPhoneNumber)) {
                Toast.makeText(LoginActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                return;
            }
            String code = mInputCode.getText().toString();
            // An empty code stops here with a prompt; apart from that, the code's content is left
            // for the server to judge.
            if (!TextUtils.isEmpty(code)) {
                if (mRbCheck.isChecked()) {
                    HttpManager.createInstance().login(2, mPhoneNumber, code, new OnLoginListener() {
                        @Override
                        public void onLoginSuccess(String tips, Login.MsgBean source, String unionid, String openid) {
                            String userId = source.getUser_id();
                            SharedPreUtils.getInstance().putString(Constant.USER_ID, userId);
                            EventBus.getDefault().post(new UserInfoEvent(""));
                            if (mHandler != null) mHandler.sendEmptyMessageDelayed(1, 1000);
                            Toast.makeText(LoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onLoginFail(String tips) {
                            Toast.makeText(getApplicationContext(), "登录失败 " + tips, Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Toast.makeText(LoginActivity.this, "请勾选用户协议与隐私政策", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(LoginActivity.this, "请输入验证码", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 倒计时定时器
     * None starts once onDestroy has cleared the handler, so a late code reply starts no ticks.
     */
    private void startTimerTask() {
        // The mTimer check keeps a repeated success from starting a second timer, which would
        // decrement nums twice per second.
        if (mTimer == null && mHandler != null) {
            mTimer = new Timer();
            // The task runs on the Timer's own thread and reaches views only through the handler.
            // The first tick fires after one second, then one follows every second.
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    nums--;
                    mHandler.obtainMessage(0, nums).sendToTarget();
                }
            }, 1000, 1000);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is cancelled first so no further ticks are scheduled. Then the pending
        // countdown and close messages are removed before the handler is dropped.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(final RegisterEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the click handler through LoginActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
