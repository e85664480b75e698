/*
 * A form with phone, code and password fields. The send-code link asks HttpManager.loginCode for
 * an SMS code with the phone text, and the submit button passes all three field texts to submit.
 * submit is the step that ForgetActivity replaces with its reset request, and it keeps the fields
 * and click handling defined here.
 */
package com.jaltelin.huo.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelin.huo.R;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.event.RegisterEvent;
import com.jaltelin.huo.http.HttpManager;
import com.jaltelin.huo.http.listener.OnCodeListener;
import com.jaltelin.huo.http.listener.OnRegisterListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a phone number with an SMS code and a password. On success RegisterEvent also closes
 * the login screen. ForgetActivity reuses the form with its own submit.
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Also set by ForgetActivity, which replaces the title after this class's initWidget has run.
     */
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password)
    EditText etPassword;

    @Override
    protected int getContentId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("注册");
    }

    @OnClick({R.id.toolbar_back, R.id.tv_send_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.tv_send_code:
                // Uses the phone text as typed, and both answers only show their message.
                HttpManager.createInstance().loginCode(etPhone.getText().toString(), new OnCodeListener() {
                    @Override
                    public void onCodeSuccess(String data) {
                        Toast.makeText(RegisterActivity.this, data, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCodeFail(String data) {
                        Toast.makeText(RegisterActivity.this, data, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.btn_submit:
                // Passes the field texts as typed, with no checks in this class.
                submit(etPhone.getText().toString(), etCode.getText().toString(), etPassword.getText().toString());
                break;
        }
    }

    /**
     * Override point: ForgetActivity replaces this whole request while keeping the form.
     */
    protected void submit(String phone, String code, String password) {
        HttpManager.createInstance().register(phone, code, password, new OnRegisterListener() {
            @Override
            public void onRegisterSuccess(String tips) {
                Toast.makeText(RegisterActivity.this, tips, Toast.LENGTH_SHORT).show();
                // Posted to the default bus before this screen closes, so subscribers hear of the
                // new account.
                EventBus.getDefault().post(new RegisterEvent());
                finish();
            }

            @Override
            public void onRegisterFail(String tips) {
                Toast.makeText(RegisterActivity.this, tips, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
