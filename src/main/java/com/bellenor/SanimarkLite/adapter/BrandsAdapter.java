/*
 * Binds a list of ProductDto entries to tiles in a RecyclerView. Each tile shows a shortened
 * product name and an image decoded from a Base64 string. A tap on a tile checks the app
 * preferences for a stored userId above 0. It then opens ItemListActivity for that product, or
 * InitRegistrationActivity when no such id is stored. The context given to the constructor is cast
 * to Activity on every tap, so it has to be an Activity.
 */
package com.bellenor.SanimarkLite.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.initregistration.InitRegistrationActivity;
import com.bellenor.SanimarkLite.itemlist.ItemListActivity;
import com.bellenor.SanimarkLite.pojo.ProductDto;
import com.bellenor.SanimarkLite.util.AppUtil;

import java.util.List;

/**
 * Adapter class for brands recyclerview
 */
public class BrandsAdapter extends RecyclerView.Adapter<BrandsAdapter.ViewHolder> {

    private Context context;
    /**
     * Backing list, read by position when a row is bound and when a tile is tapped. It is kept as
     * the same reference that was passed in, and its size is the item count.
     */
    private List<ProductDto> listViewDTO;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout categoryLayout;
        private final TextView tvProductName;
        private final ImageView ivProductImage;

        public ViewHolder(View view) {
            super(view);
            categoryLayout = (RelativeLayout) view.findViewById(R.id.categoryLayout);
            tvProductName = (TextView) view.findViewById(R.id.tvProductName);
            ivProductImage = (ImageView) view.findViewById(R.id.ivProductImage);
        }
    }

    public BrandsAdapter(Context context,List<ProductDto> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_category_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {

            // Names longer than 18 characters are cut to their first 17 characters plus "..", so a
            // 20-character name shows as 19 characters. An exception here, such as from a null
            // name, is printed and the row keeps whatever text it showed before.
            if (listViewDTO.get(position).getProductName().length() > 18) {
                String text = listViewDTO.get(position).getProductName().substring(0, 17) + "..";
                holder.tvProductName.setText(text);
            } else {
                holder.tvProductName.setText(listViewDTO.get(position).getProductName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            String base64=listViewDTO.get(position).getProductImage();
            // Cleared first so a recycled row never shows the previous item's picture when this
            // item has no image or its decode returns null.
            holder.ivProductImage.setImageDrawable(null);
            if(base64!=null && base64.trim().length()>0)
            {
                Bitmap bitmap=AppUtil.getBitmapFromBase64(base64);
                if(bitmap!=null)
                {
                    holder.ivProductImage.setImageBitmap(bitmap);

                }

            }

        holder.categoryLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(checkForLoginStatus()) {
                    Intent itemIntent = new Intent(context, ItemListActivity.class);
                    itemIntent.putExtra("productId", (listViewDTO.get(position).getProductId()));
                    itemIntent.putExtra("flag", 0);
                    Activity itemActivity = (Activity) context;
                    itemActivity.startActivity(itemIntent);
                }else
                {
                    Intent mapintent=new Intent(context, InitRegistrationActivity.class);
                    Activity itemActivity = (Activity) context;
                    itemActivity.startActivity(mapintent);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listViewDTO.size();
    }

    /**
     * True only when the preferences hold a userId above 0. A missing key falls back to 0 and so
     * counts as no stored user.
     */
    private boolean checkForLoginStatus() {
        SharedPreferences preferences = AppUtil.getAppPreferences(context);
        int customerId = preferences.getInt("userId",0);

        return customerId > 0;
    }
}
