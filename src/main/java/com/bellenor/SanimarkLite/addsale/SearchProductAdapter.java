/*
 * Adapter for product search results: it reuses the customer-search row layout, shows only the
 * product name and hides the second text line. Each row keeps its position as the tag of its
 * clickable layout, and a tap reads that tag back to pass the matching product to the listener
 * given to the constructor.
 */
package com.bellenor.SanimarkLite.addsale;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductDataList;

import java.util.List;

public class SearchProductAdapter extends RecyclerView.Adapter<SearchProductAdapter.ViewHolder> {
    private List<VASGetSearchProductDataList> productList;
    private OnClickProductListener onClickProductListener;

    public interface OnClickProductListener {
        void onClickProduct(VASGetSearchProductDataList selectedProduct);
    }

    public SearchProductAdapter(List<VASGetSearchProductDataList> productList, OnClickProductListener context) {
        this.productList = productList;
        this.onClickProductListener = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same item layout as customer search; its name view holds the product name.
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_customer, parent, false);
        SearchProductAdapter.ViewHolder viewHolder = new SearchProductAdapter.ViewHolder(itemLayoutView);
        return viewHolder;
    }

    /*
     * associate data based on each item
     **/
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.bindData(productList.get(position));
        // The position is stored as a tag and reset on every bind, so the click handler reads the
        // row's latest bound position rather than a value fixed inside the listener.
        viewHolder.llCustomer.setTag(position);
        viewHolder.llCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setTag boxed the position as an Integer; this cast unboxes it.
                int index = (int) v.getTag();
                onClickProductListener.onClickProduct(productList.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    /*
     * class ViewHolder
     **/
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView textViewName;
        public TextView textViewMobileNo;
        public LinearLayout llCustomer;
        View parentView;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            this.parentView = itemLayoutView;
            this.textViewName = (TextView) itemLayoutView.findViewById(R.id.txt_name);
            this.textViewMobileNo = (TextView) itemLayoutView.findViewById(R.id.txt_mobile_no);
            this.llCustomer = (LinearLayout) itemLayoutView.findViewById(R.id.ll_customer_details);
        }

        public void bindData(VASGetSearchProductDataList productDataList) {
            textViewName.setText(productDataList.getProductName());
            // The second text line is hidden with GONE so the row takes only the name's height.
            textViewMobileNo.setVisibility(View.GONE);
        }
    }
}
