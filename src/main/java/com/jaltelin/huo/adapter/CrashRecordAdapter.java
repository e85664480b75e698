/*
 * Adapter for the withdrawal history: it shows the given list in order, and the owner must notify
 * it after changing that list.
 */
package com.jaltelin.huo.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaltelin.huo.R;
import com.jaltelin.huo.http.entity.CrashRecord;

import java.util.List;

/**
 * One row per withdrawal: way, time and amount.
 */
public class CrashRecordAdapter extends RecyclerView.Adapter<CrashRecordAdapter.ViewHolder> {

    private List<CrashRecord.MsgBean> list;

    public CrashRecordAdapter(List<CrashRecord.MsgBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_crash_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CrashRecord.MsgBean bean = list.get(position);
        // The way is followed by 提现, so a way of 支付宝 reads 支付宝提现.
        holder.tvWay.setText(bean.getWay() + "提现");
        holder.tvTime.setText(bean.getTime());
        // Appending an empty string turns the amount into text, so 50 shows "50". setText
        // therefore never gets a number, which it would treat as a string resource id.
        holder.tvAmount.setText(bean.getAmount() + "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvWay;
        TextView tvTime;
        TextView tvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            tvWay = itemView.findViewById(R.id.tv_record_way);
            tvTime = itemView.findViewById(R.id.tv_record_time);
            tvAmount = itemView.findViewById(R.id.tv_record_amount);
        }
    }
}
