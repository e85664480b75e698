/*
 * Wires LoginActivity's views by hand in the form ButterKnife generates. The constructor looks up
 * each view by id and assigns it to the matching field. For clickable views it also installs a
 * listener that forwards to onViewClicked. Clickable views are kept in fields here, so unbind can
 * detach their listeners after clearing every view field of the activity. A binding is good for
 * one unbind; a second call throws.
 */
package com.jaltelin.huo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaltelin.huo.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null once unbind has run, which is how a repeated unbind is
     * detected.
     */
    private LoginActivity target;

    /**
     * Each clickable view is held here so unbind can remove its listener after the activity's own
     * fields have been nulled.
     */
    private View loginPswView;
    private View loginCodeView;
    private View sendCodeView;
    private View userLoginView;
    private View registerView;
    private View forgetView;
    private View wxLoginView;
    private View xieyiView;
    private View yinsiView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity loginActivity) {
        // Binds against the window's decor view, so ids anywhere in the activity's content are
        // found; the content view must already be set.
        this(loginActivity, loginActivity.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity loginActivity, View view) {
        this.target = loginActivity;

        // findRequiredViewAsType throws when the id is missing or the view has another type, and
        // the quoted text names the field in that error.
        loginActivity.mLoginPsw = Utils.findRequiredViewAsType(view, R.id.tv_login_psw, "field 'mLoginPsw'", TextView.class);
        // For clickable views the lookup and the cast are split, so the raw View can be kept for
        // unbind and given a listener.
        View boundView = Utils.findRequiredView(view, R.id.ll_login_psw, "field 'llLoginPsw' and method 'onViewClicked'");
        loginActivity.llLoginPsw = Utils.castView(boundView, R.id.ll_login_psw, "field 'llLoginPsw'", LinearLayout.class);
        this.loginPswView = boundView;
        // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, because its shared
        // enabled flag is only reset by a post to the main thread. A quick double tap on the login
        // button therefore sends one request rather than two.
        boundView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                // Every listener forwards the clicked view itself, which lets onViewClicked switch
                // on its id.
                loginActivity.onViewClicked(clickedView);
            }
        });
        loginActivity.mLoginCode = Utils.findRequiredViewAsType(view, R.id.tv_login_code, "field 'mLoginCode'", TextView.class);
        loginActivity.llInputPassword = Utils.findRequiredViewAsType(view, R.id.ll_input_password, "field 'llInputPassword'",
                LinearLayout.class);

        boundView = Utils.findRequiredView(view, R.id.ll_login_code, "field 'llLoginCode' and method 'onViewClicked'");
        loginActivity.llLoginCode = Utils.castView(boundView, R.id.ll_login_code, "field 'llLoginCode'", LinearLayout.class);
        this.loginCodeView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                loginActivity.onViewClicked(clickedView);
            }
        });
        loginActivity.mInputPhone = Utils.findRequiredViewAsType(view, R.id.et_input_phone, "field 'mInputPhone'", EditText.class);
        loginActivity.mInputPassword = Utils.findRequiredViewAsType(view, R.id.et_input_password, "field 'mInputPassword'",
                EditText.class);
        loginActivity.mInputCode = Utils.findRequiredViewAsType(view, R.id.et_input_code, "field 'mInputCode'", EditText.class);

        boundView = Utils.findRequiredView(view, R.id.tv_send_code, "field 'mSendCode' and method 'onViewClicked'");
        loginActivity.mSendCode = Utils.castView(boundView, R.id.tv_send_code, "field 'mSendCode'", TextView.class);
        this.sendCodeView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                loginActivity.onViewClicked(clickedView);
            }
        });
        loginActivity.llInputCode = Utils.findRequiredViewAsType(view, R.id.ll_input_code, "field 'llInputCode'", LinearLayout.class);

        boundView = Utils.findRequiredView(view, R.id.btn_user_login, "field 'btnUserLogin' and method 'onViewClicked'");
        loginActivity.btnUserLogin = Utils.castView(boundView, R.id.btn_user_login, "field 'btnUserLogin'", Button.class);
        this.userLoginView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                loginActivity.onViewClicked(clickedView);
            }
        });

        // The checkbox gets no listener; LoginActivity only reads its checked state.
        loginActivity.mRbCheck = Utils.findRequiredViewAsType(view, R.id.rb_check, "field 'mRbCheck'", RadioButton.class);
        boundView = Utils.findRequiredView(view, R.id.tv_user_register, "field 'tvUserRegister' and method 'onViewClicked'");
        loginActivity.tvUserRegister = Utils.castView(boundView, R.id.tv_user_register, "field 'tvUserRegister'", TextView.class);
        this.registerView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                loginActivity.onViewClicked(clickedView);
            }
        });

        boundView = Utils.findRequiredView(view, R.id.tv_user_forget, "field 'tvUserForget' and method 'onViewClicked'");
        loginActivity.tvUserForget = Utils.castView(boundView, R.id.tv_user_forget, "field 'tvUserForget'", TextView.class);
        this.forgetView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                loginActivity.onViewClicked(clickedView);
            }
        });

        boundView = Utils.findRequiredView(view, R.id.ll_wx_login, "field 'llWxLogin' and method 'onViewClicked'");
        loginActivity.llWxLogin = Utils.castView(boundView, R.id.ll_wx_login, "field 'llWxLogin'", LinearLayout.class);
        this.wxLoginView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                loginActivity.onViewClicked(clickedView);
            }
        });

        boundView = Utils.findRequiredView(view, R.id.tv_user_xieyi, "field 'tvUserXieyi' and method 'onViewClicked'");
        loginActivity.tvUserXieyi = Utils.castView(boundView, R.id.tv_user_xieyi, "field 'tvUserXieyi'", TextView.class);
        this.xieyiView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                loginActivity.onViewClicked(clickedView);
            }
        });

        boundView = Utils.findRequiredView(view, R.id.tv_yinsi, "field 'tvYinsi' and method 'onViewClicked'");
        loginActivity.tvYinsi = Utils.castView(boundView, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
        this.yinsiView = boundView;
        boundView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                loginActivity.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Clears target first, so a second call fails fast with IllegalStateException. It then nulls
     * each view field of the activity and detaches and drops each view that carries a listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity loginActivity = target;
        if (loginActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            loginActivity.mLoginPsw = null;
            loginActivity.llLoginPsw = null;
            loginActivity.mLoginCode = null;
            loginActivity.llInputPassword = null;
            loginActivity.llLoginCode = null;
            loginActivity.mInputPhone = null;
            loginActivity.mInputPassword = null;
            loginActivity.mInputCode = null;
            loginActivity.mSendCode = null;
            loginActivity.llInputCode = null;
            loginActivity.btnUserLogin = null;
            loginActivity.mRbCheck = null;
            loginActivity.tvUserRegister = null;
            loginActivity.tvUserForget = null;
            loginActivity.llWxLogin = null;
            loginActivity.tvUserXieyi = null;
            loginActivity.tvYinsi = null;
            // Removing the listeners releases the anonymous listener objects, which hold the
            // activity through the captured loginActivity.
            this.loginPswView.setOnClickListener(null);
            this.loginPswView = null;
            this.loginCodeView.setOnClickListener(null);
            this.loginCodeView = null;
            this.sendCodeView.setOnClickListener(null);
            this.sendCodeView = null;
            this.userLoginView.setOnClickListener(null);
            this.userLoginView = null;
            this.registerView.setOnClickListener(null);
            this.registerView = null;
            this.forgetView.setOnClickListener(null);
            this.forgetView = null;
            this.wxLoginView.setOnClickListener(null);
            this.wxLoginView = null;
            this.xieyiView.setOnClickListener(null);
            this.xieyiView = null;
            this.yinsiView.setOnClickListener(null);
            this.yinsiView = null;
        }
    }
}
