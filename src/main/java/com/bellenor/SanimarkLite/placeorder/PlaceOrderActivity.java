/*
 * Cart screen that loads saved items through DBHelper, lists them with quantity buttons and a
 * running total, and places an order with the server. Quantities are never copied into mCartItems:
 * each read goes to the database, so the total, every row and every order line match the stored
 * values at that moment. On start, an empty cart shows a dialog that closes the screen; otherwise
 * the cart lines go to a price check, and any returned prices replace the in-memory selling
 * prices. A successful order deletes the cart rows and then closes the screen through the same
 * kind of dialog.
 */
package com.bellenor.SanimarkLite.placeorder;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.cart.ItemsPerProduct;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.initregistration.InitRegistrationActivity;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The cart: the items of the Item table with their quantities and the total. Changed prices
 * are taken over from the server, and the order is placed from here.
 */
public class PlaceOrderActivity extends AppCompatActivity {
    /**
     * Cart rows in display order, shared by the adapter, the total and the order lines. Filled
     * once in onCreate; after that, only the remove button and emptyCart shrink it.
     */
    private final List<ItemsPerProduct> mCartItems = new ArrayList<>();
    private CartAdapter mAdapter;
    private TextView mTvTotal;
    /**
     * Created on first use and reused for both network calls.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_place_order);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.my_cart));

        mTvTotal = (TextView) findViewById(R.id.tv_total);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter reads mCartItems directly, so it starts empty and is refreshed after the
        // load below.
        mAdapter = new CartAdapter();
        recyclerView.setAdapter(mAdapter);

        Button btnPlaceOrder = (Button) findViewById(R.id.btnPlaceOrder);
        btnPlaceOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                placeOrder();
            }
        });

        // The items are loaded after the adapter is attached, so notifyDataSetChanged is needed
        // for the rows to appear. The helper is closed as soon as the read ends.
        DBHelper dbHelper = new DBHelper(this);
        mCartItems.addAll(dbHelper.getAllItem());
        dbHelper.close();
        mAdapter.notifyDataSetChanged();
        updateTotal();
        // The price check runs only when there are items, so an empty list is never sent to the
        // server.
        if (mCartItems.isEmpty()) {
            showCartEmptyDialog();
        } else {
            checkForPriceChange();
        }
    }

    /**
     * Opens and closes its own DBHelper on every call. It runs once per item in getTotal and
     * getOrderLines and once per bind, so the database work grows with the cart size.
     */
    private int getQuantity(ItemsPerProduct item) {
        DBHelper dbHelper = new DBHelper(this);
        int qty = dbHelper.getItemQty(item.getItemId());
        dbHelper.close();
        return qty;
    }

    /**
     * Passes the item and the quantity to DBHelper.updateItem; this database write is the only
     * place a new quantity is kept.
     */
    private void setQuantity(ItemsPerProduct item, int qty) {
        DBHelper dbHelper = new DBHelper(this);
        dbHelper.updateItem(item, qty);
        dbHelper.close();
    }

    /**
     * Sum of selling price times stored quantity. Example: 45.5 x 2 plus 100 x 1 gives 91 + 100 =
     * 191.0, which updateTotal shows as 191.
     */
    private double getTotal() {
        double total = 0;
        for (ItemsPerProduct item : mCartItems) {
            total += item.getSellingPrice() * getQuantity(item);
        }
        return total;
    }

    private void updateTotal() {
        mTvTotal.setText(getString(R.string.order_total) + " " + getString(R.string.rupee_symbol) + formatNumber(getTotal()));
    }

    /**
     * One ItemDetail per cart row, with the quantity and item id as strings plus the current
     * selling price. The same lines feed both the price check and the order.
     */
    private List<ItemDetail> getOrderLines() {
        List<ItemDetail> lines = new ArrayList<>();
        for (ItemsPerProduct item : mCartItems) {
            lines.add(new ItemDetail(String.valueOf(getQuantity(item)), String.valueOf(item.getItemId()), item.getSellingPrice()));
        }
        return lines;
    }

