/*
 * A menu screen whose six buttons each open another activity. initClick registers this one
 * listener on every button id, and onClick picks the target by id. The hot and serialize buttons
 * open the same LookMoreActivity and differ only in the "key" extra. The withdraw button chooses
 * between the withdrawal screen and login by whether a user id is stored.
 */
package com.jaltelin.huo.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jaltelin.huo.R;
import com.jaltelin.huo.base.BaseActivity;
import com.jaltelin.huo.util.Constant;
import com.jaltelin.huo.util.SharedPreUtils;

/**
 * The app's start after the category choice: plain entries to the book lists, login and
 * withdrawal.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int getContentId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initClick() {
        super.initClick();
        // To add a button, add its id here and a matching case in onClick, which builds its
        // intent.
        for (int id : new int[]{R.id.btn_rank, R.id.btn_hot, R.id.btn_serialize, R.id.btn_category, R.id.btn_login, R.id.btn_withdraw}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // Each id registered in initClick has a case below that sets intent before startActivity
        // runs.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_rank:
                intent = new Intent(this, RankActivity.class);
                break;
            case R.id.btn_hot:
                // LookMoreActivity reads the "key" extra to choose which list to show, so only
                // this value separates hot from serialize.
                intent = new Intent(this, LookMoreActivity.class).putExtra("key", Constant.HOT_KEY_WORD);
                break;
            case R.id.btn_serialize:
                intent = new Intent(this, LookMoreActivity.class).putExtra("key", Constant.SERIALIZE_KEY_WORD);
                break;
            case R.id.btn_category:
                intent = new Intent(this, CategoryActivity.class);
                break;
            case R.id.btn_login:
                intent = new Intent(this, LoginActivity.class);
                break;
            case R.id.btn_withdraw:
                // Without a stored user the user logs in first, as ReadActivity's pay button does.
                boolean login = !TextUtils.isEmpty(SharedPreUtils.getInstance().getString(Constant.USER_ID));
                intent = new Intent(this, login ? CrashOutActivity.class : LoginActivity.class);
                break;
        }
        startActivity(intent);
    }
}
