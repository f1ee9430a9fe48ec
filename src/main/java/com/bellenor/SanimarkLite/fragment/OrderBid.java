/*
 * Shows a vertical list of order bids for the user id stored in app preferences. The list is
 * loaded once when the view is created and again on each swipe-to-refresh, and both paths go
 * through getDemandsList. That method checks connectivity, shows a blocking progress dialog and
 * enqueues an asynchronous Retrofit call. Its callback dismisses the dialog and either installs a
 * new adapter over the returned list or shows an error dialog. The callback writes to the swipe
 * layout and recycler fields, so getDemandsList must only run after onCreateView has bound them.
 */
package com.bellenor.SanimarkLite.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.adapter.OrderBidAdapter;
import com.bellenor.SanimarkLite.pojo.FetchDemandHistoryInfoRequest;
import com.bellenor.SanimarkLite.pojo.OrderBidInfoResponse;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderBid extends Fragment {

    private SwipeRefreshLayout leadsSwipeRefreshLayout;
    private TextView noRecordFound;
    private RecyclerView demandsRecyclerView;
    /**
     * Created lazily by the first showProgressDialog call and reused for every later request.
     */
    private ProgressDialog mProgressDialog;

    public OrderBid() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_demand_history , container, false);

        leadsSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.leadsSwipeRefreshLayout);

        noRecordFound = (TextView) view.findViewById(R.id.no_records_found_info);




        demandsRecyclerView = (RecyclerView) view.findViewById(R.id.demandsRecyclerView);
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size, so it can skip measuring its parent again.
        demandsRecyclerView.setHasFixedSize(true);

        // With nested scrolling off, the list's scroll events are not passed on to an outer
        // scrolling parent.
        demandsRecyclerView.setNestedScrollingEnabled(false);

        RecyclerView.LayoutManager productsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        demandsRecyclerView.setLayoutManager(productsLayoutManager);

        // The first load runs only after the recycler and swipe layout are bound, because the
        // response callback writes to both.
        getDemandsList();

        leadsSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // getDemandsList turns the spinner off again as soon as it has shown its own
                // progress dialog.
                leadsSwipeRefreshLayout.setRefreshing(true);

                demandsRecyclerView.setHasFixedSize(true);

                demandsRecyclerView.setNestedScrollingEnabled(false);

                // Each refresh gets a new layout manager, so the reloaded list starts again from
                // the top.
                RecyclerView.LayoutManager productsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                demandsRecyclerView.setLayoutManager(productsLayoutManager);

                getDemandsList();
            }
        });

        return view;
    }

    /**
     * Does nothing when isNetworkConnectionAvailable returns false, and otherwise swaps the swipe
     * spinner for the progress dialog while the request runs.
     */
    private void getDemandsList() {

        if (AppUtil.isNetworkConnectionAvailable((AppCompatActivity) getContext(), true)) {
            // Falls back to 0 when no userId has been saved, and the request is still sent with
            // that value.
            int userId = AppUtil.getAppPreferences(getContext()).getInt("userId", 0);
            showProgressDialog();
            leadsSwipeRefreshLayout.setRefreshing(false);
            // The map is empty, so no extra key-value pairs are handed to getRetrofitInstance.
            HashMap<String, String> key_value = new HashMap<>();
            final SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getContext(),
                    "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);

            // enqueue runs the call in the background, and Retrofit on Android delivers the
            // callback on the main thread, which is why the callback can touch views directly.
            Call<List<OrderBidInfoResponse>> call = apiService.fetchOrderBid(new FetchDemandHistoryInfoRequest(userId));
            call.enqueue(new Callback<List<OrderBidInfoResponse>>() {
                @Override
                public void onResponse(Call<List<OrderBidInfoResponse>> call, Response<List<OrderBidInfoResponse>> response) {
                    dismissProgressDialog();
                    leadsSwipeRefreshLayout.setRefreshing(false);
                    // Only status 200 counts as success. Any other code, including other 2xx codes
                    // such as 204, shows the Server Error dialog.
                    if (response.code() == 200) {

                        List<OrderBidInfoResponse> demandHistoryInfoResponses = response.body();
                        // A null body leaves the current adapter and rows unchanged. An empty list
                        // still installs an adapter, but with zero rows.
                        if (demandHistoryInfoResponses != null) {

                            try {
                                // Every successful load replaces the adapter rather than updating
                                // items in place. If building the adapter throws, the trace is
                                // printed and the previous adapter stays.
                                RecyclerView.Adapter<OrderBidAdapter.ViewHolder> adapter = new OrderBidAdapter(getContext(), demandHistoryInfoResponses);
                                demandsRecyclerView.setAdapter(adapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }  else {
                        try {
                            // Any exception raised while showing the dialog is swallowed, so a
                            // failed error report cannot crash the callback.
                            AppUtil.showSimpleDialog((AppCompatActivity) getContext(), "Error", "Server Error");
                        } catch (Exception exception) {

                        }
                    }
                }

                @Override
                public void onFailure(Call<List<OrderBidInfoResponse>> call, Throwable throwable) {
                    dismissProgressDialog();
                    // getString throws when the fragment is no longer attached, so the dialog is
                    // only built while an activity is present.
                    if (getActivity() != null) {
                        AppUtil.showSimpleDialog((AppCompatActivity) getContext(), getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                    }
                }
            });
        }
    }

    /**
     * Method is used to show progress dialog
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            // The dialog cannot be cancelled, so the back key cannot close it. Only
            // dismissProgressDialog removes it, and both callbacks call that method.
            mProgressDialog.setCancelable(false);
        }

        mProgressDialog.show();
    }

    /**
     * Method is used to dismiss the progress dialog
     */
    private void dismissProgressDialog() {
        // The isShowing check turns a call made before any show, or a repeated call, into a no-op.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
