/*
 * Lists the products of one category by name and reports a row tap back to its listener as the
 * row's position. On construction it shows the owning ProductListActivity's empty-list text when
 * the list is null or empty and hides it otherwise. This happens once, so later changes to datas
 * do not update it. Each row's parent layout stores its position in its tag, which the click
 * handler reads back.
 */
package com.bellenor.SanimarkLite.itemlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.cart.ProductsPerCategory;
import com.bellenor.SanimarkLite.customview.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ItemViewHolder> {

    /**
     * Held by reference rather than copied. getItemCount dereferences it, so it must be non-null
     * once the adapter is attached.
     */
    public ArrayList<ProductsPerCategory> datas = null;
    private ProductAdapter.OnItemClickListener mOnItemClickListener;
    private ProductListActivity context;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public ProductAdapter(ArrayList<ProductsPerCategory> datas, final ProductAdapter.OnItemClickListener onItemClickListener, final ProductListActivity context) {
        this.datas = datas;
        this.mOnItemClickListener = onItemClickListener;
        this.context = context;
        // Requires context.mTvEmptyList to be bound already, or this call fails.
        setTextForEmptyListIf(datas);
    }

    /**
     * Shows the empty-list text only when the product list is empty.
     * @param customers the list.
     */
    private void setTextForEmptyListIf(List<ProductsPerCategory> customers) {
         if (customers != null && customers.size() > 0) {
            context.mTvEmptyList.setVisibility(View.GONE);
        } else {
            context.mTvEmptyList.setVisibility(View.VISIBLE);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView mTVTitle;
        public LinearLayout mParentLayout;

        public ItemViewHolder(View v) {
            super(v);
            mTVTitle = (CustomTextView) v.findViewById(R.id.item_title);
            mParentLayout = (LinearLayout) v.findViewById(R.id.parentLayout);

        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_product_listview, viewGroup, false);
        ItemViewHolder mh = new ItemViewHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(final ProductAdapter.ItemViewHolder itemViewHolder, int position) {
        itemViewHolder.mTVTitle.setText(datas.get(position).getProductName());
        // The tag is rewritten on every bind, so a recycled row reports its current position
        // rather than an old one.
        itemViewHolder.mParentLayout.setTag(position);

            itemViewHolder.mParentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag always holds an Integer set in onBindViewHolder, so the unboxing
                    // cast holds.
                    int pos = (int) view.getTag();
                    mOnItemClickListener.onItemClick(pos);
                }

            });


    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
