package com.jaltelin.huo.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaltelin.huo.R;
import com.jaltelin.huo.base.BaseActivity;

/**
 * Shows a page shipped in assets/web: extra "flg" 1 is the privacy statement, 2 the user
 * agreement. Extra "title" goes to the toolbar.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    protected int getContentId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        toolbarTitle.setText(getIntent().getStringExtra("title"));
        String page = getIntent().getIntExtra("flg", 1) == 1 ? "privacy.html" : "agreement.html";
        webView.loadUrl("file:///android_asset/web/" + page);
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked(View view) {
        finish();
    }
}
