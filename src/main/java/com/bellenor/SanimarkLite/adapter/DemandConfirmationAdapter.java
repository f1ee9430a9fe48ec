/*
 * Lists SubmitDemandResponseDto offers as cards showing name, description, number and price, each
 * prefixed by a localized label. The Respond button on a card posts that card's service provider
 * id and bid id through a Retrofit call. A shared progress dialog stays up from the send until the
 * callback runs. A 200 response with a body shows the server's message and restarts HomeActivity
 * in a cleared task, while any other code or a network failure opens an error dialog. The context
 * is cast to AppCompatActivity for the network check and dialogs and to Activity for navigation,
 * so it must be an AppCompatActivity.
 */
package com.bellenor.SanimarkLite.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.homescreen.HomeActivity;
import com.bellenor.SanimarkLite.pojo.BookServiceResponseDto;
import com.bellenor.SanimarkLite.pojo.SubmitDemandDto;
import com.bellenor.SanimarkLite.pojo.SubmitDemandResponseDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter class for Demand  recyclerview
 */
public class DemandConfirmationAdapter extends RecyclerView.Adapter<DemandConfirmationAdapter.ViewHolder> {
    private Context context;
    private List<SubmitDemandResponseDto> listViewDTO;
    /**
     * Created on the first request and reused for later ones, so repeated taps share one dialog
     * instance.
     */
    private ProgressDialog mProgressDialog;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final CardView cdDemand;
        private final TextView tvName;
        private final TextView tvDescription;
        private final TextView tvNumber;
        private final TextView tvPrice;
        private final Button btnRespond;

        public ViewHolder(View view) {
            super(view);

            cdDemand = (CardView) view.findViewById(R.id.cdDemand);

            tvName = (TextView) view.findViewById(R.id.tvName);
            tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            tvNumber = (TextView) view.findViewById(R.id.tvNumber);
            tvPrice = (TextView) view.findViewById(R.id.tvPrice);
            btnRespond = (Button) view.findViewById(R.id.btnRespond);
        }
    }

    public DemandConfirmationAdapter(Context context, List<SubmitDemandResponseDto> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;


    }

    @Override
    public DemandConfirmationAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_demand_confirmation_row, parent, false);
        return new DemandConfirmationAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DemandConfirmationAdapter.ViewHolder holder, final int position) {


        holder.tvName.setText(listViewDTO.get(position).getName());
        // Each field is shown as its label, a space, then the value; for example, a price of 250
        // shows as the _price label followed by " 250".
        holder.tvDescription.setText(context.getResources().getString(R.string.desc)+" " + listViewDTO.get(position).getDescription());
        holder.tvNumber.setText(context.getResources().getString(R.string.number)+" " + listViewDTO.get(position).getNumber());
        holder.tvPrice.setText( context.getResources().getString(R.string._price)+" " + listViewDTO.get(position).getPrice());

        holder.btnRespond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the ids of the row at the position captured when this holder was bound.
                submitLeadAPI(listViewDTO.get(position).getServiceProviderId(), listViewDTO.get(position).getBidId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return listViewDTO.size();
    }

    private void submitLeadAPI(int serviceProviderId, int bidId) {
        // When the check reports no connection, nothing is sent and the progress dialog is not
        // shown.
        if (AppUtil.isNetworkConnectionAvailable((AppCompatActivity) context, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(context,"http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);

            Call<BookServiceResponseDto> call = apiService.submitLeadAPI(new SubmitDemandDto(serviceProviderId, bidId));
            call.enqueue(new Callback<BookServiceResponseDto>() {
                @Override
                public void onResponse(Call<BookServiceResponseDto> call, Response<BookServiceResponseDto> response) {
                    // Dismissed before any branch so the non-cancelable dialog never stays over
                    // the result or the error dialog.
                    dismissProgressDialog();

                    // Only status 200 counts as success; any other code, including other 2xx
                    // codes, goes to the error dialog.
                    if (response.code() == 200) {
                        BookServiceResponseDto submitDemandDto = response.body();
                        // A 200 with an empty body does nothing beyond closing the progress
                        // dialog.
                        if (submitDemandDto != null) {
                            try {

                                Toast.makeText(context, submitDemandDto.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent homeActivityIntent = new Intent(context, HomeActivity.class);
                                // NEW_TASK together with CLEAR_TASK removes every activity in the
                                // task, this screen included, so Back from the home screen cannot
                                // return here.
                                homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                Activity homeActivity = (Activity) context;
                                homeActivity.startActivity(homeActivityIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Any exception from showing the dialog, such as a ClassCastException when
                        // the context is not an AppCompatActivity, is swallowed.
                        try {
                            AppUtil.showSimpleDialog((AppCompatActivity) context, "Error", "Server Error");
                        } catch (Exception e) {

                        }

                    }
                }

                @Override
                public void onFailure(Call<BookServiceResponseDto> call, Throwable throwable) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog((AppCompatActivity) context, context.getString(R.string.server_error), context.getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }


    /**
     * method to show progress dialog
     */
    private void showProgressDialog() {
        // Configured once on creation. It is non-cancelable so Back or an outside tap cannot close
        // it while a call is running.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    /**
     * method to dismiss progress dialog
     */
    private void dismissProgressDialog() {
        // The null and isShowing checks let a callback call this when the dialog was never created
        // or is already closed, and nothing happens.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }


}
