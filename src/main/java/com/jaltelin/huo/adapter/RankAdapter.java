package com.jaltelin.huo.adapter;

import android.content.Context;

import com.jaltelin.huo.R;
import com.jaltelin.huo.http.entity.Rank;

import java.util.List;

// Hot ranking as a list: place, cover, name, author and a line of the intro.
public class RankAdapter extends BookAdapter {

    public RankAdapter(Context context, List<Rank.MsgBean> list) {
        super(context, list, R.layout.item_rank);
    }
}
