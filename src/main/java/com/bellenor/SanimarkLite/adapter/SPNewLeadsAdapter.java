/*
 * Shows new leads to a service provider and lets them respond to one with a numeric value and a
 * description. Each bind fills the row's text, sets the location icon to open the customer's
 * coordinates in the maps app, and enables the respond button only while the lead's flag is 0.
 * Tapping respond opens a dialog whose inputs are checked on submit; valid input goes to
 * submitLeadAPI, which posts it through Retrofit along with the service provider id stored in app
 * preferences. On HTTP 200 the lead's flag becomes 1, so later binds keep the button disabled. On
 * any failure the row is rebound through notifyItemChanged, which resets the button from the
 * unchanged flag.
 */
package com.bellenor.SanimarkLite.adapter;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.pojo.SPNewLeads;
import com.bellenor.SanimarkLite.pojo.SubmitLeadRequestDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SPNewLeadsAdapter extends RecyclerView.Adapter<SPNewLeadsAdapter.ViewHolder> {

    private final Context context;
    private final List<SPNewLeads> listViewDTO;
    /**
     * Created lazily by showProgressDialog and then reused for every submission from this adapter.
     */
    private ProgressDialog mProgressDialog;
    private Double lat = 28.5205,lng = 77.2016;

    /**
     * Holds the row's child views; the same instance is reused for different positions as the list
     * scrolls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvBuyCode,tvCustomerName,tvTime,tvDescription,tvDistance;
        private final Button btnRespond;
        private final CardView cdDemand;
        private final ImageView ivLocation;

        public ViewHolder(View view) {
            super(view);
            tvBuyCode = (TextView)view.findViewById(R.id.tvBuyCode);
            tvCustomerName = (TextView)view.findViewById(R.id.tvCustomerName);
            tvTime = (TextView)view.findViewById(R.id.tvTime);
            tvDescription = (TextView)view.findViewById(R.id.tvDescription);
            tvDistance = (TextView)view.findViewById(R.id.tvDistance);
            btnRespond = (Button) view.findViewById(R.id.btnRespond);
            cdDemand = (CardView) view.findViewById(R.id.cdDemand);
            ivLocation = (ImageView) view.findViewById(R.id.ivLocation);
        }
    }

    public SPNewLeadsAdapter(Context context, List<SPNewLeads> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;
    }

    @Override
    public SPNewLeadsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recyclerview_sp_leads_row, parent, false);
        return new SPNewLeadsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final SPNewLeadsAdapter.ViewHolder holder, final int position) {
        holder.tvCustomerName.setText(listViewDTO.get(position).getConsumerName());
        holder.tvTime.setText(listViewDTO.get(position).getTimeStamp());
        holder.tvDescription.setText(listViewDTO.get(position).getDescription());
        holder.tvDistance.setText(listViewDTO.get(position).getDistance());
        holder.tvBuyCode.setVisibility(View.GONE);

        // The listener keeps the position it was bound with and reads that lead's coordinates when
        // the icon is clicked. The query is the latitude and longitude joined by a comma, followed
        // by a label in parentheses.
        holder.ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strUri = "http://maps.google.com/maps?q=loc:" + listViewDTO.get(position).getConsumerLatitude() +
                        "," + listViewDTO.get(position).getConsumerLongitude() + " (" + "Customer Location" + ")";

                Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                        Uri.parse(strUri));

                // Naming the activity makes this an explicit intent, so startActivity throws
                // ActivityNotFoundException when that maps app is not installed; it does not fall
                // back to another handler.
                intent.setClassName("com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity");
                context.startActivity(intent);
            }
        });

        // Both branches set the enabled state and the text. A recycled holder still carries the
        // previous row's button state, so setting only one case would leave stale state on the
        // other.
        int flag = listViewDTO.get(position).getFlag();
        if(flag == 0){
            holder.btnRespond.setEnabled(true);
            holder.btnRespond.setText(context.getResources().getString(R.string.respond));
        } else {
            holder.btnRespond.setEnabled(false);
            holder.btnRespond.setText(context.getResources().getString(R.string.responded));
        }

        // Each tap builds a new dialog, so no input from an earlier tap carries over.
        holder.btnRespond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.trade_code_input_dialog);
                final TextInputLayout textInputLayout = (TextInputLayout)dialog.findViewById(R.id.trade_code_wrapper);
                final EditText trade_code = (EditText)dialog.findViewById(R.id.trade_code);
                // Clears the error on the wrapper and on the field as soon as the user edits it,
                // so the message from a rejected submit goes away once typing starts again.
                trade_code.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        textInputLayout.setErrorEnabled(false);
                        trade_code.setError(null);
                    }

                    public void afterTextChanged(Editable s) {

                    }
                });
                final TextInputLayout descriptionWrapper = (TextInputLayout)dialog.findViewById(R.id.descriptionWrapper);
                final EditText description = (EditText)dialog.findViewById(R.id.description);
                // Does the same error clearing for the description field.
                description.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                        descriptionWrapper.setErrorEnabled(false);
                        description.setError(null);
                    }

                    public void afterTextChanged(Editable s) {

                    }
                });

                Button btnSubmit = (Button)dialog.findViewById(R.id.btnSubmit);
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The trimmed value must be 1 to 18 digits. For example, "  450 " passes
                        // as 450, while "45.0", "-5" and "" are rejected. Any 18-digit value is
                        // below Long.MAX_VALUE, which has 19 digits, so the parseLong call below
                        // cannot overflow.
                        String trade_code_val = trade_code.getText().toString().trim();
                        if(trade_code_val == null || !trade_code_val.matches("[0-9]{1,18}")){
                            textInputLayout.setErrorEnabled(true);
                            trade_code.setError("Enter a valid price.");
                        } else if(description.getText().toString().trim() == null || description.getText().toString().trim().length() <= 0){
                            descriptionWrapper.setErrorEnabled(true);
                            description.setError("Enter a valid description.");
                        } else if(trade_code_val != null && description.getText().toString() != null){
                            // The request uses the requestId of the bound position and sends the
                            // untrimmed description. The button is disabled before any response
                            // arrives; if the call fails, submitLeadAPI rebinds the row and the
                            // button again follows the lead's flag.
                            long tradeCodeValue = Long.parseLong(trade_code_val);
                            submitLeadAPI(listViewDTO.get(position).getRequestId(),tradeCodeValue,description.getText().toString(),position);
                            holder.btnRespond.setEnabled(false);
                            holder.btnRespond.setText(context.getResources().getString(R.string.responded));
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return listViewDTO.size();
    }

    /**
     * The dialog cannot be cancelled, so the user cannot close it while a request is running; both
     * Retrofit callbacks close it through dismissProgressDialog.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(context);
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    /**
     * The isShowing check makes this harmless when the dialog was never shown or is already
     * closed.
     */
    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Requires the context to be an AppCompatActivity, because it is cast to one for the network
     * check and the error dialogs. When there is no network, the row is rebound at once so the
     * button that was disabled on submit returns to match the lead's flag.
     */
    private void submitLeadAPI(int requestId,Long price,String description,final int position) {
        boolean isNetworkAvailable = AppUtil.isNetworkConnectionAvailable(((AppCompatActivity) context), true);
        if (isNetworkAvailable) {
            final SharedPreferences sp = AppUtil.getAppPreferences(context);
            // Falls back to 0 when no service provider id has been stored.
            int serviceProviderId = sp.getInt("serviceProviderId", 0);

            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<>();
            // A new Retrofit service is built on every submission, with an empty key/value map
            // passed to WebServiceUtil.
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(context, "http://203.0.113.10:8080/sanilite/",key_value).create(SaniMarkApiEndPoint.class);
            Call<SubmitLeadRequestDto> call = apiService.submitLeadAPI(new SubmitLeadRequestDto(requestId,serviceProviderId,price,description));
            // enqueue runs the request in the background, and Retrofit on Android delivers the
            // callbacks on the main thread, which makes the dialog and adapter calls inside them
            // allowed.
            call.enqueue(new Callback<SubmitLeadRequestDto>() {
                @Override
                public void onResponse(Call<SubmitLeadRequestDto> call, Response<SubmitLeadRequestDto> response) {
                    dismissProgressDialog();
                    // Only status 200 counts as success. Any other code, including other 2xx
                    // codes, goes to the server-error branch.
                    if (response.code() == 200) {
                        // Updating the model is what keeps the button disabled on later binds. No
                        // notify call is needed because the row already shows the responded state.
                        listViewDTO.get(position).setFlag(1);
                        SubmitLeadRequestDto submitLeadRequestDto = response.body();
                        if (submitLeadRequestDto != null) {
                            try {
                                Log.d("Submitted","Submitted");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Rebinding reads the unchanged flag of 0, which enables the respond
                        // button again so the user can retry.
                        notifyItemChanged(position);
                        try {
                            AppUtil.showSimpleDialog(((AppCompatActivity) context), "Error", "Server Error");
                        } catch (Exception ignored) {
                        }
                    }
                }

                @Override
                public void onFailure(Call<SubmitLeadRequestDto> call, Throwable throwable) {
                    // Covers network and conversion failures; the row is restored the same way as
                    // for a server error.
                    dismissProgressDialog();
                    notifyItemChanged(position);
                    AppUtil.showSimpleDialog(((AppCompatActivity) context), context.getString(R.string.server_error), context.getString(R.string.could_not_connect_to_server));
                }
            });
        } else {
            notifyItemChanged(position);
        }
    }

}
