/*
 * Turns search suggestions into tappable rows, each showing the suggestion's name, a label for its
 * kind and an optional icon decoded from base64. The flag on each result chooses both the label
 * and, on tap, which screen opens with the result's id as an extra. Flag 0 opens brands for a
 * category, 1 opens the item list for a product and 2 opens item details. Each tap first passes a
 * login check that reads the stored user id, and signed-out users are sent to registration
 * instead. The adapter keeps the caller's list by reference, so the owner must notify it after
 * changing that list.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.BrandsActivity;
import com.bellenor.SanimarkLite.initregistration.InitRegistrationActivity;
import com.bellenor.SanimarkLite.itemlist.ItemDetailsActivity;
import com.bellenor.SanimarkLite.itemlist.ItemListActivity;
import com.bellenor.SanimarkLite.pojo.SearchResultsDTO;
import com.bellenor.SanimarkLite.util.AppUtil;

import java.util.List;

public class SearchPageAutoCompleteRecyclerViewAdapter extends RecyclerView.Adapter<SearchPageAutoCompleteRecyclerViewAdapter.ViewHolder> {
    private final Context context;
    private final List<SearchResultsDTO> listViewDTO;

    public SearchPageAutoCompleteRecyclerViewAdapter(Context context, List<SearchResultsDTO> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_search_results, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Names over 70 characters are cut to their first 70 plus "..", so an 85-character name
        // shows as 72 characters. A null name takes the else branch and is passed to setText
        // unchanged.
        if (listViewDTO.get(holder.getAdapterPosition()).getName() !=null && listViewDTO.get(position).getName().length()>70) {
            String text = listViewDTO.get(position).getName().substring(0, 70)+"..";
            holder.tv_searchtext.setText(text);
        }
        else{
            holder.tv_searchtext.setText(listViewDTO.get(position).getName());
        }
        // Any flag other than 0, 1 or 2 hides the label. Tapping such a row opens no screen, but
        // it still hides the keyboard for a signed-in user.
        final int type = listViewDTO.get(position).getFlag();
        holder.tvSearchType.setVisibility(View.VISIBLE);
        if (type == 0) {
            holder.tvSearchType.setText("in Category");
        } else if (type == 1) {
            holder.tvSearchType.setText("in Product");
        } else if (type == 2) {
            holder.tvSearchType.setText("in Items");
        } else {
            holder.tvSearchType.setVisibility(View.GONE);
        }
        // The icon is replaced only when the image is a non-blank base64 string that decodes to a
        // bitmap. Otherwise the view is left empty.
        holder.ivSearchIcon.setImageDrawable(null);
        // Holders are reused across positions, so the clear just above keeps a recycled row from
        // showing an icon left from an earlier binding.
        String searchIcon = listViewDTO.get(position).getImage();
        if(searchIcon!=null) {
            final String base64 = searchIcon;
            if (base64 != null && base64.trim().length() > 0) {
                Bitmap bitmap = AppUtil.getBitmapFromBase64(base64);
                if (bitmap != null) {
                    holder.ivSearchIcon.setImageBitmap(bitmap);
                }
            }
        }
        // The listener captures position and type at bind time, so a tap uses the values from the
        // most recent binding of this holder.
        holder.rl_searchpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkForLoginStatus()) {
                    Intent help_intent;
                    if (type == 0) {
                        help_intent = new Intent(context, BrandsActivity.class);
                        help_intent.putExtra("productCategoryId", listViewDTO.get(position).getId());
                        // The cast requires the context given to the constructor to be an
                        // Activity; any other Context type throws ClassCastException here.
                        Activity helpScreenActivity = (Activity) context;
                        helpScreenActivity.startActivity(help_intent);
                    } else if (type == 1) {
                        help_intent = new Intent(context, ItemListActivity.class);
                        help_intent.putExtra("productId", listViewDTO.get(position).getId());
                        Activity helpScreenActivity = (Activity) context;
                        helpScreenActivity.startActivity(help_intent);
                    } else if(type == 2) {
                        help_intent = new Intent(context, ItemDetailsActivity.class);
                        help_intent.putExtra("itemId", listViewDTO.get(position).getId());
                        Activity helpScreenActivity = (Activity) context;
                        helpScreenActivity.startActivity(help_intent);
                    }

                    // The keyboard is hidden only after the new screen has been requested. Any
                    // exception from getting the input manager or hiding the keyboard is printed
                    // and otherwise ignored.
                    try {
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Signed-out users go to registration with no extras, whatever the row's flag,
                    // and the keyboard is left as it is.
                    Intent mapintent = new Intent(context, InitRegistrationActivity.class);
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
     * Looks up the row's views once, when the layout is inflated, so binding only has to set their
     * contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rl_searchpage;
        private final TextView tv_searchtext;
        private final TextView tvSearchType;
        private final ImageView ivSearchIcon;


        public ViewHolder(View view) {
            super(view);
            rl_searchpage = (RelativeLayout) view.findViewById(R.id.rl_searchpage);
            tv_searchtext = (TextView) view.findViewById(R.id.tv_searchtext);
            tvSearchType = (TextView) view.findViewById(R.id.tvSearchType);
            ivSearchIcon = (ImageView) view.findViewById(R.id.iv_searchicon);
        }
    }

    private boolean checkForLoginStatus() {

        // A missing "userId" preference reads as 0, so only a stored positive id counts as signed
        // in; 0 or any negative value returns false.
        int customerId = AppUtil.getAppPreferences(context).getInt("userId", 0);
        if (customerId > 0) {
            return true;
        }
        return false;
    }
}
