package com.jaltelin.huo.adapter;

import android.content.Context;

import com.jaltelin.huo.R;
import com.jaltelin.huo.http.entity.Rank;

import java.util.List;

// Popularity ranking as grid cells: cover and name.
public class RankRenQiAdapter extends BookAdapter {

    public RankRenQiAdapter(Context context, List<Rank.MsgBean> list) {
        super(context, list, R.layout.item_book_grid);
    }
}
