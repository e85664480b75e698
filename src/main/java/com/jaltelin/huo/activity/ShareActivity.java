/*
 * Share screen: after BaseActivity sets the layout, initWidget sets the title and initClick wires
 * the clicks. Back calls finish, and the share button sends a plain-text ACTION_SEND with the app
 * name as subject and a recommendation line as text.
 */
package com.jaltelin.huo.activity;

import android.content.Intent;
import android.widget.TextView;

import com.jaltelin.huo.R;
import com.jaltelin.huo.base.BaseActivity;

/**
 * 分享：把应用名和一句推荐语交给系统分享面板。
 */
public class ShareActivity extends BaseActivity {

    @Override
    protected int getContentId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        ((TextView) findViewById(R.id.toolbar_title)).setText("分享");
    }

    @Override
    protected void initClick() {
        super.initClick();
        findViewById(R.id.toolbar_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_share).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + "：海量小说免费读，快来和我一起看吧！");
            // Wrapping the intent in a chooser shows the target list each time instead of using a
            // saved default.
            startActivity(Intent.createChooser(intent, "分享到"));
        });
    }
}
