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
 * "You may also like" books on the detail screen: cover and name; a tap opens that book's detail.
 */
public class NovelLikeAdapter extends RecyclerView.Adapter<NovelLikeAdapter.ViewHolder> {

    private Context mContext;
    private List<Novel.MsgBean> mList;

    public NovelLikeAdapter(Context context, List<Novel.MsgBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_novel_like, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Novel.MsgBean bean = mList.get(position);
        holder.tvName.setText(bean.getBook_name());
        Glide.with(mContext).load(bean.getBook_cover()).into(holder.ivIcon);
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_novel_icon);
            tvName = itemView.findViewById(R.id.tv_novel_name);
        }
    }
}
