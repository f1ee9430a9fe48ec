/*
 * Shows a user's past demands as cards with a timestamp, service name, description, status button
 * and rating bar, and drives three server calls from them. Status 1 makes the card open
 * DemandConfirmationActivity, and status 2 makes the button open a dialog that takes a numeric
 * code and closes the service. An unrated row (flag false) sends its new rating as soon as the bar
 * changes. Each call checks the network, builds a Retrofit service and, on a 200 with a body,
 * shows the server message. It then restarts HomeActivity in a cleared task, except for a close
 * reply containing "Invalid". Only the close call uses the shared progress dialog; the rating call
 * runs without one.
 */
package com.bellenor.SanimarkLite.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.activity.DemandConfirmationActivity;
import com.bellenor.SanimarkLite.homescreen.HomeActivity;
import com.bellenor.SanimarkLite.pojo.BookServiceResponseDto;
import com.bellenor.SanimarkLite.pojo.CloseServiceDto;
import com.bellenor.SanimarkLite.pojo.FetchDemandHistoryInfoResponse;
import com.bellenor.SanimarkLite.pojo.RateSPDto;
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
public class DemandHistoryAdapter extends RecyclerView.Adapter<DemandHistoryAdapter.ViewHolder> {
    private Context context;
    /**
     * Read by position during binding and again inside every listener when it fires; getItemCount
     * returns its size.
     */
    private List<FetchDemandHistoryInfoResponse> listViewDTO;
    /**
     * Created lazily on the first close request and reused after that.
     */
    private ProgressDialog mProgressDialog;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final CardView cdDemand;
        private final TextView tvTimeStamp;
        private final TextView tvDescription;
        private final TextView tvServiceName;
        private final Button btnRespond;
        private final RatingBar ratingBar;

