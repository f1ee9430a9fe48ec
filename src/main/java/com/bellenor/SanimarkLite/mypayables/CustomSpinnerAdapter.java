/*
 * Adapter that feeds a list of VASCategoryDataList entries to a spinner, showing each entry's
 * category name. The closed spinner and its drop-down both build rows through getRow and differ
 * only in the platform layout passed in. The list reference is kept rather than copied, so
 * getCount and each row reflect the list's contents at the time they are called.
 */
package com.bellenor.SanimarkLite.mypayables;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellenor.SanimarkLite.vas.pojo.VASCategoryDataList;

import java.util.List;

public class CustomSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<VASCategoryDataList> mCategoryDataLists;

    public CustomSpinnerAdapter(Context context, List<VASCategoryDataList> category_data_lists) {
        this.context = context;
        this.mCategoryDataLists = category_data_lists;
    }

    @Override
    public int getCount() {
        return mCategoryDataLists.size();
    }

    @Override
    public VASCategoryDataList getItem(int position) {
        return mCategoryDataLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so it does not stay with an entry if the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getRow(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getRow(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Reuses convertView when one is given and inflates a new row only otherwise. Both platform
     * layouts contain android.R.id.text1, which is where the category name is written.
     */
    private View getRow(int position, View convertView, ViewGroup parent, int layout) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(layout, parent, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(mCategoryDataLists.get(position).getCategoryName());
        return view;
    }
}
