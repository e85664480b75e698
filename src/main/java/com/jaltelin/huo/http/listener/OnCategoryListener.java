package com.jaltelin.huo.http.listener;

import com.jaltelin.huo.http.entity.Novel;

import java.util.List;

// errorType 1 no data, 2 no network, 0 other server error
public interface OnCategoryListener {
    void onCategorySuccess(List<Novel.MsgBean> list);

    void onCategoryFail(String msg, int errorType);
}
