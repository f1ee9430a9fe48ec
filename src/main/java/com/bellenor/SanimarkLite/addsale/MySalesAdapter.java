/*
 * Shows sale receivable records in a RecyclerView, one row per record with the customer name and
 * the total, paid and balance amounts. Rows are grouped by sale date: onBindViewHolder compares
 * each record's date with the one before it and shows the date header only where the date changes.
 * The constructor keeps the list it is given, so the owner changes the rows by editing that list
 * and notifying the adapter.
 */
package com.bellenor.SanimarkLite.addsale;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesDetailsResponse;

import java.util.List;

public class MySalesAdapter extends RecyclerView.Adapter<MySalesAdapter.ViewHolder> {
    /**
     * Holds the reference passed to the constructor; the activity fills this same list after its
     * network call.
     */
    private List<VASGetDateWiseReceivablesDetailsResponse> mSupplierList;
    private Context context;
    private View itemView;
    private ViewHolder viewHolder;
    private String mPreviousDate;
    private MySalesAdapter.OnClickSupplierListener mOnClickSupplierListener;

    /**
     * Callback for a phone-number action on a row; the activity implements it to start a call.
     */
    public interface OnClickSupplierListener {
        void callANumber(String phoneNumber);
    }


    // Provide a suitable constructor (depends on the kind of dataset)
    public MySalesAdapter(Context context, List<VASGetDateWiseReceivablesDetailsResponse> supplier_list,
                          MySalesAdapter.OnClickSupplierListener onClickSupplierListener) {
        mSupplierList = supplier_list;
        this.context = context;
        this.mOnClickSupplierListener = onClickSupplierListener;

    }

    // Create new views (invoked by the layout manager)
    @Override
    public MySalesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        itemView = LayoutInflater.from(context)
                .inflate(R.layout.vas_receivables_list_item, parent, false);

        viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(MySalesAdapter.ViewHolder holder, int position) {

        // Show the date only on the first item of each run of equal sale dates
        mPreviousDate = position > 0 ? mSupplierList.get(position - 1).getSaleDate() : null;
        // Null here means position 0, or a previous record with no date, so the date is shown.
        // Worked case: dates A, A, B give a visible A at 0, a hidden date at 1 and a visible B at
        // 2.
        if (mPreviousDate != null) {
            // The comparison ignores letter case, so dates that differ only in case share one
            // header.
            if (mPreviousDate.equalsIgnoreCase(mSupplierList.get(position).getSaleDate())) {
                // GONE removes the header's space so rows under one date sit together; visibility
                // is set in every branch because a holder can return with the state of an earlier
                // bind.
                holder.tv_date.setVisibility(View.GONE);
            } else {
                holder.tv_date.setVisibility(View.VISIBLE);
                holder.tv_date.setText(mSupplierList.get(position).getSaleDate());
                mPreviousDate = mSupplierList.get(position).getSaleDate();
            }
        } else {
            holder.tv_date.setVisibility(View.VISIBLE);
            holder.tv_date.setText(mSupplierList.get(position).getSaleDate());
            mPreviousDate = mSupplierList.get(position).getSaleDate();
        }

        holder.tv_name.setText(mSupplierList.get(position).getCustomerName());
        // Concatenating with an empty string passes the amount as text, so setText never takes it
        // as a resource id.
        holder.tv_total_ammount.setText(""+mSupplierList.get(position).getTotalAmt());
        holder.tv_paid_ammount.setText(""+mSupplierList.get(position).getPaidAmt());
        holder.tv_pending_ammount.setText(""+mSupplierList.get(position).getBalanceAmt());
    }

    // get view type
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position and onCreateViewHolder runs once per distinct
        // position.
        return position;
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count follows the shared list, which is empty until the activity's request fills
        // it.
        return mSupplierList.size();
    }

    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_date, tv_name, tv_total_ammount, tv_paid_ammount, tv_pending_ammount, tv_products;
        public ImageView img_call;

        /**
         * Looks up every child view once, when the row is inflated, so binding does no view
         * searches.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            tv_date = (TextView) itemView.findViewById(R.id.tv_date);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_products = (TextView) itemView.findViewById(R.id.tv_products);
            tv_total_ammount = (TextView) itemView.findViewById(R.id.tv_total_ammount);
            tv_paid_ammount = (TextView) itemView.findViewById(R.id.tv_paid_ammount);
            tv_pending_ammount = (TextView) itemView.findViewById(R.id.tv_pending_ammount);
            img_call = (ImageView) itemView.findViewById(R.id.img_call);

        }
    }

}
