/*
 * Displays location search results as rows that split each description into a place name and an
 * address line. Each bind cuts the description before any '>' marker, then treats the text before
 * the first comma as the place and the rest as the address. The adapter keeps the result list by
 * reference. It also stores the application context in a static field, which is rewritten in the
 * constructor and on each holder creation.
 */
package com.bellenor.SanimarkLite.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.pojo.SearchLocationList;

import java.util.List;

public class PlacesListAdapter extends RecyclerView.Adapter<PlacesListAdapter.PlacesListHolder> {

    List<SearchLocationList> placeList;
    private LayoutInflater layoutinflater;

    public PlacesListAdapter(Context context, List<SearchLocationList> places) {

        layoutinflater = LayoutInflater.from(context);
        placeList = places;
        // The field is static, so each new adapter overwrites the value for all instances.
        PlacesListAdapter.context = context.getApplicationContext();
    }

    static Context context;
    static Activity activity;

    public static class PlacesListHolder extends RecyclerView.ViewHolder {
        TextView lblPlace, lblAddress;
        LinearLayout linlayContainer;
        CardView rootLayout;
        private RelativeLayout rlPlace;

        public PlacesListHolder(final View itemView) {
            super(itemView);
            lblPlace = itemView.findViewById(R.id.placeslistadpter_lbl_place);
            lblAddress = itemView.findViewById(R.id.placeslistadpter_lbl_placeaddress);
            rlPlace = itemView.findViewById(R.id.rlPlace);
        }
    }


    @Override
    public PlacesListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = layoutinflater.inflate(R.layout.placeslistadpater, parent, false);
        PlacesListHolder viewHolder = new PlacesListHolder(view);
        context = parent.getContext().getApplicationContext();

        return viewHolder;
    }

    boolean isSelected;

    @Override
    public void onBindViewHolder(final PlacesListHolder holder, final int position) {
        SearchLocationList searchLocationList = placeList.get(position);

        String x = searchLocationList.getDescription();
        // The cut ends one character before '>', dropping that character as well: "Park, Main St
        // >x" becomes "Park, Main St".
        if (x.contains(">"))
            x = x.substring(0, x.indexOf(">") - 1);

        Log.v("x", x);

        String place = "";
        String address = "";
        if (x.contains(",")) {
            place = x.substring(0, x.indexOf(","));
            // The address starts two characters after the comma, skipping the comma and the
            // character after it, and Math.min keeps the start in bounds. "Park, Main St" gives
            // place "Park" and address "Main St"; "Park," gives an empty address.
            address = x.substring(Math.min(x.indexOf(",") + 2, x.length()));
            holder.lblPlace.setText(place);
            holder.lblAddress.setText(address);
        } else {
            holder.lblPlace.setText(x);
            // address is still empty here, so a description without a comma also clears any
            // address text left by a recycled row.
            holder.lblAddress.setText(address);
        }
    }

    @Override
    public int getItemCount() {
        return placeList.size();
    }
}
