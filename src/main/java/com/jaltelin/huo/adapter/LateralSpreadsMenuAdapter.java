/*
 * ListView adapter for the reader drawer: it reuses rows from convertView and colours each row by
 * comparing its position with the index set through setPosition.
 */
package com.jaltelin.huo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jaltelin.huo.R;
import com.jaltelin.huo.http.entity.Chapter;

import java.util.List;

/**
 * The reader drawer's chapter list; the chapter being read is shown in the accent colour.
 */
public class LateralSpreadsMenuAdapter extends BaseAdapter {

    private final List<Chapter> mList;
    private final Context mContext;
    /**
     * Starts at 0, so the first chapter is highlighted until setPosition is called.
     */
    private int mPosition;

    public LateralSpreadsMenuAdapter(List<Chapter> list, Context context) {
        mList = list;
        mContext = context;
    }

    /**
     * Only stores the index; the caller must call notifyDataSetChanged for the colours to update.
     */
    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both branches cast to TextView, so item_chapter_list must have a TextView as its root.
        TextView view = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_chapter_list, parent, false);
        view.setText(mList.get(position).getChapter_name());
        // The colour is set on every call, so a reused row does not keep the highlight of the row
        // it showed before.
        view.setTextColor(mContext.getResources().getColor(position == mPosition ? R.color.base_color : R.color.gray3));
        return view;
    }
}
