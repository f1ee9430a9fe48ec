/*
 * Drives the shop landing screen: it greets the signed-in user by the name stored in the local
 * database, wires each dashboard card to open its own activity, and fills the summary figures from
 * three asynchronous server calls started at the end of onViewCreated. The receivables and
 * payables calls send the user id with a start and end date from VASDBUtil, while the product call
 * sends the user id with an empty search term. All three share one progress dialog guarded by the
 * pendingRequests counter, so showProgressDialog must run once before each enqueue and
 * dismissProgressDialog once in each callback path. Non-200 responses and failures from any call
 * raise the same generic server error dialog.
 */
package com.bellenor.SanimarkLite.mysupplier;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.addOrder.MyOrdersListActivity;
import com.bellenor.SanimarkLite.addsale.MySalesListActivity;
import com.bellenor.SanimarkLite.customer.CommunicationActivity;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.myinventory.MyInventoryListActivity;
import com.bellenor.SanimarkLite.mypayables.MyPayablesActivity;
import com.bellenor.SanimarkLite.mypayables.MyReceivablesActivity;
import com.bellenor.SanimarkLite.registration.pojo.UserDto;
import com.bellenor.SanimarkLite.userprofile.UserProfileActivity;
import com.bellenor.SanimarkLite.vas.database.VASDBUtil;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWisePayablesResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDateWiseReceivablesResponse;
import com.bellenor.SanimarkLite.vas.pojo.VASGetDatewisePayablesRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductDataList;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductRequest;
import com.bellenor.SanimarkLite.vas.pojo.VASGetSearchProductResponse;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyShopFragment extends Fragment {
    /**
     * Created lazily on the first showProgressDialog call and then reused for every later request
     * while this fragment lives.
     */
    private ProgressDialog progressDialog;
    /**
     * Counts requests started but not yet answered; showProgressDialog raises it and each callback
     * lowers it, so the dialog closes only after the last of the concurrent calls returns. Reset
     * to zero in onDestroyView.
     */
    private int pendingRequests = 0;

    public MyShopFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Asks the host activity to deliver options menu callbacks to this fragment.
        setHasOptionsMenu(true);

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_my_shop_landing, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //view header welcome text with the user's name
        String user_name = "";
        // user_name stays empty when there is no context or no stored user, so the header shows
        // blank text instead of failing.
        if (getContext() != null) {
            DBHelper db_helper = new DBHelper(getContext());
            if (db_helper != null && db_helper.getUser() != null && db_helper.getUser().getUserDto() != null) {
                UserDto userDto = db_helper.getUser().getUserDto();
                // Joins the three name parts with single spaces, e.g. first A, middle B, last C
                // gives "Welcome, A B C".
                user_name = "Welcome, " + userDto.getFirstName() + " " + userDto.getMiddleName() + " " + userDto.getLastName();

            }
            // The helper is only needed for this one lookup, so it is closed as soon as the name
            // has been read.
            db_helper.close();
        }
        CustomTextView name = (CustomTextView) view.findViewById(R.id.name);
        name.setText(user_name);

        //Card view user profile click
        CardView card_view = (CardView) getView().findViewById(R.id.card_view);
        // Each card listener starts a separate activity on top of the host with no extras, so
        // every target screen loads its own data.
        card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //navigate to the user profile
                Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                startActivity(intent);

            }
        });

        //Card view My Orders list click
        CardView card_view_orders_details = (CardView) getView().findViewById(R.id.card_view_orders_details);
        card_view_orders_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //navigate to My Orders
                Intent intent = new Intent(getActivity(), MyOrdersListActivity.class);
                startActivity(intent);

            }
        });
        //Card view My Sales list click
        CardView card_view_sales_price_details = (CardView) getView().findViewById(R.id.card_view_sales_price_details);
        card_view_sales_price_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //navigate to My sales list
                Intent intent = new Intent(getActivity(), MySalesListActivity.class);
                startActivity(intent);

            }
        });


        //Card view My Suppliers list click
        CardView card_view_supplier = (CardView) getView().findViewById(R.id.card_view_supplier);
        card_view_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //navigate to My suppliers list
                Intent intent = new Intent(getActivity(), MySuppliersActivity.class);
                startActivity(intent);

            }
        });
        //Card view Customers  list click
        CardView card_view_customers = (CardView) getView().findViewById(R.id.card_view_customers);
        card_view_customers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //navigate to customer communication
                Intent intent = new Intent(getActivity(), CommunicationActivity.class);
                startActivity(intent);

            }
        });
        //Card view payables details click
        CardView card_view_payables_details = (CardView) getView().findViewById(R.id.card_view_payables_details);
        card_view_payables_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //navigate to My payables details
                Intent intent = new Intent(getActivity(), MyPayablesActivity.class);
                startActivity(intent);

            }
        });

        //Card view Receivables details click
        CardView card_view_receivables_details = (CardView) getView().findViewById(R.id.card_view_receivables_details);
        card_view_receivables_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //navigate to My receivables details
                Intent intent = new Intent(getActivity(), MyReceivablesActivity.class);
                startActivity(intent);

            }
        });

        //Card view Inventory details click
        CardView card_view_inventory_details = (CardView) getView().findViewById(R.id.card_view_inventory_details);
        card_view_inventory_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //navigate to My Inventory details
                Intent intent = new Intent(getActivity(), MyInventoryListActivity.class);
                startActivity(intent);

            }
        });

        // The three requests run concurrently and may finish in any order; each writes only its
        // own text views, so the order does not affect the output, and the shared counter keeps
        // the dialog up until all are done. Only the receivables call passes true to the network
        // check, so the no-internet alert appears at most once per onViewCreated.
        getTotalReceivablesAmountOfThisMonth();
        getTotalPayablesAmountOfThisMonth();
        getProductListFromRemoteServer();
    }

    /**
     * Checks the active network; when flag is true it also shows a no-internet alert while
     * offline, but only if the fragment is still attached. ctx must be non-null because
     * getSystemService is called on it. A link that is still connecting counts as available.
     */
    public boolean isNetworkConnectionAvailable(Context ctx, boolean flag) {
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which is treated as
        // offline.
        isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        if (!isConnected && flag && getActivity() != null) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
            alertDialogBuilder.setTitle(ctx.getString(R.string.internet_not_available));
            alertDialogBuilder.setMessage("Please connect to internet");
            alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        return isConnected;
    }

    /**
     * Builds the receivables request for the date range given by VASDBUtil and passes it to
     * getReceivablesSearch; skipped when detached, because getActivity is needed to read the
     * stored user id.
     */
    private void getTotalReceivablesAmountOfThisMonth() {
        if (getActivity() != null) {
            //send server request own_id ,start_date, end_date
            int me_id = DBUtil.getUserID(getActivity());
            String from_date = VASDBUtil.getStartDate();
            String to_date = VASDBUtil.getEndDate();
            VASGetDateWiseReceivablesRequest vasGetDateWiseReceivablesRequest = new VASGetDateWiseReceivablesRequest(me_id, from_date, to_date);
            getReceivablesSearch(vasGetDateWiseReceivablesRequest);
        }
    }

    /**
     * Same as the receivables builder but for payables, handing the request to getPayableSearch.
     */
    private void getTotalPayablesAmountOfThisMonth() {
        if (getActivity() != null) {
            //send server request own_id ,start_date, end_date
            int me_id = DBUtil.getUserID(getActivity());
            String from_date = VASDBUtil.getStartDate();
            String to_date = VASDBUtil.getEndDate();
            VASGetDatewisePayablesRequest vasGetDatewisePayablesRequest = new VASGetDatewisePayablesRequest(me_id, from_date, to_date);
            getPayableSearch(vasGetDatewisePayablesRequest);
        }
    }

    /**
     * Posts the payables request and, on HTTP 200, fills the payables outstanding amount and the
     * orders amount. When offline it returns silently without touching the counter, since
     * showProgressDialog runs only after the check passes.
     */
    private void getPayableSearch(VASGetDatewisePayablesRequest vasEditSellerRequest) {
        if (getActivity() != null && isNetworkConnectionAvailable(getActivity(), false)) {
            // Must run before enqueue so that this call is counted before any callback can lower
            // the counter.
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService =
                    WebServiceUtil.getRetrofitInstance(getActivity(), "http://203.0.113.10:8080/sanilite/", key_value).
                            create(SaniMarkApiEndPoint.class);

            final Call<VASGetDateWisePayablesResponse> call = apiService.getDateWisePayableOfVAS(vasEditSellerRequest);
            // enqueue runs the call off the main thread; Retrofit on Android delivers onResponse
            // and onFailure back on the main thread, which lets them update views directly.
            call.enqueue(new Callback<VASGetDateWisePayablesResponse>() {
                @Override
                public void onResponse(Call<VASGetDateWisePayablesResponse> call, Response<VASGetDateWisePayablesResponse> response) {
                    // Lowers the counter before branching, so the success and error paths both
                    // keep it balanced with the earlier showProgressDialog.
                    dismissProgressDialog();
                    // Only exactly 200 counts as success; any other status, including other 2xx
                    // codes, shows the error dialog.
                    if (response.code() == 200) {
                        VASGetDateWisePayablesResponse vasAddShopNameResponse = response.body();
                        String total_order_amount = vasAddShopNameResponse.getOrderedAmt() + "";
                        String total_realized_amount = vasAddShopNameResponse.getRealizedAmt() + "";
                        String total_outstanding_amount = vasAddShopNameResponse.getOutstandingAmt() + "";


                        // The view may already be destroyed when the reply arrives, so the text
                        // views are updated only while it still exists.
                        if (getView() != null) {
                            TextView tv_payables_price_amount = (TextView) getView().findViewById(R.id.tv_payables_price_amount);
                            // The pattern groups digits in threes: an outstanding 1234567 is shown
                            // as ₹1,234,567 and 950 as ₹950. Each amount is turned into a string
                            // and parsed as an int before formatting.
                            DecimalFormat formatter = new DecimalFormat("#,###,###");
                            String yourFormattedString = formatter.format(Integer.parseInt(total_outstanding_amount));
                            tv_payables_price_amount.setText("₹" + yourFormattedString);

                            TextView tv_orders_price_amount = (TextView) getView().findViewById(R.id.tv_orders_price_amount);
                            DecimalFormat formatter2 = new DecimalFormat("#,###,###");
                            String yourFormattedString2 = formatter2.format(Integer.parseInt(total_order_amount));
                            tv_orders_price_amount.setText("₹" + yourFormattedString2);
                        }

                    } else {
                        // Checked because getString and the dialog builder both need an attached
                        // activity.
                        if (getActivity() != null) {
                            //show dialog when error
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                            alertDialogBuilder.setTitle("Error");
                            alertDialogBuilder.setMessage(getString(R.string.server_error));
                            alertDialogBuilder.setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<VASGetDateWisePayablesResponse> call, Throwable t) {
                    // onFailure covers network errors and responses that could not be converted;
                    // it also lowers the counter and shows the same dialog as a non-200 status.
                    dismissProgressDialog();
                    if (getActivity() != null) {
                        //show dialog when error
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        alertDialogBuilder.setTitle("Error");
                        alertDialogBuilder.setMessage(getString(R.string.server_error));
                        alertDialogBuilder.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }

                }
            });

        }
    }

    /**
     * Same flow as getPayableSearch but for receivables, filling the receivables outstanding
     * amount and the sale amount. Unlike the other two calls it passes true, so being offline also
     * shows the no-internet alert.
     */
    private void getReceivablesSearch(VASGetDateWiseReceivablesRequest vasEditSellerRequest) {
        if (getActivity() != null && isNetworkConnectionAvailable(getActivity(), true)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService =
                    WebServiceUtil.getRetrofitInstance(getActivity(), "http://203.0.113.10:8080/sanilite/", key_value).
                            create(SaniMarkApiEndPoint.class);

            final Call<VASGetDateWiseReceivablesResponse> call = apiService.getDateWiseReceivablesOfVAS(vasEditSellerRequest);
            call.enqueue(new Callback<VASGetDateWiseReceivablesResponse>() {
                @Override
                public void onResponse(Call<VASGetDateWiseReceivablesResponse> call, Response<VASGetDateWiseReceivablesResponse> response) {
                    // Balanced against the showProgressDialog call above, whichever branch
                    // follows.
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        VASGetDateWiseReceivablesResponse vasAddShopNameResponse = response.body();
                        String total_order_amount = vasAddShopNameResponse.getOrderedAmt() + "";
                        String total_realized_amount = vasAddShopNameResponse.getRealizedAmt() + "";
                        String total_outstanding_amount = vasAddShopNameResponse.getOutstandingAmt() + "";


                        if (getView() != null) {
                            TextView tv_receivables_price_amount = (TextView) getView().findViewById(R.id.tv_receivables_price_amount);
                            DecimalFormat formatter = new DecimalFormat("#,###,###");
                            // Example: an outstanding 250000 becomes ₹250,000 under the grouping
                            // pattern.
                            String yourFormattedString = formatter.format(Integer.parseInt(total_outstanding_amount));
                            tv_receivables_price_amount.setText("₹" + yourFormattedString);

                            TextView tv_sale_price_amount = (TextView) getView().findViewById(R.id.tv_sale_price_amount);
                            DecimalFormat formatter2 = new DecimalFormat("#,###,###");
                            String yourFormattedString2 = formatter2.format(Integer.parseInt(total_order_amount));
                            tv_sale_price_amount.setText("₹" + yourFormattedString2);
                        }

                    } else {
                        // Guarded because the fragment may have been detached while the call was
                        // in flight.
                        if (getActivity() != null) {
                            //show dialog when error
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                            alertDialogBuilder.setTitle("Error");
                            alertDialogBuilder.setMessage(getString(R.string.server_error));
                            alertDialogBuilder.setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<VASGetDateWiseReceivablesResponse> call, Throwable t) {
                    // Same handling as a non-200 status: the counter is lowered first, then the
                    // error dialog is shown if still attached.
                    dismissProgressDialog();
                    if (getActivity() != null) {
                        //show dialog when error
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        alertDialogBuilder.setTitle("Error");
                        alertDialogBuilder.setMessage(getString(R.string.server_error));
                        alertDialogBuilder.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }

                }
            });

        }
    }

    /**
     * Requests this user's products with an empty search term and shows how many entries came back
     * in the inventory card.
     */
    private void getProductListFromRemoteServer() {
        if (getActivity() != null && isNetworkConnectionAvailable(getActivity(), false)) {
            showProgressDialog();
            HashMap<String, String> key_value = new HashMap<String, String>();
            key_value.put("Content-Type", "application/json");
            int me_id = DBUtil.getUserID(getActivity());
            VASGetSearchProductRequest vasGetSearchProductRequest = new VASGetSearchProductRequest(me_id, "");
            SaniMarkApiEndPoint apiService =
                    WebServiceUtil.getRetrofitInstance(getActivity(), "http://203.0.113.10:8080/sanilite/", key_value).
                            create(SaniMarkApiEndPoint.class);

            final Call<VASGetSearchProductResponse> call = apiService.getSearchProductOfVAS(vasGetSearchProductRequest);
            call.enqueue(new Callback<VASGetSearchProductResponse>() {
                @Override
                public void onResponse(Call<VASGetSearchProductResponse> call, Response<VASGetSearchProductResponse> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        VASGetSearchProductResponse vasGetSearchProductResponse = response.body();
                        List<VASGetSearchProductDataList> vasGetSearchProductDataLists = vasGetSearchProductResponse.getDataList();
                        // A null or empty list leaves the inventory text as it was in the layout
                        // instead of writing 0.
                        if (vasGetSearchProductDataLists != null && vasGetSearchProductDataLists.size() > 0) {
                            if (getView() != null) {
                                TextView tv_inventory_price_amount = (TextView) getView().findViewById(R.id.tv_inventory_price_amount);
                                // Shows the count of returned entries, not a price: 12 entries
                                // display as 12.
                                tv_inventory_price_amount.setText(vasGetSearchProductDataLists.size() + "");

                            }
                        }


                    } else {
                        if (getActivity() != null) {
                            //show dialog when error
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                            alertDialogBuilder.setTitle("Error");
                            alertDialogBuilder.setMessage(getString(R.string.server_error));
                            alertDialogBuilder.setPositiveButton("Ok",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    });
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                        }
                    }

                }

                @Override
                public void onFailure(Call<VASGetSearchProductResponse> call, Throwable t) {
                    // Keeps the counter balanced on failure, like the other two calls.
                    dismissProgressDialog();
                    if (getActivity() != null) {
                        //show dialog when error
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
                        alertDialogBuilder.setTitle("Error");
                        alertDialogBuilder.setMessage(getString(R.string.server_error));
                        alertDialogBuilder.setPositiveButton("Ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                        AlertDialog alertDialog = alertDialogBuilder.create();
                        alertDialog.show();
                    }

                }
            });

        }
    }


    /**
     * Raises the counter, builds the dialog once, and shows it; calling show on a dialog that is
     * already visible keeps it on screen, so overlapping requests share one dialog. It is not
     * cancelable, so the user cannot close it while calls are pending.
     */
    private void showProgressDialog() {
        pendingRequests++;
        if (progressDialog == null) {
            // getActivity is non-null here because every caller checks it before calling this
            // method.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();

    }


    /**
     * Lowers the counter without going below zero, so a late callback after the reset in
     * onDestroyView cannot make it negative, and closes the dialog only when no request is left.
     * Example: with three pending, two replies leave 1 and the dialog stays; the third brings it
     * to 0 and dismisses it.
     */
    private void dismissProgressDialog() {
        if (pendingRequests > 0) {
            pendingRequests--;
        }
        if (pendingRequests == 0 && progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Zeroing first makes the following dismissProgressDialog close the dialog even with
        // unanswered calls, so it does not outlive the view; callbacks arriving later find the
        // counter at 0 and leave it there.
        pendingRequests = 0;
        dismissProgressDialog();
        super.onDestroyView();
    }
}