        public ViewHolder(View view) {
            super(view);

            cdDemand = (CardView) view.findViewById(R.id.cdDemand);

            tvTimeStamp = (TextView) view.findViewById(R.id.tvTimeStamp);
            tvDescription = (TextView) view.findViewById(R.id.tvDescription);
            tvServiceName = (TextView) view.findViewById(R.id.tvServiceName);
            btnRespond = (Button) view.findViewById(R.id.btnRespond);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
        }
    }

    public DemandHistoryAdapter(Context context,List<FetchDemandHistoryInfoResponse> listViewDTO) {
        this.context = context;
        this.listViewDTO = listViewDTO;


}

    @Override
    public DemandHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recyclerview_demands_row, parent, false);
        return new DemandHistoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DemandHistoryAdapter.ViewHolder holder, final int position) {
        // Index 2 of a RatingBar's progress layer list is the filled-star layer. SRC_ATOP tints it
        // with colorPrimary while keeping the star shapes; this is applied on every bind.
        LayerDrawable stars = (LayerDrawable) holder.ratingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(context.getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
        holder.tvTimeStamp.setText( listViewDTO.get(position).getTimeStamp());
        holder.tvServiceName.setText(listViewDTO.get(position).getServiceName());
        holder.tvDescription.setText(listViewDTO.get(position).getDescription());
        // Captured at bind time for the button listener. The card listener instead reads the
        // status from the list again when tapped.
        final int status = listViewDTO.get(position).getStatus();
        // Re-enabled on every bind because a submitted close disables the button, and a recycled
        // holder would otherwise carry that disabled state to another row.
        holder.btnRespond.setEnabled(true);
        // Status 0 to 3 each get their own label. Any other value skips setText and leaves the
        // text this holder showed before.
        if (status == 0) {

            holder.btnRespond.setText(context.getResources().getString(R.string.status_no_suppier));
        } else if (status == 1) {

            holder.btnRespond.setText(context.getResources().getString(R.string.status_in_progress));
        } else if (status == 2) {
            holder.btnRespond.setText(context.getResources().getString(R.string.close_service));
        } else if (status == 3) {

            holder.btnRespond.setText(context.getResources().getString(R.string.status_completed));
        }

        // The old listener is removed before setRating so that restoring the stored rating cannot
        // trigger a rating request for this row or a recycled one.
        holder.ratingBar.setOnRatingBarChangeListener(null);
        holder.ratingBar.setRating(listViewDTO.get(position).getRating());
        // Flag false means the row can still be rated, so the bar is enabled and a listener sends
        // each change. Flag true locks the bar at the stored rating.
        boolean isFlag = listViewDTO.get(position).isFlag();
        if (isFlag == false) {
            holder.ratingBar.setEnabled(true);
            holder.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    SharedPreferences preferences = AppUtil.getAppPreferences(context);
                    int userId = preferences.getInt("userId", 0);
                    // Sends service provider id 0, the stored userId (0 when none is saved), the
                    // bar's current value and this row's request id. fromUser is not checked, so
                    // any change on the enabled bar issues a request.
                    ratingServiceProviderAPI(0, userId, (ratingBar.getRating()), listViewDTO.get(position).getRequestId());
                }
            });
        } else {
            holder.ratingBar.setEnabled(false);
        }

        holder.cdDemand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only status 1 opens the confirmation screen, passing the request id as demandId;
                // taps on rows with any other status do nothing.
                if (listViewDTO.get(position).getStatus() == 1) {
                    Intent demand_intent = new Intent(context, DemandConfirmationActivity.class);
                    demand_intent.putExtra("demandId", listViewDTO.get(position).getRequestId());
                    Activity orderHistoryActivity = (Activity) context;
                    orderHistoryActivity.startActivity(demand_intent);
                }
            }
        });

        holder.btnRespond.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only rows that were status 2 at bind time react; the dialog asks for a code
                // before the close request is sent.
                if (status == 2) {
                    final Dialog dialog = new Dialog(context);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.buy_code_order_dialog);


                    final TextInputLayout textInputLayout = (TextInputLayout) dialog.findViewById(R.id.trade_code_wrapper);
                    final EditText trade_code = (EditText) dialog.findViewById(R.id.trade_code);
                    // Typing clears any error left by a previous failed submit.
                    trade_code.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                            textInputLayout.setErrorEnabled(false);
                            trade_code.setError(null);

                        }

                        @Override
                        public void afterTextChanged(Editable s) {

                        }
                    });
                    final Button btnSubmit = (Button) dialog.findViewById(R.id.btnSubmit);
                    btnSubmit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // The entry is trimmed before the checks, so a blank or space-only
                            // entry shows the error. It must then parse as an int: " 0042 "
                            // becomes 42, while "12a" or a number beyond the int range shows the
                            // error and keeps the dialog open.
                            String trade_code_val = trade_code.getText().toString().trim();
                            if (trade_code_val != null && trade_code_val.length() > 0) {

                                if (trade_code_val != null) {
                                    int buyCode;
                                    try {
                                        buyCode = Integer.parseInt(trade_code_val);
                                    } catch (NumberFormatException e) {
                                        textInputLayout.setErrorEnabled(true);
                                        trade_code.setError("Enter a valid code.");
                                        return;
                                    }
                                    // The button is disabled right after sending so the same close
                                    // is not sent twice from this row; rebinding the holder
                                    // enables it again.
                                    closeServiceAPI(listViewDTO.get(position).getRequestId(), buyCode);
                                    holder.btnRespond.setEnabled(false);
                                    dialog.dismiss();
                                }
                                dialog.dismiss();
                            } else {
                                textInputLayout.setErrorEnabled(true);
                                trade_code.setError("Enter a valid code.");
                            }

                        }
                    });
                    dialog.show();

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listViewDTO.size();
    }

    /**
     * Sends the close request with the progress dialog visible until the callback runs; with no
     * connection nothing is sent.
     */
    private void closeServiceAPI(int requestId, int buyCode) {
        if (AppUtil.isNetworkConnectionAvailable((AppCompatActivity) context, true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(context,"http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);

            Call<BookServiceResponseDto> call = apiService.closeService(new CloseServiceDto(requestId, buyCode));
            call.enqueue(new Callback<BookServiceResponseDto>() {
                @Override
                public void onResponse(Call<BookServiceResponseDto> call, Response<BookServiceResponseDto> response) {
                    dismissProgressDialog();

                    if (response.code() == 200) {
                        BookServiceResponseDto submitDemandDto = response.body();
                        if (submitDemandDto != null) {
                            try {
                                // The match is case-sensitive. A message containing "Invalid" only
                                // shows a toast and leaves this screen in place so the user can
                                // try another code, while any other message also restarts
                                // HomeActivity in a cleared task.
                                if (submitDemandDto.getMessage().contains("Invalid")) {

                                    Toast.makeText(context, submitDemandDto.getMessage(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, submitDemandDto.getMessage(), Toast.LENGTH_SHORT).show();
                                    Intent homeActivityIntent = new Intent(context, HomeActivity.class);
                                    // CLEAR_TASK with NEW_TASK drops the whole back stack, this
                                    // screen included, so Back from the home screen cannot return
                                    // to this history.
                                    homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    Activity homeActivity = (Activity) context;
                                    homeActivity.startActivity(homeActivityIntent);
                                }


                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Non-200 codes show a generic error dialog; any exception while showing
                        // it is swallowed.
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
     * Sends the rating without a progress dialog, so the list stays usable while the call runs. A
     * 200 reply with a body restarts HomeActivity just like a successful close. The provider id is
     * passed as given, and the one caller here passes 0.
     */
    private void ratingServiceProviderAPI(int serviceProivderId, int userId, float rating, int requestId) {
        if (AppUtil.isNetworkConnectionAvailable((AppCompatActivity) context, true)) {

            HashMap<String, String> key_value = new HashMap<String, String>();
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(context,"http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);

            Call<BookServiceResponseDto> call = apiService.rateserviceProvider(new RateSPDto(serviceProivderId, userId, rating, requestId));
            call.enqueue(new Callback<BookServiceResponseDto>() {
                @Override
                public void onResponse(Call<BookServiceResponseDto> call, Response<BookServiceResponseDto> response) {


                    if (response.code() == 200) {
                        BookServiceResponseDto submitDemandDto = response.body();
                        if (submitDemandDto != null) {
                            try {
                                Toast.makeText(context, submitDemandDto.getMessage(), Toast.LENGTH_SHORT).show();
                                Intent homeActivityIntent = new Intent(context, HomeActivity.class);
                                homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                Activity homeActivity = (Activity) context;
                                homeActivity.startActivity(homeActivityIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        try {
                            AppUtil.showSimpleDialog((AppCompatActivity) context, "Error", "Server Error");
                        } catch (Exception e) {

                        }

                    }
                }

                @Override
                public void onFailure(Call<BookServiceResponseDto> call, Throwable throwable) {

                    AppUtil.showSimpleDialog((AppCompatActivity) context, context.getString(R.string.server_error), context.getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    /**
     * method to show progress dialog
     */
    private void showProgressDialog() {
        // Non-cancelable so the user cannot dismiss it while the close request is pending.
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
        // The null and isShowing checks make a callback that arrives when the dialog is missing or
        // already closed do nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
