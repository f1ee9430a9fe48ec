/*
 * Builds the rows of a "You" menu from items that each hold a label and a drawable resource, and
 * acts on a tap by comparing the row's label with string resources. A label containing the bid
 * history title opens ConsumerBidActivity, and one containing the settings text opens
 * SettingsActivity. A label containing the logout text signs the user out and restarts at the
 * login screen. The checks run in that order and the first match wins; a row that matches none
 * does nothing.
 */
package com.bellenor.SanimarkLite.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.ConsumerBidActivity;
import com.bellenor.SanimarkLite.activity.ConsumerLoginActivity;
import com.bellenor.SanimarkLite.activity.SettingsActivity;
import com.bellenor.SanimarkLite.pojo.YouPageRecyclerViewDTO;
import com.bellenor.SanimarkLite.util.AppUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class YouPageRecyclerViewAdapter extends RecyclerView.Adapter<YouPageRecyclerViewAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<YouPageRecyclerViewDTO> listViewDTO;
    private JSONObject userScreenStatusJSON;


    public YouPageRecyclerViewAdapter(Context context, ArrayList<YouPageRecyclerViewDTO> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_youpage_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_youtext.setText(listViewDTO.get(position).getYou_textView());
        // getYou_imageView must return a drawable resource id, because its value goes straight to
        // setImageResource.
        holder.iv_youicon.setImageResource(listViewDTO.get(position).getYou_imageView());

        holder.rl_youpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching uses contains, not equals, so a label with extra words around a title
                // still matches, and a label holding two titles takes the earlier branch.
                if (listViewDTO.get(position).getYou_textView().contains(context.getResources().getString(R.string.bid_history_title)))
                {
                    Intent help_intent = new Intent(context,ConsumerBidActivity.class);
                    Activity orderHistoryActivity = (Activity)context;
                    orderHistoryActivity.startActivity(help_intent);
                }
                else if (listViewDTO.get(position).getYou_textView().contains(context.getResources().getString(R.string.settings)))
                {
                    Intent inventoryIntent=new Intent(context,SettingsActivity.class);
                    Activity inventoryActivity=(Activity)context;
                    inventoryActivity.startActivity(inventoryIntent);
                }
                else if (listViewDTO.get(position).getYou_textView().toString().contains(context.getResources().getString(R.string.logout)))
                {
                    // Resetting "userId" to 0 is what signs the user out, because the search
                    // adapter's login check treats only positive ids as signed in. commit writes
                    // synchronously, so the value is stored before the login screen starts.
                    AppUtil.getAppPreferences(context).edit().putInt("userId",0).commit();

                    Intent inventoryIntent=new Intent(context,ConsumerLoginActivity.class);
                    // NEW_TASK combined with CLEAR_TASK empties the current task before the login
                    // screen starts, so Back cannot return to screens from the signed-in session.
                    inventoryIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Activity inventoryActivity=(Activity)context;
                    inventoryActivity.startActivity(inventoryIntent);
                    inventoryActivity.finish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listViewDTO.size();
    }


    /**
     * Holds the tappable row container, its label and its icon, each looked up once per inflated
     * row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout rl_youpage;
        private final TextView tv_youtext;
        private final ImageView iv_youicon;


        public ViewHolder(View view) {
            super(view);
            rl_youpage = (RelativeLayout) view.findViewById(R.id.rl_youpage);
            tv_youtext = (TextView) view.findViewById(R.id.tv_youtext);
            iv_youicon = (ImageView) view.findViewById(R.id.iv_youicon);
        }
    }
}