    private void checkForPriceChange() {
        // When AppUtil reports no connection, nothing is sent and the loaded prices stay as they
        // are.
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            // The only header handed to the Retrofit builder is the JSON content type.
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            Call<List<ChangedItemList>> call = apiService.getAnyPriceChangeOfItems(new CheckPriceChangeRequest(getOrderLines()));
            call.enqueue(new Callback<List<ChangedItemList>>() {
                @Override
                public void onResponse(Call<List<ChangedItemList>> call, Response<List<ChangedItemList>> response) {
                    dismissProgressDialog();
                    // Only status 200 counts as an answer. A 200 with a null or empty list means
                    // no price changed, so nothing is shown.
                    if (response.code() == 200) {
                        List<ChangedItemList> changedItems = response.body();
                        if (changedItems != null && !changedItems.isEmpty()) {
                            takeChangedPrices(changedItems);
                        }
                    } else {
                        AppUtil.showSimpleDialog(PlaceOrderActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<List<ChangedItemList>> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(PlaceOrderActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    /**
     * For each changed entry, finds the cart rows with the same item id and copies in the new unit
     * price, collecting one "old -> new" line per match. Example: Soap at 45 changed to 50 adds
     * "Soap: " then the rupee symbol, "45 -> ", the rupee symbol and the new price. Entries whose
     * id is not in the cart are skipped.
     */
    private void takeChangedPrices(List<ChangedItemList> changedItems) {
        StringBuilder message = new StringBuilder();
        for (ChangedItemList changedItem : changedItems) {
            for (ItemsPerProduct item : mCartItems) {
                if (item.getItemId() == changedItem.getNewItemId()) {
                    message.append(item.getItemName()).append(": ")
                            .append(getString(R.string.rupee_symbol)).append(formatNumber(item.getSellingPrice()))
                            .append(" -> ")
                            .append(getString(R.string.rupee_symbol)).append(changedItem.getNewUnitPrice()).append("\n");
                    // The price is set on the in-memory item first; the item is then passed back
                    // to updateItem with its unchanged stored quantity.
                    item.setSellingPrice(changedItem.getNewUnitPrice());
                    setQuantity(item, getQuantity(item));
                }
            }
        }
        // Rows and the total are redrawn even when no entry matched.
        mAdapter.notifyDataSetChanged();
        updateTotal();
        // The dialog appears only when at least one cart row matched; trim drops the last newline.
        if (message.length() > 0) {
            AppUtil.showSimpleDialog(this, getString(R.string.price_changed_title), message.toString().trim());
        }
    }

    /**
     * Checks run in order, each ending the method when it fails: the cart must not be empty, the
     * user must be registered, and a connection must be available.
     */
    private void placeOrder() {
        if (mCartItems.isEmpty()) {
            showCartEmptyDialog();
            return;
        }
        // A stored user id of 0 or below, including a missing key, is treated as unregistered. The
        // user is sent to InitRegistrationActivity and no order is sent.
        int userId = AppUtil.getAppPreferences(this).getInt("userId", 0);
        if (userId <= 0) {
            startActivity(new Intent(this, InitRegistrationActivity.class));
            return;
        }
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            // Both date arguments below get this single value, today's date formatted as
            // dd-MM-yyyy.
            String today = AppUtil.getCurrentDateAsDateFormat(Calendar.getInstance(), "dd-MM-yyyy");
            HashMap<String, String> key_value = new HashMap<>();
            key_value.put("Content-Type", "application/json");
            SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this, "http://203.0.113.10:8080/sanilite/", key_value).create(SaniMarkApiEndPoint.class);
            // The total is recomputed from the stored quantities at send time, so it matches the
            // lines built by getOrderLines in the same call.
            Call<PlaceOrderResponse> call = apiService.placeOrder(new PlaceOrderReq(getOrderLines(), "COD", "", getTotal(), 0, userId, today, today));
            call.enqueue(new Callback<PlaceOrderResponse>() {
                @Override
                public void onResponse(Call<PlaceOrderResponse> call, Response<PlaceOrderResponse> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        PlaceOrderResponse placeOrderResponse = response.body();
                        // Success needs status 200 and an orderSaved value equal to "success",
                        // ignoring case. Any other body, including null, shows the
                        // order-not-placed dialog and keeps the cart.
                        if (placeOrderResponse != null && "success".equalsIgnoreCase(placeOrderResponse.getOrderSaved())) {
                            // The cart is emptied before the dialog, so finishing the screen
                            // leaves no rows behind.
                            emptyCart();
                            showOrderPlacedDialog();
                        } else {
                            AppUtil.showSimpleDialog(PlaceOrderActivity.this, "Error", getString(R.string.order_not_placed));
                        }
                    } else {
                        AppUtil.showSimpleDialog(PlaceOrderActivity.this, "Error", getString(R.string.server_error));
                    }
                }

                @Override
                public void onFailure(Call<PlaceOrderResponse> call, Throwable t) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(PlaceOrderActivity.this, getString(R.string.server_error), getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    /**
     * Uses one helper to delete each cart item, then clears the list and redraws, which shows a
     * total of 0.
     */
    private void emptyCart() {
        DBHelper dbHelper = new DBHelper(this);
        for (ItemsPerProduct item : mCartItems) {
            dbHelper.deleteItem(item.getItemId());
        }
        dbHelper.close();
        mCartItems.clear();
        mAdapter.notifyDataSetChanged();
        updateTotal();
    }

    private void showOrderPlacedDialog() {
        showFinishingDialog(getString(R.string.order_placed_title), getString(R.string.order_placed_message));
    }

    private void showCartEmptyDialog() {
        showFinishingDialog(getString(R.string.cart_empty_title), getString(R.string.cart_empty_message));
    }

    /**
     * The dialog is not cancelable, so the only way out is Ok, which dismisses it and finishes the
     * activity. Both the empty-cart and the order-placed cases end the screen here.
     */
    private void showFinishingDialog(String title, String message) {
        AlertDialog.Builder alert_dialog = new AlertDialog.Builder(this);
        alert_dialog.setTitle(title);
        alert_dialog.setMessage(message);
        alert_dialog.setCancelable(false);
        alert_dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        alert_dialog.create().show();
    }

    /**
     * Same rule as on the order rows: 191.0 gives "191" and 12.5 gives "12.5".
     */
    private static String formatNumber(double value) {
        return value == Math.floor(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showProgressDialog() {
        // Built once with its settings; later calls only show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
        }
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        // Guarded, so a dismiss with no prior show, or a second dismiss, does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the window goes away, so a dialog still showing during a pending
        // request is not left attached to a destroyed activity.
        dismissProgressDialog();
        super.onDestroy();
    }

    /**
     * Inner, non-static class, so it reads mCartItems and calls getQuantity, setQuantity and
     * updateTotal of the activity directly.
     */
    private class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

        @Override
        public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_cart, parent, false);
            return new CartViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final CartViewHolder holder, int position) {
            final ItemsPerProduct item = mCartItems.get(position);
            holder.tvItemName.setText(item.getItemName());
            holder.tvItemPrice.setText(getString(R.string.rupee_symbol) + formatNumber(item.getSellingPrice()));
            // The quantity is read from the database on each bind, so a notifyItemChanged after a
            // write shows the new value.
            holder.tvQty.setText(String.valueOf(getQuantity(item)));
            holder.btnDecrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int qty = getQuantity(item);
                    // Decrease stops at 1; a row leaves the cart only through the remove button.
                    if (qty > 1) {
                        setQuantity(item, qty - 1);
                        // The position is read at click time, because removals may have shifted
                        // this row since it was bound.
                        notifyItemChanged(holder.getAdapterPosition());
                        updateTotal();
                    }
                }
            });
            holder.btnIncrease.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Increase has no upper limit; each tap adds one to the stored quantity.
                    setQuantity(item, getQuantity(item) + 1);
                    notifyItemChanged(holder.getAdapterPosition());
                    updateTotal();
                }
            });
            holder.btnRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DBHelper dbHelper = new DBHelper(PlaceOrderActivity.this);
                    dbHelper.deleteItem(item.getItemId());
                    dbHelper.close();
                    // Removes the first element equal to this item; the whole list is redrawn
                    // because the positions after it shift.
                    mCartItems.remove(item);
                    notifyDataSetChanged();
                    updateTotal();
                    // Removing the last row shows the finishing dialog, so the screen closes.
                    if (mCartItems.isEmpty()) {
                        showCartEmptyDialog();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return mCartItems.size();
        }

        class CartViewHolder extends RecyclerView.ViewHolder {
            private final TextView tvItemName, tvItemPrice, tvQty;
            private final Button btnDecrease, btnIncrease, btnRemove;

            CartViewHolder(View view) {
                super(view);
                tvItemName = (TextView) view.findViewById(R.id.tv_item_name);
                tvItemPrice = (TextView) view.findViewById(R.id.tv_item_price);
                tvQty = (TextView) view.findViewById(R.id.tv_qty);
                btnDecrease = (Button) view.findViewById(R.id.btn_decrease);
                btnIncrease = (Button) view.findViewById(R.id.btn_increase);
                btnRemove = (Button) view.findViewById(R.id.btn_remove);
            }
        }
    }
}
