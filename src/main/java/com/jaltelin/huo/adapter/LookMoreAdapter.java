package com.jaltelin.huo.adapter;

import android.content.Context;

import com.jaltelin.huo.R;
import com.jaltelin.huo.http.entity.LookMore;
import com.jaltelin.huo.util.Constant;

import java.util.List;

// Hot books as list rows, serializing books as grid cells.
public class LookMoreAdapter extends BookAdapter {

    public LookMoreAdapter(Context context, List<LookMore.MsgBean> list, int key) {
        super(context, list, key == Constant.HOT_KEY_WORD ? R.layout.item_book : R.layout.item_book_grid);
    }
}
