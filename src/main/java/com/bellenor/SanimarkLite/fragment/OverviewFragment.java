/*
 * Shows the supplier overview tab by inflating the shared supplier text layout and filling its one
 * text view with the overview string resource; the review tab uses the same layout with a
 * different string.
 */
package com.bellenor.SanimarkLite.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;

/**
 * The overview tab of the supplier page.
 */
public class OverviewFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_supplier_text, container, false);
        TextView tvSupplierText = (TextView) view.findViewById(R.id.tv_supplier_text);
        tvSupplierText.setText(getResources().getString(R.string.supplier_overview_text));
        return view;
    }
}
