package com.jaltelin.huo.http.listener;

import com.jaltelin.huo.http.entity.Rank;

import java.util.List;

// errorType 1 no data, 2 no network, 0 other server error
public interface OnRankListener {
    void onRankSuccess(List<Rank.MsgBean> list);

    void onRankFail(String msg, int errorType);
}
