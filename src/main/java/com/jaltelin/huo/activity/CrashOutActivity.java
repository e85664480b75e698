/*
 * Runs the withdrawal screen. It loads the user's withdrawable amount and bound WeChat openid from
 * the server, shows the amount, and lets the user pick wx or zhifubao as the payout route. The
 * withdraw button then either calls wechatWithdraw or opens ZhiFuBaoActivity with the amount. The
 * activity subscribes to EventBus from initWidget until onDestroy: a CrashEvent reloads the
 * amount, and a successful WeChat withdrawal reloads it and posts a UserInfoEvent.
 */
package com.jaltelin.huo.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.huo.R;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.event.CrashEvent;
import com.jaltelin.huo.event.UserInfoEvent;
import com.jaltelin.huo.http.HttpManager;
import com.jaltelin.huo.http.entity.Amount;
import com.jaltelin.huo.http.listener.OnAmountListener;
import com.jaltelin.huo.http.listener.OnWechatCrashOutListener;
import com.jaltelin.huo.util.Constant;
import com.jaltelin.huo.util.SharedPreUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CrashOutActivity extends BaseActivity {

    @BindView(R.id.toolbar_back)
    ImageView toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar_hint)
    TextView toolbarHint;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_amount_num)
    TextView tvAmountNum;
    @BindView(R.id.toolbar_setting)
    ImageView toolbarSetting;
    @BindView(R.id.tv_pay_wx)
    TextView tvPayWx;
    @BindView(R.id.ll_pay_wx)
    LinearLayout llPayWx;
    @BindView(R.id.tv_pay_zhifubao)
    TextView tvPayZhifubao;
    @BindView(R.id.ll_pay_zhifubao)
    LinearLayout llPayZhifubao;
    @BindView(R.id.btn_crash)
    Button btnCrash;
    /**
     * 0 selects wx and 1 selects zhifubao. The default 0 matches tvPayWx being marked selected in
     * initWidget.
     */
    private int payType = 0;
    private String userId;
    /**
     * Stays 0 until the amount request succeeds, so a tap before then stops at the balance check.
     */
    private int withdraw_amount;
    /**
     * Null until loaded. An empty or null value is treated as no WeChat account bound.
     */
    private String wx_openid;

    @Override
    protected void initWidget() {
        super.initWidget();
        // Paired with the unregister in onDestroy. EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        toolBar.setBackgroundColor(getResources().getColor(R.color.base_color));
        toolbarBack.setImageResource(R.drawable.icon_on_back_white);
        toolbarTitle.setTextColor(Color.WHITE);
        toolbarTitle.setText("提现中心");
        toolbarHint.setTextColor(Color.WHITE);
        toolbarHint.setText("提现记录");

        tvPayWx.setSelected(true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The stored user id is sent with both the amount lookup and the WeChat withdrawal.
        userId = SharedPreUtils.getInstance().getString(Constant.USER_ID);
        request();

    }

    private void request() {
        // On success the amount and openid are overwritten and the label is refreshed. On failure
        // the earlier values and text remain.
        HttpManager.createInstance().findWithdrawAmount(userId, new OnAmountListener() {
            @Override
            public void onAmountSuccess(Amount.MsgBean msgBean) {
                withdraw_amount = msgBean.getWithdraw_amount();
                wx_openid = msgBean.getWx_openid();
                // Appending an empty string turns the int into text. setText with an int would
                // treat it as a string-resource id.
                tvAmountNum.setText(withdraw_amount + "");
            }

            @Override
            public void onAmountFail(String result, int errorCode) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding searches under the window's decor view, so the layout must already be set when
        // this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.toolbar_back, R.id.toolbar_hint, R.id.ll_pay_wx, R.id.ll_pay_zhifubao, R.id.btn_crash})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.toolbar_hint:
                startActivity(new Intent(this, CrashRecordActivity.class));
                break;
            case R.id.ll_pay_wx:
                // The two options are exclusive: both selected states change together with
                // payType.
                tvPayWx.setSelected(true);
                tvPayZhifubao.setSelected(false);
                payType = 0;
                break;
            case R.id.ll_pay_zhifubao:
                tvPayZhifubao.setSelected(true);
                tvPayWx.setSelected(false);
                payType = 1;
                break;
            case R.id.btn_crash:
                // The button is disabled first to block duplicate submissions. The balance check,
                // every wx outcome and the hand-off to ZhiFuBaoActivity re-enable it.
                btnCrash.setEnabled(false);
                if (withdraw_amount <= 0) {
                    Toast.makeText(this, "余额不足", Toast.LENGTH_SHORT).show();
                    btnCrash.setEnabled(true);
                    return;
                }
                // For example, with an amount of 50 and no openid, the user sees the not-bound
                // toast and the button is enabled again without any request. With an openid, the
                // button stays disabled until one of the callbacks below runs.
                if (payType == 0) {
                    if (TextUtils.isEmpty(wx_openid)) {
                        Toast.makeText(this, "检测到您尚未绑定微信，请使用其他提现方式", Toast.LENGTH_SHORT).show();
                        btnCrash.setEnabled(true);
                    } else {
                        HttpManager.createInstance().wechatWithdraw(userId, wx_openid, new OnWechatCrashOutListener() {
                            @Override
                            public void onWechatCrashOutSuccess() {
                                Toast.makeText(CrashOutActivity.this, "提现成功", Toast.LENGTH_SHORT).show();
                                // Reloads the amount after it is drawn down, and tells other
                                // subscribers to refresh user info.
                                request();
                                EventBus.getDefault().post(new UserInfoEvent(""));
                                btnCrash.setEnabled(true);
                            }

                            @Override
                            public void onWechatCrashOutFail(String result, int errorCode) {
                                Toast.makeText(CrashOutActivity.this, "提现失败", Toast.LENGTH_SHORT).show();
                                btnCrash.setEnabled(true);
                            }
                        });

                    }

                }
                // payType is only ever 0 or 1, so exactly one of the two payout branches runs.
                if (payType == 1) {
                    Intent intent = new Intent(this, ZhiFuBaoActivity.class);
                    // The amount goes to ZhiFuBaoActivity as an int extra under the key "money".
                    intent.putExtra("money", withdraw_amount);
                    startActivity(intent);
                    btnCrash.setEnabled(true);
                }
                break;
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_crash_out;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus subscription started in initWidget, so no further events reach this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiverBus(CrashEvent event) {
        request();
    }
}
