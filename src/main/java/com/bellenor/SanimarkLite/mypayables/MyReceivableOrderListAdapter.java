/*
 * Binds each date-wise receivable record into a row of the same order-list layout the payables
 * adapter uses. Each row shows the sale date, the customer name and the total, plus a "paid" panel
 * when the balance is zero or less and a "pending" panel with the balance otherwise.
 */
package com.bellenor.SanimarkLite.mypayables;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesDetailsResponse;

import java.util.List;

/**
 * Subpackage Name : com.bellenor.SanimarkLite.mypayables
 */

public class MyReceivableOrderListAdapter extends RecyclerView.Adapter<MyReceivableOrderListAdapter.ViewHolder> {

    private List<VASGetDateWiseReceivablesDetailsResponse> mOrderList;
    private Context context;
    /**
     * Hold the most recently created view and holder; binding works only on the holder
     * RecyclerView passes in.
     */
    private View view;

    private ViewHolder viewHolder;

    public MyReceivableOrderListAdapter(Context context, List<VASGetDateWiseReceivablesDetailsResponse> order_list) {
        // The list reference is stored as given, so the item count and bound data follow later
        // changes to that list.
        this.mOrderList = order_list;
        this.context = context;
    }

    /**
     * Provide a reference to the type of views that you are using (custom ViewHolder)
     */

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_date;
        public TextView tv_order_id;
        public TextView tv_details;
        public TextView tv_total_ammount;

        public LinearLayout layout_paid;

        public LinearLayout layout_pending;
        public TextView tv_pending_ammount;

        public ViewHolder(View v) {
            super(v);

            tv_date = (TextView) v.findViewById(R.id.tv_date);
            tv_order_id = (TextView) v.findViewById(R.id.tv_order_id);
            tv_details = (TextView) v.findViewById(R.id.tv_details);
            tv_total_ammount = (TextView) v.findViewById(R.id.tv_total_ammount);

            layout_paid = (LinearLayout) v.findViewById(R.id.layout_paid);

            layout_pending = (LinearLayout) v.findViewById(R.id.layout_pending);
            tv_pending_ammount = (TextView) v.findViewById(R.id.tv_pending_ammount);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Attached later by RecyclerView, hence false for attachToRoot.
        view = LayoutInflater.from(context).inflate(R.layout.vas_cutomer_order_list_item, parent, false);
        viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        int balance_amount = mOrderList.get(position).getBalanceAmt();
        int paid_amount = mOrderList.get(position).getPaidAmt().intValue();
        int total_amount = mOrderList.get(position).getTotalAmt();

        String customer_name = mOrderList.get(position).getCustomerName();
        String seller_name =  mOrderList.get(position).getSellerName();
        String purchase_date = mOrderList.get(position).getPurchaseDate();
        String sale_date = mOrderList.get(position).getSaleDate();

        holder.tv_date.setText(sale_date);
        // For receivables the order-id view shows the customer name, and the date view shows the
        // sale date.
        holder.tv_order_id.setText(customer_name);
        // Concatenating with "" gives a String, so setText does not treat the number as a resource
        // id.
        holder.tv_total_ammount.setText(""+total_amount);

        // Each branch sets both panels, as a recycled holder may still show the other state:
        // balance -20 shows "paid", balance 80 shows "pending" with "80".
        if(balance_amount <=  0) {
            holder.layout_pending.setVisibility(View.GONE);
            holder.layout_paid.setVisibility(View.VISIBLE);
        } else {
            holder.layout_pending.setVisibility(View.VISIBLE);
            holder.layout_paid.setVisibility(View.GONE);
            holder.tv_pending_ammount.setText(""+balance_amount);
        }
    }

    @Override
    public int getItemCount() {
        return mOrderList.size();
    }
}
