/*
 * Answer of the login request; HttpManager.login passes the MsgBean, along with its WeChat unionid
 * and openid, to OnLoginListener.onLoginSuccess.
 */
package com.jaltelin.huo.http.entity;

public class Login extends BaseBean<Login.MsgBean> {

    public static class MsgBean {
        private String user_id;
        private String wx_openid;
        private String wx_unionid;

        public String getUser_id() {
            return user_id;
        }

        public String getWx_openid() {
            return wx_openid;
        }

        public String getWx_unionid() {
            return wx_unionid;
        }
    }
}
