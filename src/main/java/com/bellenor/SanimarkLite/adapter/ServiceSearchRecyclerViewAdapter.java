/*
 * Lists service search results by name and hands every row tap to a caller-supplied
 * ItemClickListener instead of opening a screen itself. The listener arrives through the
 * constructor and can be replaced later with setClickListener. A row tap reports the clicked view,
 * the bound position and that result's id.
 */
package com.bellenor.SanimarkLite.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.pojo.ServicesSearchResultDto;

import java.util.List;

public class ServiceSearchRecyclerViewAdapter extends RecyclerView.Adapter<ServiceSearchRecyclerViewAdapter.ViewHolder> {
    private final Context context;
    private final List<ServicesSearchResultDto> listViewDTO;
    private int serviceId;

    public ServiceSearchRecyclerViewAdapter(Context context, List<ServicesSearchResultDto> listViewDTO,ItemClickListener clickListener) {
        this.context = context;
        this.listViewDTO = listViewDTO;
        this.clickListener=clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_service_search, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Names longer than 70 characters show their first 70 plus "..", so 71 characters become
        // 72. Null names and shorter names are shown as they are.
        if (listViewDTO.get(position).getName() !=null && listViewDTO.get(position).getName().length()>70) {
            String text = listViewDTO.get(position).getName().substring(0, 70)+"..";
            holder.tv_searchtext.setText(text);
        }
        else{
            holder.tv_searchtext.setText(listViewDTO.get(position).getName());
        }


        // The listener field is read when the row is tapped, not when it is bound, so one set
        // later with setClickListener is the one used. It must be non-null by then.
        holder.rl_searchpage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.onClick(v, position, listViewDTO.get(position).getId());

            }
        });
    }

    @Override
    public int getItemCount() {
        return listViewDTO.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final RelativeLayout rl_searchpage;
        private final TextView tv_searchtext;


        public ViewHolder(View view) {
            super(view);
            rl_searchpage = (RelativeLayout) view.findViewById(R.id.rl_searchpage);
            tv_searchtext = (TextView) view.findViewById(R.id.tv_searchtext);
        }


        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                clickListener.onClick(v, getAdapterPosition(),serviceId);
            }

        }

    }
        /**
         * Shared by every holder through the outer instance; the last value given by the
         * constructor or setClickListener wins.
         */
        private ItemClickListener clickListener;

        /**
         * Receives the tapped view, its position and an id; the row listener above passes the
         * result's getId() as that id.
         */
        public interface ItemClickListener {
            void onClick(View view, int position, int id);
        }
        public void setClickListener(ItemClickListener itemClickListener) {
            this.clickListener = itemClickListener;
        }

}
