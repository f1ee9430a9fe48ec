/*
 * Shows completed leads in a RecyclerView using the same row layout as the other lead adapters.
 * onCreateViewHolder inflates a row, and its ViewHolder looks up the child views once.
 * onBindViewHolder then fills those views from the list entry at the given position, hides the
 * buy-code field and labels the action button with the completed status. The adapter keeps the
 * caller's list reference as given, so the caller must notify the adapter after changing that
 * list.
 */
package com.bellenor.SanimarkLite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.pojo.SPNewLeads;

import java.util.List;

public class SPCompletedLeadsAdapter extends RecyclerView.Adapter<SPCompletedLeadsAdapter.ViewHolder> {

    private final Context context;
    private final List<SPNewLeads> listViewDTO;

    /**
     * Caches the row's child views so that rebinding a recycled row does not call findViewById
     * again; the ids come from the row layout shared with the other lead adapters.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvBuyCode,tvCustomerName,tvTime,tvDescription,tvDistance;
        private final Button btnRespond;

        public ViewHolder(View view) {
            super(view);
            tvBuyCode = (TextView)view.findViewById(R.id.tvBuyCode);
            tvCustomerName = (TextView)view.findViewById(R.id.tvCustomerName);
            tvTime = (TextView)view.findViewById(R.id.tvTime);
            tvDescription = (TextView)view.findViewById(R.id.tvDescription);
            tvDistance = (TextView)view.findViewById(R.id.tvDistance);
            btnRespond = (Button) view.findViewById(R.id.btnRespond);
        }
    }

    public SPCompletedLeadsAdapter(Context context, List<SPNewLeads> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;
    }

    @Override
    public SPCompletedLeadsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_sp_leads_row, parent, false);
        return new SPCompletedLeadsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SPCompletedLeadsAdapter.ViewHolder holder, final int position) {
        holder.tvCustomerName.setText(listViewDTO.get(position).getConsumerName());
        holder.tvTime.setText(listViewDTO.get(position).getTimeStamp());
        holder.tvDescription.setText(listViewDTO.get(position).getDescription());
        holder.tvDistance.setText(listViewDTO.get(position).getDistance());
        // The buy code is hidden for completed leads; the ongoing adapter shows it instead.
        holder.tvBuyCode.setVisibility(View.GONE);
        // The button here only shows a status label and gets no click listener, so tapping it does
        // nothing.
        holder.btnRespond.setText(context.getResources().getString(R.string.status_completed));
    }

    @Override
    public int getItemCount() {
        // The count is read from the live list on each call, so it reflects the list as it is now.
        return listViewDTO.size();
    }
}
