package com.jaltelin.huo.http.listener;

import com.jaltelin.huo.http.entity.Amount;

// errorType 1 no data, 2 no network, 0 other server error
public interface OnAmountListener {
    void onAmountSuccess(Amount.MsgBean msgBean);

    void onAmountFail(String result, int errorType);
}
