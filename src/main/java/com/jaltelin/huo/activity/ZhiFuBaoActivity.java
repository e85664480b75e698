/*
 * Alipay withdrawal screen: initWidget gives the toolbar a white-on-accent style and shows the
 * amount. The submit branch of onViewClicked checks both inputs, then asks HttpManager to withdraw
 * for the user id kept in shared preferences. The outcome arrives through the listener: on success
 * it shows a toast, posts CrashEvent and closes the screen; on failure it shows the returned text
 * and keeps the form.
 */
package com.jaltelin.huo.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelin.huo.R;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.event.CrashEvent;
import com.jaltelin.huo.http.HttpManager;
import com.jaltelin.huo.http.listener.OnAlipayCrashOutListener;
import com.jaltelin.huo.util.Constant;
import com.jaltelin.huo.util.SharedPreUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Alipay withdrawal. Shows the amount passed as the int extra "money" and sends it to the
 * account and real name typed here. A success posts CrashEvent so CrashOutActivity refreshes.
 */
public class ZhiFuBaoActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_name)
    EditText etName;

    @Override
    protected int getContentId() {
        return R.layout.activity_zhi_fu_bao;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        toolBar.setBackgroundColor(getResources().getColor(R.color.base_color));
        toolbarBack.setImageResource(R.drawable.icon_on_back_white);
        toolbarTitle.setTextColor(Color.WHITE);
        toolbarTitle.setText("支付宝提现");
        // Without the extra, the label shows an amount of 0.
        tvMoney.setText("提现金额：" + getIntent().getIntExtra("money", 0));
    }

    @OnClick({R.id.toolbar_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.btn_submit:
                // Trimming makes input of only spaces count as empty in the checks below.
                String account = etAccount.getText().toString().trim();
                String name = etName.getText().toString().trim();
                // Each failed check returns before any request is made; the account is checked
                // first, so with both fields empty only the account prompt shows.
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(this, "请输入支付宝账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                String userId = SharedPreUtils.getInstance().getString(Constant.USER_ID);
                HttpManager.createInstance().alipayWithdraw(userId, account, name, new OnAlipayCrashOutListener() {
                    @Override
                    public void onAlipayCrashOutSuccess() {
                        Toast.makeText(ZhiFuBaoActivity.this, "提现成功", Toast.LENGTH_SHORT).show();
                        // Posted before finish() so subscribers learn of the withdrawal while this
                        // screen closes.
                        EventBus.getDefault().post(new CrashEvent());
                        finish();
                    }

                    @Override
                    public void onAlipayCrashOutFail(String result) {
                        Toast.makeText(ZhiFuBaoActivity.this, result, Toast.LENGTH_SHORT).show();
                    }
                });
                // Ends the submit case; the listener handles the request's result later, not here.
                break;
        }
    }
}
