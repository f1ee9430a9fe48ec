/*
 * Shows the service provider's ongoing leads in a vertical list, fetched from the server when the
 * view is built and again on every swipe-to-refresh. onCreateView wires up the views and calls
 * getSPOngoingLeadsAPI. That method reads the stored provider id, shows a shared progress dialog
 * and enqueues a Retrofit call. Its callback clears the dialog and the refresh spinner, then binds
 * a new adapter, shows the empty-state text or pops an error dialog. One progress dialog is
 * created on first use, reused by every request, and dismissed again in onDestroy.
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
import com.bellenor.SanimarkLite.adapter.SPOngoingLeadsAdapter;
import com.bellenor.SanimarkLite.pojo.SPLeadsRequestDto;
import com.bellenor.SanimarkLite.pojo.SPNewLeads;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SPOngoingLeadsFragment extends Fragment {
    private RecyclerView leadsRecyclerView;
    private SwipeRefreshLayout leadsSwipeRefreshLayout;
    /**
     * Stays null until the first request creates it, which is why dismissProgressDialog checks for
     * null.
     */
    private ProgressDialog progressDialog;
    private TextView tvNoRecords;

    /**
     * Sets no arguments bundle, so every instance starts the same; the lead list comes from the
     * server, not from arguments.
     */
    public static SPOngoingLeadsFragment newInstance() {
        SPOngoingLeadsFragment fragment = new SPOngoingLeadsFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ongoing_leads, container, false);

        leadsSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.leadsSwipeRefreshLayout);
        leadsRecyclerView = (RecyclerView) view.findViewById(R.id.leadsRecyclerView);
        // Fixed size tells the RecyclerView its own size does not depend on adapter contents, and
        // disabling nested scrolling keeps it from passing scroll to a parent.
        leadsRecyclerView.setHasFixedSize(true);
        leadsRecyclerView.setNestedScrollingEnabled(false);
        RecyclerView.LayoutManager productsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        leadsRecyclerView.setLayoutManager(productsLayoutManager);
        tvNoRecords = (TextView)view.findViewById(R.id.tvNoRecords);
        // The first load runs here, before the refresh listener is attached, so opening the screen
        // fetches leads without a swipe.
        getSPOngoingLeadsAPI();
        leadsSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-applies the list setup with a fresh layout manager and fetches again; the
                // spinner stays on until a callback or the offline branch clears it.
                leadsSwipeRefreshLayout.setRefreshing(true);
                leadsRecyclerView.setHasFixedSize(true);
                leadsRecyclerView.setNestedScrollingEnabled(false);
                RecyclerView.LayoutManager productsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
                leadsRecyclerView.setLayoutManager(productsLayoutManager);
                getSPOngoingLeadsAPI();
            }
        });
        return view;
    }

    private void getSPOngoingLeadsAPI() {
        // When no connection is reported, no request is sent, so the else branch stops the refresh
        // spinner because no callback would ever clear it.
        if(AppUtil.isNetworkConnectionAvailable((AppCompatActivity)getContext(), true)){
            // The 0 is the fallback when no provider id has been stored, and that 0 is still sent
            // in the request.
            int serviceProviderId = AppUtil.getAppPreferences(getContext()).getInt("serviceProviderId", 0);
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            // A new Retrofit service is built on every call, passed an empty map.
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getContext(), "http://203.0.113.10:8080/sanilite/",key_value).create(SaniMarkApiEndPoint.class);
            Call<List<SPNewLeads>> call =  apiService.getOngoingLeads(new SPLeadsRequestDto(serviceProviderId));
            // enqueue runs the request in the background and later delivers onResponse or
            // onFailure on the main thread, so the callbacks can touch views directly.
            call.enqueue(new Callback<List<SPNewLeads>>() {
                @Override
                public void onResponse(Call<List<SPNewLeads>> call, Response<List<SPNewLeads>> response) {
                    // Both indicators are cleared before any branching, so they go away on
                    // success, empty result and error alike.
                    leadsSwipeRefreshLayout.setRefreshing(false);
                    dismissProgressDialog();
                    // Only status 200 counts as success; any other code that reaches onResponse,
                    // for example 204 or 500, falls through to the Server Error dialog.
                    if (response.code() == 200) {
                        List<SPNewLeads> spNewLeads = response.body();
                        // A null body and an empty list are handled the same way: the no-records
                        // text is shown and the list hidden. One or more leads reverses that.
                        if(spNewLeads != null && spNewLeads.size() > 0) {
                            tvNoRecords.setVisibility(View.GONE);
                            leadsRecyclerView.setVisibility(View.VISIBLE);
                            // If building or attaching the adapter throws, the trace is printed
                            // and whatever adapter was set before stays on screen.
                            try {
                                RecyclerView.Adapter<SPOngoingLeadsAdapter.ViewHolder> adapter = new SPOngoingLeadsAdapter(getContext(), spNewLeads);
                                leadsRecyclerView.setAdapter(adapter);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            tvNoRecords.setVisibility(View.VISIBLE);
                            leadsRecyclerView.setVisibility(View.GONE);
                        }
                    } else {
                        try {
                            // Any exception raised while showing this dialog is swallowed.
                            AppUtil.showSimpleDialog((AppCompatActivity) getContext() ,
                                    "Error",
                                    "Server Error");
                        } catch (Exception e) { }
                    }
                }
                // Retrofit calls this for transport failures such as a refused connection or a
                // timeout, not for HTTP error statuses.
                @Override
                public void onFailure(Call<List<SPNewLeads>> call, Throwable throwable) {
                    leadsSwipeRefreshLayout.setRefreshing(false);
                    dismissProgressDialog();
                    // getString needs the fragment to be attached, so the dialog is skipped once
                    // the fragment has been detached.
                    if (getActivity() != null) {
                        AppUtil.showSimpleDialog((AppCompatActivity)getContext(),
                                getString(R.string.server_error),
                                getString(R.string.could_not_connect_to_server));
                    }
                }
            });
        } else {
            leadsSwipeRefreshLayout.setRefreshing(false);
        }

    }


    /**
     * setCancelable(false) stops back presses and outside taps from closing the dialog, so only
     * dismissProgressDialog hides it.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }

        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // Does nothing when no request has created the dialog yet or when it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        // Closes a dialog still shown by a request that has not returned yet.
        dismissProgressDialog();
        super.onDestroy();
    }
}
