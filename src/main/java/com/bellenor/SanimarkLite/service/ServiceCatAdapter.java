/*
 * Turns the list of service categories into clickable rows of the same item_product_service layout
 * that ServiceAdapter uses. Here the category listing text goes into the company-name view and the
 * brand-name view is hidden. A tap opens ServiceListActivity with the tapped category's id, and
 * that activity then fetches the services in that category. The list is held by reference, and its
 * size is the item count.
 */
package com.bellenor.SanimarkLite.service;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.cart.ParentCategoryList;
import com.bellenor.SanimarkLite.customview.CustomTextView;

import java.util.List;

public class ServiceCatAdapter extends RecyclerView.Adapter<ServiceCatAdapter.MyViewHolder> {
    private Context mContext;
    private List<ParentCategoryList> mServiceList;

    /**
     * The list must not be null, because getItemCount calls size on it.
     */
    public ServiceCatAdapter(Context context, List<ParentCategoryList> mServiceList) {
        this.mContext = context;
        this.mServiceList = mServiceList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_product_service, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        final ParentCategoryList catlist = mServiceList.get(position);

        if (catlist != null) {
            holder.mCompanyName.setText(catlist.getServicesCategoryListing());
            holder.mBrandName.setVisibility(View.GONE);
            // The position is kept in the view tag and looked up again on click. A row bound at
            // position 2 therefore opens mServiceList.get(2).getCategoryId().
            holder.mRlProductService.setTag(position);
            holder.mRlProductService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    Intent productServiceIntent = new Intent(mContext, ServiceListActivity.class);
                    // ServiceListActivity reads this extra with getInt, so the id arrives only if
                    // it was stored as an int. Otherwise the receiver gets 0.
                    productServiceIntent.putExtra("productCategoryId", mServiceList.get(pos).getCategoryId());
                    mContext.startActivity(productServiceIntent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mServiceList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView mCompanyName;
        private CustomTextView mBrandName;

        private CustomTextView mDesc;

        private RelativeLayout mRlProductService;

        /**
         * Caches the row's views once per inflated item; the holder reuses them on every bind.
         */
        public MyViewHolder(View view) {
            super(view);
            mCompanyName = (CustomTextView) view.findViewById(R.id.txt_row_business_name);
            mBrandName = (CustomTextView) view.findViewById(R.id.txt_row_brand_name);
            mRlProductService = (RelativeLayout) view.findViewById(R.id.rl_product_service);
        }
    }
}
