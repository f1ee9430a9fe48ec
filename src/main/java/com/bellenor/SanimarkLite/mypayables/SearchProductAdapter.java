/*
 * Shows product search results as rows in the shared customer-row layout, with only the product
 * name visible and the mobile-number field hidden. The constructor supplies the list and the
 * context. Each bind fills a row's name and attaches a click handler. A click reads the product at
 * the bound position and passes its name and ID to the context's searchProduct when the context is
 * one of the two order activities; for any other context the click does nothing.
 */
package com.bellenor.SanimarkLite.mypayables;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.addOrder.AddOrderActivity;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductDataList;

import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter<SearchProductAdapter.ViewHolder> {

    private List<VASGetSearchProductDataList> productList;
    public View parentView;
    /**
     * These fields hold the values from the most recent click and are overwritten on every click.
     */
    private String mProductName;
    private int mProductId;
    private String mUom;
    /**
     * The context passed to this adapter's constructor, used when binding and dispatching.
     */
    private Context context;
    private SharedPreferences mAppPreferences;

    public SearchProductAdapter(List<VASGetSearchProductDataList> productList, Context context) {
        this.productList = productList;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_customer, parent, false);

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Holders are recycled across positions, so each bind rewrites the name from the current
        // list item.
        viewHolder.bindData(productList.get(position));


        mAppPreferences = AppUtil.getAppPreferences(context);
        // Each bind resets the name colour to black, so a recycled row always starts from the same
        // colour.
        viewHolder.textViewName.setTextColor(ContextCompat.getColor(context, android.R.color.black));


        // The handler is replaced on every bind. It looks up productList at the position captured
        // here, so the list must still hold that index when the row is clicked.
        viewHolder.llCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mProductName = productList.get(position).getProductName();
                mProductId = productList.get(position).getProductID();
                mUom = productList.get(position).getProductUOM();

                // The two checks run independently. The context's type decides which activity's
                // searchProduct gets the name and ID, and a context of neither type gets no
                // callback.
                if (context instanceof SellerPlaceOrderActivity)
                    ((SellerPlaceOrderActivity) context).searchProduct(mProductName, mProductId);
                if (context instanceof AddOrderActivity)
                    ((AddOrderActivity) context).searchProduct(mProductName, mProductId);


            }
        });

    }


    @Override
    public int getItemCount() {
        // The row count is the size of the list given to the constructor, so RecyclerView only
        // picks up changes to that list after the adapter is notified.
        return productList.size();
    }


    /**
     * Static holder that looks up the row's child views once when the row is inflated.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        View parentView;
        public TextView textViewName;
        public TextView textViewMobileNo;
        public LinearLayout llCustomer;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            parentView = itemLayoutView;
            textViewName = (TextView) itemLayoutView.findViewById(R.id.txt_name);
            textViewMobileNo = (TextView) itemLayoutView.findViewById(R.id.txt_mobile_no);
            llCustomer = (LinearLayout) itemLayoutView.findViewById(R.id.ll_customer_details);
        }

        /**
         * Product rows reuse the customer layout, so the mobile-number field is hidden and only
         * the name is filled.
         */
        public void bindData(VASGetSearchProductDataList sellerDataList) {
            textViewName.setText(sellerDataList.getProductName());
            textViewMobileNo.setVisibility(View.GONE);
        }
    }
}
