/*
 * Membership screen: it sets the toolbar title and closes on the back icon, and does nothing more.
 */
package com.jaltelin.huo.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelin.huo.R;
import com.jaltelin.huo.base.BaseActivity;

/**
 * Membership screen. The app sells nothing, so it only tells the user so.
 */
public class VipActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int getContentId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // toolbarTitle is already bound here because BaseActivity.onCreate calls ButterKnife.bind
        // before initWidget.
        toolbarTitle.setText("会员");
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        finish();
    }
}
