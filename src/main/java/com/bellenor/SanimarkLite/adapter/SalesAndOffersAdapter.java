/*
 * Shows sale and offer products as tappable rows. Each bind shortens long product names, decodes
 * the Base64 product image into a bitmap and puts the rupee symbol string in front of both the
 * selling price and the MRP. Tapping the row opens ItemDetailsActivity with the product's itemId
 * as an extra. The caller's list is stored by reference, so positions always match the caller's
 * list.
 */
package com.bellenor.SanimarkLite.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.itemlist.ItemDetailsActivity;
import com.bellenor.SanimarkLite.pojo.SalesAndOffersProductList;
import com.bellenor.SanimarkLite.util.AppUtil;

import java.util.List;

public class SalesAndOffersAdapter extends RecyclerView.Adapter<SalesAndOffersAdapter.ViewHolder> {

    private final Context context;
    private final List<SalesAndOffersProductList> listViewDTO;

    /**
     * Caches the row's views. The MRP text view is looked up under the tv_actual_price id.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvProductName,tv_selling_price,tvMrpPrice;
        private final ImageView ivProductImage;
        private final RelativeLayout rlSales;

        public ViewHolder(View view) {
            super(view);
            rlSales = (RelativeLayout)view.findViewById(R.id.rlSales);
            tvProductName = (TextView)view.findViewById(R.id.tvProductName);
            tv_selling_price = (TextView) view.findViewById(R.id.tv_selling_price);
            tvMrpPrice = (TextView)view.findViewById(R.id.tv_actual_price);
            ivProductImage = (ImageView) view.findViewById(R.id.ivProductImage);
        }
    }

    public SalesAndOffersAdapter(Context context, List<SalesAndOffersProductList> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;
    }

    @Override
    public SalesAndOffersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_sales_and_offers_row, parent, false);
        return new SalesAndOffersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SalesAndOffersAdapter.ViewHolder holder, final int position) {
        // Names longer than 18 characters are cut to their first 17 characters followed by "..".
        // For example, a 20-character name is shown as 19 characters. A null name throws inside
        // the try and is only logged, so no name is set on that bind.
        try {
            if (listViewDTO.get(position).getProductName().length() > 18) {
                String name = listViewDTO.get(position).getProductName().substring(0, 17) + "..";
                holder.tvProductName.setText(name);
            }else{
                holder.tvProductName.setText(listViewDTO.get(position).getProductName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        String productImg = listViewDTO.get(position).getProductImage();
        // The image is cleared first so that a recycled row does not keep the previous product's
        // picture when this item has no image or decoding returns null.
        holder.ivProductImage.setImageDrawable(null);
        if (productImg != null && productImg.trim().length() > 0) {
            Bitmap bitmap = AppUtil.getBitmapFromBase64(productImg);
            if (bitmap != null)
                holder.ivProductImage.setImageBitmap(bitmap);
        }

        // The prices are appended as they are after the symbol, with no formatting or separator.
        holder.tv_selling_price.setText(context.getResources().getString(R.string.rupee_symbol)+listViewDTO.get(position).getSellingPrice());
        holder.tvMrpPrice.setText(context.getResources().getString(R.string.rupee_symbol)+listViewDTO.get(position).getMrpPrice());

        // The click reads the itemId of the position captured at bind, then starts the details
        // screen from the adapter's context.
        holder.rlSales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,ItemDetailsActivity.class);
                intent.putExtra("itemId",listViewDTO.get(position).getItemId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the current size of the caller's list.
        return listViewDTO.size();
    }
}
