/*
 * Binds a list of featured product records to rows of the list_item_product_item layout in a
 * RecyclerView. The list is held by reference, so its size drives getItemCount. Each bind reads
 * the record at the bound position for the name, MRP, customer price, discount and a
 * Base64-encoded image. Tapping a row opens ItemDetailsActivity with that record's item id, which
 * requires the constructor's context to be an Activity.
 */
package com.bellenor.SanimarkLite.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.itemlist.ItemDetailsActivity;
import com.bellenor.SanimarkLite.pojo.FeaturedProductsResponseDto;
import com.bellenor.SanimarkLite.util.AppUtil;

import java.util.List;

public class FeaturedProductsAdapter extends RecyclerView.Adapter<FeaturedProductsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Assigned directly from the constructor argument, so changes the caller makes to this list
     * show up only after the adapter is notified.
     */
    private final List<FeaturedProductsResponseDto> listViewDTO;

    public FeaturedProductsAdapter(Context context, List<FeaturedProductsResponseDto> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;
    }

    @Override
    public FeaturedProductsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_product_item, parent, false);
        return new FeaturedProductsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final FeaturedProductsAdapter.ViewHolder holder, final int position) {
        holder.tvName.setText(listViewDTO.get(position).getName());
        // String concatenation turns each value into text; passing a bare int to setText would
        // instead be read as a string resource id.
        holder.tvMrp.setText(""+listViewDTO.get(position).getMrp());
        holder.tvCustomerPrice.setText(""+listViewDTO.get(position).getCustomerPrice());
        holder.tvDiscount.setText(""+listViewDTO.get(position).getDiscount());

        String base64 = listViewDTO.get(position).getImage();
        // Clearing first matters because holders are recycled: without it, a product whose image
        // is missing or fails to decode would keep the previous product's picture.
        holder.ivImage.setImageDrawable(null);
        // Null, empty and whitespace-only strings skip decoding; a null bitmap from
        // getBitmapFromBase64 also leaves the image blank.
        if (base64 != null && base64.trim().length() > 0) {
            Bitmap bitmap = AppUtil.getBitmapFromBase64(base64);
            if (bitmap != null) {
                holder.ivImage.setImageBitmap(bitmap);
            }
        }

        // position is captured as final at bind time, so the click reads whatever record sits at
        // that index when the row is tapped.
        holder.llProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent itemIntent = new Intent(context, ItemDetailsActivity.class);
                itemIntent.putExtra("itemId", listViewDTO.get(position).getItemId());
                // The cast requires an Activity context; any other Context type throws
                // ClassCastException on tap.
                Activity itemActivity = (Activity) context;
                itemActivity.startActivity(itemIntent);
            }
        });
    }


    @Override
    public int getItemCount() {

        return listViewDTO.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final CustomTextView tvName;
        private final CustomTextView tvCustomerPrice;
        private final CustomTextView tvMrp;
        private final CustomTextView tvDiscount;
        private final ImageView ivImage;
        private final LinearLayout llProduct;

        public ViewHolder(View view) {
            super(view);

            tvName = view.findViewById(R.id.tvName);
            tvCustomerPrice = view.findViewById(R.id.tvCustomerPrice);
            tvMrp = view.findViewById(R.id.tvMrp);
            tvDiscount = view.findViewById(R.id.tvDiscount);
            ivImage = view.findViewById(R.id.ivImage);
            llProduct = view.findViewById(R.id.llProduct);
        }
    }
}
