package com.jaltelin.huo.activity;

import android.widget.Toast;

import com.jaltelin.huo.http.HttpManager;
import com.jaltelin.huo.http.listener.OnResetListener;

/**
 * The register form, used to set a new password for a phone number after checking its SMS code;
 * closes on success. Binds through RegisterActivity_ViewBinding.
 */
public class ForgetActivity extends RegisterActivity {

    @Override
    protected void initWidget() {
        super.initWidget();
        toolbarTitle.setText("忘记密码");
    }

    @Override
    protected void submit(String phone, String code, String password) {
        HttpManager.createInstance().resetPassword(phone, code, password, new OnResetListener() {
            @Override
            public void onResetSuccess(String tips) {
                Toast.makeText(ForgetActivity.this, tips, Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onResetFail(String tips) {
                Toast.makeText(ForgetActivity.this, tips, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
