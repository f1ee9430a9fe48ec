/*
 * Shows sellers in a RecyclerView, one row per list entry with the seller name and type, and
 * reports taps back through OnClickSupplierListener: a row tap passes the whole entry, and a tap
 * on the call icon passes its primary contact number. The list is kept by reference, not copied,
 * so the caller must keep it non-null and notify the adapter after changing it.
 */
package com.bellenor.SanimarkLite.mysupplier;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchSellerDataList;

import java.util.List;

public class MySupplierAdapter extends RecyclerView.Adapter<MySupplierAdapter.ViewHolder> {
    private View itemView;
    private ViewHolder viewHolder;
    private Context context;
    private List<VASGetSearchSellerDataList> mSupplierList;
    private OnClickSupplierListener mOnClickSupplierListener;

    /**
     * Implemented by the owner; the adapter only forwards clicks and leaves navigation and dialing
     * to it.
     */
    public interface OnClickSupplierListener {
        void onClickSupplier(VASGetSearchSellerDataList vasGetSearchSellerDataList);

        void callANumber(String contact_number);
    }


    public MySupplierAdapter(Context ctx, List<VASGetSearchSellerDataList> supplier_list, OnClickSupplierListener onClickSupplierListener) {
        this.mSupplierList = supplier_list;
        this.context = ctx;
        this.mOnClickSupplierListener = onClickSupplierListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(context).inflate(R.layout.vas_suppliers_list_item, parent, false);
        viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_supplier_name.setText(mSupplierList.get(position).getSellerName());
        holder.tv_brand_name.setText(mSupplierList.get(position).getSellerType());

        // The entry is stored as the row's tag and read back in the listener, so a recycled holder
        // always reports the entry it was bound to most recently.
        holder.list_item_supplier.setTag(mSupplierList.get(position));
        holder.list_item_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VASGetSearchSellerDataList vasGetSearchSellerDataList = (VASGetSearchSellerDataList) view.getTag();
                mOnClickSupplierListener.onClickSupplier(vasGetSearchSellerDataList);
            }
        });

        // The contact number uses the same tag pattern, and the listener casts the tag back to
        // String.
        holder.img_call.setTag(mSupplierList.get(position).getPrimaryContactNo());
        holder.img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String contact_number = (String) view.getTag();
                mOnClickSupplierListener.callANumber(contact_number);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list's size directly, so mSupplierList must not be null.
        return mSupplierList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_supplier_name;
        public TextView tv_brand_name;
        public ImageView img_call;
        public LinearLayout list_item_supplier;


        /**
         * Looks up the row views once per holder, so later bindings reuse them without searching
         * the view tree again.
         */
        public ViewHolder(View v) {
            super(v);
            tv_supplier_name = (TextView) v.findViewById(R.id.tv_supplier_name);
            tv_brand_name = (TextView) v.findViewById(R.id.tv_brand_name);
            img_call = (ImageView) v.findViewById(R.id.img_call);
            list_item_supplier = (LinearLayout) v.findViewById(R.id.list_item_supplier);

        }
    }
}
