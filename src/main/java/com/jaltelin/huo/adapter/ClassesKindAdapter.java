/*
 * Adapter for the category grid: each bind sets the name and a selected state taken from the
 * item's choose flag. A tap only reports the position, so the listener must update the items and
 * notify the adapter for the selection to change on screen.
 */
package com.jaltelin.huo.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelin.huo.R;
import com.jaltelin.huo.entity.NovelClasses;

import java.util.List;

/**
 * Category cells of the choice screen: the name, selected while the category is chosen. A tap
 * reports the position in the list the adapter was given.
 */
public class ClassesKindAdapter extends RecyclerView.Adapter<ClassesKindAdapter.ViewHolder> {

    private Context mContext;
    private List<NovelClasses> mList;
    private OnClickListener mListener;

    public ClassesKindAdapter(Context context, List<NovelClasses> list) {
        mContext = context;
        mList = list;
    }

    public void setOnLockListener(OnClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_classes_kind, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NovelClasses classes = mList.get(position);
        holder.tvName.setText(classes.getName());
        // Set on every bind, so a recycled cell never keeps the selected look of the item it
        // showed before.
        holder.tvName.setSelected(classes.isChoose());
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // Read at tap time so the position matches the data even after insertions; with no
                // listener set, taps do nothing.
                mListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnClickListener {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_kind_name);
        }
    }
}
