/*
 * Fetches the notification messages for the user id stored in app preferences and lists them in a
 * RecyclerView, or shows an empty-list label when there are none. The user id and a Content-Type
 * entry go into the map passed to WebServiceUtil. A non-cancelable ProgressDialog covers the
 * request; each callback dismisses it first, and onDestroyView dismisses it too. A new adapter is
 * set on each successful load, so the fragment keeps no copy of the messages.
 */
package com.bellenor.SanimarkLite.notification;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's notification messages, newest first as the server sends them.
 */
public class NotificationFragment extends Fragment {
    private RecyclerView mRecyclerView;
    private TextView mTvEmptyList;
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mTvEmptyList = (TextView) view.findViewById(R.id.tv_empty_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Runs on every onCreateView, so recreating the view fetches the messages again.
        getNotificationMessages();
        return view;
    }

    private void getNotificationMessages() {
        if (AppUtil.isNetworkConnectionAvailable(getActivity(), true)) {
            showProgressDialog();
            // Falls back to 0 when no userId has been saved, and that 0 is still sent.
            int userId = AppUtil.getAppPreferences(getActivity()).getInt("userId", 0);
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            key_value.put("userId", String.valueOf(userId));
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(getActivity(), "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<NotificationMessageRes> call = apiService.getNotificationMessages();
            call.enqueue(new Callback<NotificationMessageRes>() {
                @Override
                public void onResponse(Call<NotificationMessageRes> call, Response<NotificationMessageRes> response) {
                    // Dismissed before the isAdded check so the dialog closes even if the fragment
                    // was detached in the meantime.
                    dismissProgressDialog();
                    // getString, the views and the dialog need an attached fragment, so a late
                    // reply is dropped.
                    if (!isAdded()) {
                        return;
                    }
                    if (response.code() == 200) {
                        NotificationMessageRes notificationMessageRes = response.body();
                        // A null body and a null list are handled the same way as an empty list.
                        List<ProductsAcknowledged> messages = notificationMessageRes == null ? null : notificationMessageRes.getProductsAcknowledged();
                        if (messages == null || messages.isEmpty()) {
                            mTvEmptyList.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            mTvEmptyList.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            // A fresh adapter on each load; the layout manager set in onCreateView
                            // stays in place.
                            mRecyclerView.setAdapter(new NotificationAdapter(getActivity(), messages));
                        }
                    } else {
                        AppUtil.showSimpleDialog(getActivity(), "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<NotificationMessageRes> call, Throwable t) {
                    // Unlike a bad status, a failure uses the server error string as the dialog
                    // title and the connection message as its text.
                    dismissProgressDialog();
                    if (isAdded()) {
                        AppUtil.showSimpleDialog(getActivity(), getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                    }
                }
            });
        }
    }

    /**
     * Built against the activity on first use and reused for later loads.
     */
    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Closes the dialog when the view is torn down so it does not stay on screen after the
        // fragment's view is gone.
        dismissProgressDialog();
        super.onDestroyView();
    }
}
