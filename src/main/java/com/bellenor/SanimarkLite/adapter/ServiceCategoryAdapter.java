/*
 * Shows service categories as rows with the category name and an icon, and opens the service list
 * for a category when its row is tapped. Six category names are matched exactly, case included, to
 * bundled images. Any other name falls back to the category's own base64 image, which is decoded
 * only when non-blank and shown only when decoding yields a bitmap. The tapped category's id is
 * passed under the "productCategoryId" extra.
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
import com.bellenor.SanimarkLite.pojo.ServiceCategory;
import com.bellenor.SanimarkLite.service.ServiceListActivity;
import com.bellenor.SanimarkLite.util.AppUtil;

import java.util.List;

public class ServiceCategoryAdapter extends RecyclerView.Adapter<ServiceCategoryAdapter.ViewHolder> {
    private final Context context;
    private final List<ServiceCategory> listViewDTO;


    public ServiceCategoryAdapter(Context context, List<ServiceCategory> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_services_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The name is set before the icon logic, so the text still shows even if the try block
        // below fails.
        holder.tvHelptext.setText(listViewDTO.get(position).getCatName());
        // A null category name throws NullPointerException at the first equals call. It is caught
        // and printed, and the row keeps its text with whatever icon the view already held.
        try {
            // Matching uses equals, so a name that differs only by case or spacing, such as
            // "electricians", falls through to the base64 image.
            if (listViewDTO.get(position).getCatName().equals("Plumber Masons")) {
                holder.ivProductImage.setImageResource(R.mipmap.valve);
            }
            else if (listViewDTO.get(position).getCatName().equals("Electricians")) {
                holder.ivProductImage.setImageResource(R.mipmap.electrician);
            }
            else if (listViewDTO.get(position).getCatName().equals("Ring Masons")) {
                holder.ivProductImage.setImageResource(R.mipmap.rubber_ring);
            }
            else if (listViewDTO.get(position).getCatName().equals("Marble Cutter Masons")) {
                holder.ivProductImage.setImageResource(R.mipmap.pizza_cutter);
            }
            else if (listViewDTO.get(position).getCatName().equals("Tiles Cutter Masons")) {
                holder.ivProductImage.setImageResource(R.mipmap.tile);
            }
            else if (listViewDTO.get(position).getCatName().equals("Innovations")) {
                holder.ivProductImage.setImageResource(R.mipmap.idea);
            }
            else {
                // When the base64 string is null, blank or fails to decode, nothing is set on the
                // image view.
                String base64 = listViewDTO.get(position).getCatImage();
                if (base64 != null && base64.trim().length() > 0) {
                    Bitmap bitmap = AppUtil.getBitmapFromBase64(base64);
                    if (bitmap != null) {
                        holder.ivProductImage.setImageBitmap(bitmap);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener captures the bound position, and the cast below requires the context to be
        // an Activity.
        holder.rl_helpPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent brandIntent = new Intent(context, ServiceListActivity.class);
                brandIntent.putExtra("productCategoryId", listViewDTO.get(position).getCatId());
                Activity brandActivity = (Activity) context;
                brandActivity.startActivity(brandIntent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listViewDTO.size();
    }


    /**
     * Holds the row container that receives taps, the name text and the icon, each looked up once
     * at inflation.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout rl_helpPage;
        private final TextView tvHelptext;
        private final ImageView ivProductImage;

        public ViewHolder(View view) {
            super(view);
            rl_helpPage = (RelativeLayout) view.findViewById(R.id.rl_helpPage);
            tvHelptext = (TextView) view.findViewById(R.id.tv_helptext);
            ivProductImage = (ImageView) view.findViewById(R.id.ivProductImage);
        }
    }
}
