/*
 * Base for the list and grid book adapters. onCreateViewHolder inflates whichever layout the
 * constructor was given, and the holder looks up every known view id once. onBindViewHolder fills
 * only the views the layout has, then sets a tap that opens NovelDetailActivity with the book id.
 */
package com.jaltelin.huo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaltelin.huo.R;
import com.jaltelin.huo.activity.NovelDetailActivity;
import com.jaltelin.huo.http.entity.Novel;

import java.util.List;

/**
 * A book list in the given item layout: rows (place, cover, name, author, intro) or grid cells (cover, name);
 * views the layout lacks stay null. A tap opens the book's detail.
 */
public class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookHolder> {

    private Context mContext;
    /**
     * Held as given, not copied; any change to it needs a notify call from the owner before it
     * shows.
     */
    private List<? extends Novel.MsgBean> mList;
    private int mLayout;

    public BookAdapter(Context context, List<? extends Novel.MsgBean> list, int layout) {
        mContext = context;
        mList = list;
        mLayout = layout;
    }

    @NonNull
    @Override
    public BookHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BookHolder(LayoutInflater.from(mContext).inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BookHolder holder, int position) {
        Novel.MsgBean bean = mList.get(position);
        // Only layouts with tv_position get a place number, counted from 1: position 0 shows "1".
        if (holder.tvPosition != null) {
            holder.tvPosition.setText(String.valueOf(position + 1));
        }
        // tv_name and iv_cover are used without checks, so every layout passed in must have them.
        holder.tvName.setText(bean.getBook_name());
        // tv_intro is filled only inside this check, so a layout with tv_author must also have
        // tv_intro.
        if (holder.tvAuthor != null) {
            holder.tvAuthor.setText(bean.getBook_author());
            holder.tvIntro.setText(bean.getBook_brief());
        }
        Glide.with(mContext).load(bean.getBook_cover()).into(holder.ivCover);
        // A new listener on each bind captures this row's bean, so a recycled holder opens the
        // book it now shows.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, NovelDetailActivity.class);
            intent.putExtra("book_id", bean.getBook_id());
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class BookHolder extends RecyclerView.ViewHolder {
        TextView tvPosition;
        ImageView ivCover;
        TextView tvName;
        TextView tvAuthor;
        TextView tvIntro;

        BookHolder(View itemView) {
            super(itemView);
            tvPosition = itemView.findViewById(R.id.tv_position);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAuthor = itemView.findViewById(R.id.tv_author);
            tvIntro = itemView.findViewById(R.id.tv_intro);
        }
    }
}
