/*
 * Shows ongoing leads in a RecyclerView using the shared lead row layout. Each bind fills the
 * customer name, time, description and distance from the list entry. It also shows the buy code
 * after its label and sets the action button to an in-progress status without any click handler.
 * The location icon opens the customer's coordinates in the maps app through an explicit intent.
 */
package com.bellenor.SanimarkLite.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.pojo.SPNewLeads;

import java.util.List;

public class SPOngoingLeadsAdapter extends RecyclerView.Adapter<SPOngoingLeadsAdapter.ViewHolder> {

    private final Context context;
    private final List<SPNewLeads> listViewDTO;
    private ProgressDialog mProgressDialog;

    /**
     * Caches the row's child views once per holder, including the location icon that gets a click
     * listener on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvBuyCode,tvCustomerName,tvTime,tvDescription,tvDistance;
        private final Button btnRespond;
        private final ImageView ivLocation;

        public ViewHolder(View view) {
            super(view);
            tvBuyCode = (TextView)view.findViewById(R.id.tvBuyCode);
            tvCustomerName = (TextView)view.findViewById(R.id.tvCustomerName);
            tvTime = (TextView)view.findViewById(R.id.tvTime);
            tvDescription = (TextView)view.findViewById(R.id.tvDescription);
            tvDistance = (TextView)view.findViewById(R.id.tvDistance);
            btnRespond = (Button) view.findViewById(R.id.btnRespond);
            ivLocation = (ImageView) view.findViewById(R.id.ivLocation);
        }
    }

    public SPOngoingLeadsAdapter(Context context, List<SPNewLeads> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;
    }

    @Override
    public SPOngoingLeadsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_sp_leads_row, parent, false);
        return new SPOngoingLeadsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SPOngoingLeadsAdapter.ViewHolder holder, final int position) {
        holder.tvCustomerName.setText(listViewDTO.get(position).getConsumerName());
        holder.tvTime.setText(listViewDTO.get(position).getTimeStamp());
        holder.tvDescription.setText(listViewDTO.get(position).getDescription());
        holder.tvDistance.setText(listViewDTO.get(position).getDistance());
        // The label string and the lead's buy code are joined with one space. Unlike the new and
        // completed lead adapters, this one leaves the buy code visible.
        holder.tvBuyCode.setText(context.getResources().getString(R.string.buyCode)+" "+listViewDTO.get(position).getBuyCode());
        holder.btnRespond.setText(context.getResources().getString(R.string.status_in_progress));
        // The listener keeps the position it was bound with and reads the coordinates when
        // clicked. Because the intent names a specific activity, startActivity throws
        // ActivityNotFoundException if that maps app is missing.
        holder.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strUri = "http://maps.google.com/maps?q=loc:" + listViewDTO.get(position).getConsumerLatitude() +
                        "," + listViewDTO.get(position).getConsumerLongitude() + " (" + "Customer Location" + ")";

                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(strUri));

                intent.setClassName("com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the size of the caller's list directly, so changes to that list show up once the
        // adapter is notified.
        return listViewDTO.size();
    }
}
