/*
 * Shows product categories as rows with a name and a Base64-decoded image, and opens
 * BrandsActivity for the tapped category. Records come from the list passed in, which is held by
 * reference and read at the bound position for the text and image. A tap passes the category's id
 * as the productCategoryId extra. The constructor's context must be an Activity because the click
 * handler casts it to start the next screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.BrandsActivity;
import com.bellenor.SanimarkLite.pojo.ProductCategoryDto;
import com.bellenor.SanimarkLite.util.AppUtil;

import java.util.List;

public class ProductCategoryAdapter extends RecyclerView.Adapter<ProductCategoryAdapter.ViewHolder> {

    private final Context context;
    private final List<ProductCategoryDto> listViewDTO;

    public ProductCategoryAdapter(Context context, List<ProductCategoryDto> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;
    }

    @Override
    public ProductCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_category_row, parent, false);
        return new ProductCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductCategoryAdapter.ViewHolder holder, final int position) {

        holder.tvProductName.setText(listViewDTO.get(position).getProductCategoryName());

        String base64 = listViewDTO.get(position).getCategoryImage();
        // Clearing before decoding stops a recycled row from showing the previous category's image
        // when this category has none or its decode returns null.
        holder.ivProductImage.setImageDrawable(null);
        // Null, empty and whitespace-only strings count as missing and are not decoded.
        if (base64 != null && base64.trim().length() > 0) {
            Bitmap bitmap = AppUtil.getBitmapFromBase64(base64);
            if (bitmap != null) {
                holder.ivProductImage.setImageBitmap(bitmap);
            }
        }

        // The listener uses the position captured at bind time, so it reads the record at that
        // index when the row is tapped.
        holder.categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent brandIntent = new Intent(context, BrandsActivity.class);
                brandIntent.putExtra("productCategoryId", listViewDTO.get(position).getProductCategoryId());
                // The cast throws ClassCastException if the adapter was built with a non-Activity
                // context.
                Activity brandActivity = (Activity) context;
                brandActivity.startActivity(brandIntent);
            }
        });
    }


    @Override
    public int getItemCount() {

        return listViewDTO.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout categoryLayout;
        private final TextView tvProductName;
        private final ImageView ivProductImage;

        public ViewHolder(View view) {
            super(view);

            categoryLayout = view.findViewById(R.id.categoryLayout);
            tvProductName = view.findViewById(R.id.tvProductName);
            ivProductImage = view.findViewById(R.id.ivProductImage);
        }
    }
}
