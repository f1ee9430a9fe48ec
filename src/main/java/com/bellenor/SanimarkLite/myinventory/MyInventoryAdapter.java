/*
 * RecyclerView adapter that shows one row per category: the row title is the category name, and
 * the row body gets one inflated text line per product in that category. The constructor keeps the
 * caller's list reference rather than a copy, so the caller's later changes to that list are what
 * the adapter reads. MyInventoryListActivity builds a new adapter each time its data or search
 * filter changes.
 */
package com.bellenor.SanimarkLite.myinventory;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;

import java.util.List;

public class MyInventoryAdapter extends RecyclerView.Adapter<MyInventoryAdapter.ViewHolder> {
    private List<DataList> mProductList;
    private Context context;

    public MyInventoryAdapter(Context context, List<DataList> supplier_list) {
        mProductList = supplier_list;
        this.context = context;
    }

    @Override
    public MyInventoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so layout parameters set on the row's root in XML are not
        // applied.
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_row, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyInventoryAdapter.ViewHolder holder, int position) {

        holder.tv_supplier_name.setText(mProductList.get(position).getCategoryName());

        // Rows are recycled, so product lines left from a previously bound category are removed
        // first; without this, lines would pile up while scrolling.
        LinearLayout linearLayout = holder.mLlProduct;
        linearLayout.removeAllViews();

        // A category whose product list is null or empty shows only its title.
        if (mProductList.get(position) != null && mProductList.get(position).getProductList() != null && mProductList.get(position).getProductList().size() > 0) {
            for (int i = 0; i < mProductList.get(position).getProductList().size(); i++) {
                // Each product gets its own inflated line; for example, a category with 3 products
                // adds 3 children to item_layout.
                LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.inventory_iteam_list, null);
                TextView customTextView = (TextView) view.findViewById(R.id.txt_product_name);


                ProductList productList = mProductList.get(position).getProductList().get(i);

                String item_name = productList.getProductName();
                customTextView.setText(item_name);

                linearLayout.addView(view);

            }
        }
    }

    /**
     * Caches the title view and the container that onBindViewHolder clears and refills with
     * product lines.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_supplier_name;
        public LinearLayout mLlProduct;

        public ViewHolder(View view) {
            super(view);
            tv_supplier_name=(TextView)view.findViewById(R.id.tvRowTitle);
            mLlProduct=(LinearLayout)view.findViewById(R.id.item_layout);
        }
    }

    @Override
    public int getItemCount() {
        return mProductList.size();
    }

}
