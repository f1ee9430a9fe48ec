/*
 * Shows seller search results as rows in the shared customer-row layout, with only the seller name
 * visible and the mobile-number field hidden. Binding takes the seller at the given position, sets
 * its name and attaches a click handler that keeps that seller object. A click passes the seller's
 * name and ID to searchSupplier on the context when it is one of the two order activities; any
 * other context gets no callback.
 */
package com.bellenor.SanimarkLite.mypayables;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.addOrder.AddOrderActivity;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerDataList;

import java.util.List;

public class SearchSellerAdapter extends RecyclerView.Adapter<SearchSellerAdapter.MyViewHolder> {


    private List<VASGetSearchSellerDataList> supplierList;
    public View parentView;
    /**
     * These fields hold the name and ID of the most recently clicked seller and are overwritten on
     * each click before dispatch.
     */
    private String mSupplierName;
    private int mSupplierId;
    private String mUom;
    /**
     * Per instance. Dispatch goes to the context this adapter was constructed with.
     */
    private Context context;
    private SharedPreferences mAppPreferences;


    public SearchSellerAdapter(List<VASGetSearchSellerDataList> supplierList, Context context) {
        this.supplierList = supplierList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_customer, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The seller is held in a final local, so the click handler uses the object bound here
        // rather than looking the list up again by position.
        final VASGetSearchSellerDataList supplier = supplierList.get(position);
        holder.textViewName.setText(supplier.getSellerName());

        // The field is hidden on every bind because seller rows never fill it, and a recycled row
        // must not show it.
        holder.textViewMobileNo.setVisibility(View.GONE);


        holder.llCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSupplierName = supplier.getSellerName();
                mSupplierId = supplier.getSellerId();

                // The checks run independently. The context's type picks which activity's
                // searchSupplier runs, and any other context gets nothing.
                if (context instanceof SellerPlaceOrderActivity)
                    ((SellerPlaceOrderActivity) context).searchSupplier(mSupplierName, mSupplierId);
                if (context instanceof AddOrderActivity)
                    ((AddOrderActivity) context).searchSupplier(mSupplierName, mSupplierId);

            }
        });


    }


    @Override
    public int getItemCount() {
        // The row count follows the list given to the constructor, so changes to that list appear
        // only after the adapter is notified.
        return supplierList.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter. It looks up the
     * row's views once when the row is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        View parentView;
        public TextView textViewName;
        public TextView textViewMobileNo;
        public LinearLayout llCustomer;

        public MyViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            parentView = itemLayoutView;
            textViewName = (TextView) itemLayoutView.findViewById(R.id.txt_name);
            textViewMobileNo = (TextView) itemLayoutView.findViewById(R.id.txt_mobile_no);
            llCustomer = (LinearLayout) itemLayoutView.findViewById(R.id.ll_customer_details);
        }
    }
}
