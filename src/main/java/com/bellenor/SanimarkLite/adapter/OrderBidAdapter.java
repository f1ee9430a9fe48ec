/*
 * Lists order bids as cards that show a timestamp, product name and selling price, with a status
 * label on the respond button. The numeric status of each record picks the label: 0, 1, 2 and 3
 * map to the no-bid, in-progress, close-bid and completed texts, and 3 also hides the rating bar.
 * Only cards whose record has status 1 respond to taps. Such a tap opens
 * OrderBidConfirmationActivity with the record's item request id as the demandId extra.
 */
package com.bellenor.SanimarkLite.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.OrderBidConfirmationActivity;
import com.bellenor.SanimarkLite.pojo.OrderBidInfoResponse;

import java.util.List;

public class OrderBidAdapter extends RecyclerView.Adapter<OrderBidAdapter.ViewHolder> {

    private final Context context;
    private final List<OrderBidInfoResponse> listViewDTO;
    private ProgressDialog mProgressDialog;

    public OrderBidAdapter(Context context, List<OrderBidInfoResponse> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;
    }

    @Override
    public OrderBidAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_order_bid_row, parent, false);
        return new OrderBidAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // A standard RatingBar's progress drawable is a three-layer LayerDrawable, and layer 2
        // holds the filled stars, so only those are tinted colorPrimary. The cast fails if the
        // layout gives the bar a drawable that is not a LayerDrawable.
        LayerDrawable stars = (LayerDrawable) holder.ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);

        holder.tvTimeStamp.setText(listViewDTO.get(position).getTimeStamp());
        // Labels are prefixed with localized captions, e.g. the productName string, a space, then
        // the item name.
        holder.tvProductName.setText(context.getResources().getString(R.string.productName) + " " + listViewDTO.get(position).getItemName());
        holder.tvPrice.setText(context.getResources().getString(R.string.price) + " " + listViewDTO.get(position).getSellingPrice());

        final int status = listViewDTO.get(position).getStatus();
        // Reset to VISIBLE on every bind because a recycled holder may come from a status-3 row
        // where the bar was set to GONE.
        holder.ratingBar.setVisibility(View.VISIBLE);

        // A status outside 0 to 3 sets no text, so the button keeps the layout default or the
        // label from the row this holder last showed.
        if (status == 0) {
            holder.btnRespond.setText(context.getResources().getString(R.string.no_bid_found));
        } else if (status == 1) {
            holder.btnRespond.setText(context.getResources().getString(R.string.status_in_progress));

        } else if (status == 2) {
            holder.btnRespond.setText(context.getResources().getString(R.string.close_bid));
        } else if (status == 3) {
            holder.btnRespond.setText(context.getResources().getString(R.string.status_completed));
            holder.ratingBar.setVisibility(View.GONE);
        }

        holder.cdDemand.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The status is read again from the list at click time, so the check follows the
                // record at this position when tapped, not the value captured during bind.
                if (listViewDTO.get(position).getStatus() == 1) {

                    Intent demand_intent = new Intent(context, OrderBidConfirmationActivity.class);
                    demand_intent.putExtra("demandId", listViewDTO.get(position).getItemRequestId());
                    // The cast needs an Activity context to start the confirmation screen.
                    Activity orderHistoryActivity = (Activity) context;
                    orderHistoryActivity.startActivity(demand_intent);
                }
            }
        });

        holder.btnRespond.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (status == 2) {

                }
            }
        });
    }


    @Override
    public int getItemCount() {

        return listViewDTO.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final CardView cdDemand;
        private final TextView tvTimeStamp;
        private final TextView tvPrice;
        private final TextView tvProductName;
        private final Button btnRespond;
        private final RatingBar ratingBar;

        public ViewHolder(View view) {
            super(view);

            cdDemand = view.findViewById(R.id.cdDemand);
            tvTimeStamp = view.findViewById(R.id.tvTimeStamp);
            tvPrice = view.findViewById(R.id.tvPrice);
            tvProductName = view.findViewById(R.id.tvProductName);
            btnRespond = view.findViewById(R.id.btnRespond);
            ratingBar = view.findViewById(R.id.ratingBar);
        }
    }

    private void showProgressDialog() {

        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {

        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
