/*
 * Chapter list adapter: each row gets one click listener when it is created, and binding only
 * changes its text. Clicks therefore stay correct as holders are recycled.
 */
package com.jaltelin.huo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelin.huo.R;
import com.jaltelin.huo.http.entity.Chapter;

import java.util.List;

/**
 * Chapter names of one book, in the order of the list it is given. Taps report the displayed
 * position.
 */
public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ViewHolder> {

    private List<Chapter> mList;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public ChapterListAdapter(List<Chapter> list) {
        // The list is held, not copied; the owner must notify the adapter after changing it.
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter_list, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // getAdapterPosition is read at tap time, so it gives the row's current place, or -1 while
        // that place is not yet known. setOnItemClickListener must be called before the first tap,
        // since mListener is called directly.
        view.setOnClickListener(v -> mListener.onItemClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(mList.get(position).getChapter_name());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_chapter_name);
        }
    }
}
