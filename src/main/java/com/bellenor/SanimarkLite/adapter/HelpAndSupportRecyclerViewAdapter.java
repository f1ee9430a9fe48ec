/*
 * Shows help-and-support entries as text rows and sends each tap to a screen chosen by matching
 * the entry's text. On click, the row's text is tested with contains against the localized
 * profile, privacy policy and terms-of-use strings, in that order. The first match starts
 * UserProfileActivity, PrivacyStatementMenuActivity or TermsOfUseActivity. Text that matches none
 * of them makes the tap do nothing.
 */
package com.bellenor.SanimarkLite.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.PrivacyStatementMenuActivity;
import com.bellenor.SanimarkLite.activity.TermsOfUseActivity;
import com.bellenor.SanimarkLite.pojo.HelpAndSupportDTO;
import com.bellenor.SanimarkLite.userprofile.UserProfileActivity;

import java.util.ArrayList;

public class HelpAndSupportRecyclerViewAdapter extends RecyclerView.Adapter<HelpAndSupportRecyclerViewAdapter.ViewHolder> {

    private final Context context;
    private final ArrayList<HelpAndSupportDTO> listViewDTO;

    public HelpAndSupportRecyclerViewAdapter(Context context, ArrayList<HelpAndSupportDTO> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_help_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The same text shown here also decides the click target, so labels must contain one of
        // the localized keywords to be navigable.
        holder.tvHelptext.setText(listViewDTO.get(position).getTv_help());

        holder.rl_helpPage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the first matching branch runs, so text containing both the profile string
                // and a later keyword opens the profile screen. Matching is a case-sensitive
                // substring test, so an entry whose text is the profile string plus extra words
                // still matches.
                if(listViewDTO.get(position).getTv_help().contains(context.getResources().getString(R.string.profile))){
                    Intent inventoryIntent = new Intent(context, UserProfileActivity.class);
                    // The cast requires the adapter to be built with an Activity context; each
                    // branch relies on it to start the next screen.
                    Activity inventoryActivity =  (Activity) context;
                    inventoryActivity.startActivity(inventoryIntent);
                }else if(listViewDTO.get(position).getTv_help().contains(context.getResources().getString(R.string.privacy_policy))){
                    Intent inventoryIntent = new Intent(context, PrivacyStatementMenuActivity.class);
                    Activity inventoryActivity = (Activity) context;
                    inventoryActivity.startActivity(inventoryIntent);
                }else if (listViewDTO.get(position).getTv_help().contains(context.getResources().getString(R.string.terms_of_use))){
                    Intent inventoryIntent = new Intent(context, TermsOfUseActivity.class);
                    Activity inventoryActivity = (Activity) context;
                    inventoryActivity.startActivity(inventoryIntent);
                }
            }
        });
    }


    @Override
    public int getItemCount() {

        return listViewDTO.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvHelptext;
        private final RelativeLayout rl_helpPage;

        public ViewHolder(View view) {
            super(view);

            // The click listener is attached to this container, so any tap inside it triggers
            // navigation, not only a tap on the text.
            rl_helpPage = view.findViewById(R.id.rl_helpPage);
            tvHelptext = view.findViewById(R.id.tv_helptext);

        }
    }
}
