/*
 * Shows one catalogue item fetched from the server, lets the user pick a quantity and put it in
 * the local cart, and can register a bid on the item. onCreate binds views, reads the item id from
 * the intent extras and starts the asynchronous details request. The response callback fills the
 * text views and stores the response in mItem and the two prices. The add-to-cart and bid handlers
 * read that state, so add-to-cart does nothing and a bid carries a price of 0.0 until the details
 * have arrived. The cart lives in a DBHelper database that is opened and closed around each read
 * or write, and the cart badge is refreshed from it on create, after adding and on resume.
 */
package com.bellenor.SanimarkLite.itemlist;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.BaseActivity;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.cart.ItemsPerProduct;
import com.bellenor.SanimarkLite.customview.CustomTextInputEditText;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.homescreen.HomeActivity;
import com.bellenor.SanimarkLite.placeorder.PlaceOrderActivity;
import com.bellenor.SanimarkLite.pojo.CommonResponseDto;
import com.bellenor.SanimarkLite.pojo.ItemRequestDto;
import com.bellenor.SanimarkLite.pojo.PlaceBidRequestDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class ItemDetailsActivity extends BaseActivity {

    @Nullable
    @Bind(R.id.img_add_to_cart)
    ImageView mAddToCart;
    @Nullable
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Nullable
    @Bind(R.id.tv_desc)
    TextView mTvDesc;
    @Nullable
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Nullable
    @Bind(R.id.tv_dimension)
    TextView mTvDimension;
    @Nullable
    @Bind(R.id.tv_price_actual)
    TextView mActualPrice;
    @Nullable
    @Bind(R.id.tv_percent_off)
    TextView mTVPercentageOff;
    @Nullable
    @Bind(R.id.tv_qty)
    CustomTextInputEditText tv_qty;
    @Nullable
    @Bind(R.id.tv_color)
    CustomTextView tv_color;
    @Nullable
    @Bind(R.id.tv_item_brand)
    CustomTextView mTvItemBrand;
    @Nullable
    @Bind(R.id.img_add)
    ImageView mImgAdd;
    @Nullable
    @Bind(R.id.img_remove)
    ImageView mImageRemove;
    @Nullable
    @Bind(R.id.img_cart)
    ImageView mImgCart;
    @Nullable
    @Bind(R.id.cart_count)
    CustomTextView mCartCount;

    @Nullable
    @Bind(R.id.imgPic)
    ImageView mImgPic;

    @Nullable
    @Bind(R.id.btnBid)
    Button btnBid;

    /**
     * Created lazily by showProgressDialog and reused for every request this screen sends.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Taken from the launching intent's "itemId" extra. It stays 0 when there are no extras, and
     * it is sent both in the details request and in the bid.
     */
    private int itemId;
    private TextView mToolBarTitle;
    private String mProductName;
    /**
     * Details response. It is null until getItemDetails gets a 200 with a body, and add-to-cart
     * clicks are ignored while it is null.
     */
    private ItemsPerProduct mItem;
    /**
     * MRP from the details response, 0.0 until that response arrives. It is the amount sent with a
     * bid and the base for the discount percentage.
     */
    private double actual_price;
    /**
     * Selling price from the details response, shown as the main price.
     */
    private double selling_price;
    private int flag;


    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Views are bound right after setContentView because the listeners set below dereference
        // the bound fields.
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        final Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        mToolBarTitle = (TextView)findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Without extras itemId remains 0, and the details request below is still sent with that
        // id.
        if (getIntent().getExtras()!=null) {
            itemId = getIntent().getExtras().getInt("itemId");
        }
        // The request is asynchronous and returns at once, so every listener below is installed
        // before the response fills mItem.
        getItemDetails(itemId);
        mAddToCart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View view) {
                if (mItem != null) {
                    final String quantity = tv_qty.getText().toString().trim();
                    try {
                        // The entered text must be non-empty, digits only and above zero.
                        // isDigitsOnly rejects signs and decimal points, so "-1" or "1.5" get the
                        // minimum-quantity dialog. A digit string too long for an int makes
                        // parseInt throw, and the catch below only logs it, so no dialog appears.
                        if (quantity != null && quantity.length() > 0 && TextUtils
                                .isDigitsOnly(quantity) && Integer.parseInt(quantity) > 0) {
                            final int _quantity = Integer.parseInt(quantity);
                            final long item_id = mItem.getItemId();
                            final DBHelper dbHelper = new DBHelper(ItemDetailsActivity
                                    .this);
                            // The stored quantity decides between inserting a new cart row and
                            // updating the existing one. In both branches the entered quantity is
                            // passed as it stands, not added to the stored amount.
                            int qty = dbHelper.getItemQty(item_id);
                            if (qty <= 0) {
                                qty = _quantity;
                                dbHelper.addItem(mItem, qty);
                            } else {
                                int updatedQty = _quantity;
                                dbHelper.updateItem(mItem, updatedQty);
                            }
                            dbHelper.close();
                            final android.support.v7.app.AlertDialog.Builder alertDialog =
                                    new android.support.v7.app.AlertDialog.Builder(ItemDetailsActivity.this);
                            alertDialog.setTitle("Item added to cart");
                            alertDialog.setPositiveButton("OK", new DialogInterface
                                    .OnClickListener
                                    () {

                                public void onClick(final DialogInterface dialogInterface, final int i) {
                                    dialogInterface.dismiss();
                                }

                            });
                            alertDialog.create().show();
                            // The badge is refreshed only after the database write and close, so
                            // the count it reads includes the item just added.
                            final CustomTextView notificationBadge = (CustomTextView)
                                    findViewById(R.id.cart_count);
                            DBUtil.setCartCountInAppBar(ItemDetailsActivity.this, notificationBadge);
                        } else {
                            final android.support.v7.app.AlertDialog.Builder alertDialog =
                                    new android.support.v7.app.AlertDialog.Builder(ItemDetailsActivity.this);
                            alertDialog.setTitle("Cart");
                            alertDialog.setMessage("Number of minimum quantity should be 1.");
                            alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                                public void onClick(final DialogInterface dialogInterface, final int i) {
                                    dialogInterface.dismiss();
                                }

                            });
                            alertDialog.create().show();
                        }
                    } catch (final NumberFormatException exception) {
                        // Parse errors and any other exception, including database ones, are only
                        // logged under this tag; the user sees no message.
                        Log.e("ItemFragAdapter", "Error", exception);
                    } catch (final Exception exception) {
                        Log.e("ItemFragAdapter", "Error", exception);
                    }
                }
            }
        });
        // Initial badge count; onResume repeats this so the badge stays current.
        setItemCountToCart();

        // The cart icon and the badge both open the cart, so either one works as a tap target.
        final ImageView imgCart = (ImageView)findViewById(R.id.img_cart);
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onClickCart();
            }
        });
        final CustomTextView badgeCart = (CustomTextView)findViewById(R.id.cart_count);
        badgeCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onClickCart();
            }
        });
        mImgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                addCount();
            }
        });
        mImageRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                removeCount();
            }
        });
        btnBid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
            placeBidAPI();
            }
        });
    }

    /**
     * Sends a bid for itemId by the stored user, with actual_price as the amount. userId falls
     * back to 0 when no "userId" preference exists. A 200 with a body confirms with a toast, opens
     * HomeActivity and finishes this screen. A 200 with no body only hides the progress dialog.
     * Any other status shows a generic error dialog, and a transport failure shows the
     * could-not-connect dialog.
     */
    private void placeBidAPI() {
        // With no network connection nothing is sent and no progress dialog appears.
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            final int userId = AppUtil.getAppPreferences(this).getInt("userId", 0);
            // The dialog is shown before the call is queued and dismissed first thing in both
            // callbacks, so the non-cancelable dialog goes away whatever the outcome.
            showProgressDialog();
            final HashMap<String, String> key_value = new HashMap<>();
            final SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this,
                    "http://203.0.113.10:8080/api/", key_value)
                    .create(SaniMarkApiEndPoint.class);
            final Call<com.bellenor.SanimarkLite.pojo.CommonResponseDto> call = apiService
                    .placeBidAPI(new PlaceBidRequestDto(itemId, userId,actual_price));
            call.enqueue(new retrofit2.Callback<com.bellenor.SanimarkLite.pojo.CommonResponseDto>() {
                @Override
                public void onResponse(final Call<com.bellenor.SanimarkLite.pojo.CommonResponseDto> call,
                                       final Response<com.bellenor.SanimarkLite.pojo.CommonResponseDto> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        final com.bellenor.SanimarkLite.pojo.CommonResponseDto commonResponseDto = response.body();
                        if (commonResponseDto != null) {
                            Toast.makeText(ItemDetailsActivity.this, "Bid Registered", Toast.LENGTH_SHORT).show();
                            startActivity(new Intent(ItemDetailsActivity.this,HomeActivity.class));
                            finish();
                        }
                    } else {
                        try {
                            AppUtil.showSimpleDialog(ItemDetailsActivity.this, "Error", "Server Error");
                        } catch (final Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(final Call<com.bellenor.SanimarkLite.pojo.CommonResponseDto> call, final Throwable throwable) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(ItemDetailsActivity.this,
                            getString(R.string.server_error),
                            getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    /**
     * Fetches the item and fills the screen in the response callback. Brand, dimensions, image and
     * colour are set only when present, so the layout's existing content stays otherwise. The
     * quantity field is then seeded from the cart database.
     */
    private void getItemDetails(final int itemId) {
        if (AppUtil.isNetworkConnectionAvailable(this, true)) {
            showProgressDialog();
            final HashMap<String, String> key_value = new HashMap<>();
            final SaniMarkApiEndPoint apiService = WebServiceUtil.getRetrofitInstance(this,
                    "http://203.0.113.10:8080/api/", key_value)
                    .create(SaniMarkApiEndPoint.class);
            final Call<ItemsPerProduct> call = apiService.getItemDetails(new ItemRequestDto(itemId));
            call.enqueue(new retrofit2.Callback<ItemsPerProduct>() {
                @Override
                public void onResponse(final Call<ItemsPerProduct> call,
                                       final Response<ItemsPerProduct> response) {
                    dismissProgressDialog();
                    if (response.code() == 200) {
                        // A 200 with an empty body keeps mItem null and only sets a generic
                        // toolbar title, so add-to-cart stays inert.
                        mItem = response.body();
                        if (mItem != null) {
                            mToolBarTitle.setText(mItem.getItemName());
                            if (mItem.getItemBrand() != null) {
                                mTvItemBrand.setText(mItem.getItemBrand());
                            }
                            if (mItem.getItemDimensions() != null) {
                                mTvDimension.setText(mItem.getItemDimensions());
                            }
                            if (mItem.getItemImage() != null) {
                                // The image arrives as a Base64 string. A decode that yields null
                                // leaves the current image unchanged.
                                final Bitmap bitmap = AppUtil.getBitmapFromBase64(mItem.getItemImage());
                                if (bitmap != null) {
                                    mImgPic.setImageBitmap(bitmap);
                                }
                            }
                            mTvName.setText(mItem.getItemName());
                            mTvDesc.setText(mItem.getItemDescription());
                            actual_price = mItem.getMrp();
                            selling_price = mItem.getSellingPrice();
                            // Whole-number prices drop the decimal part: 450.0 shows as the
                            // rupee_symbol string followed by 450, while 199.5 keeps 199.5. The
                            // same rule is applied to the MRP below.
                            if (selling_price - (int) selling_price != 0) {
                                mTvPrice.setText(getString(R.string.rupee_symbol) + selling_price);
                            } else {
                                int p = (int) selling_price;
                                mTvPrice.setText(getString(R.string.rupee_symbol) + p);
                            }
                            // The MRP and percent-off labels appear only when there is a discount;
                            // an equal or higher selling price hides both.
                            if (selling_price < actual_price) {
                                // Example: MRP 500 and selling 450 give 100 - 90 = 10, shown as
                                // "10.0% off". MRP 1000 and selling 333 give about 66.7, rounded
                                // to two decimals by scaling by 100, rounding and dividing back.
                                double discount_in_percentage = 100 - (selling_price / actual_price * 100);
                                double roundOff = Math.round(discount_in_percentage * 100.0) / 100.0;
                                if (actual_price - (int) actual_price != 0) {
                                    mActualPrice.setText(getString(R.string.rupee_symbol) + actual_price);
                                } else {
                                    int p = (int) actual_price;
                                    mActualPrice.setText(getString(R.string.rupee_symbol) + p);
                                }
                                mActualPrice.setVisibility(View.VISIBLE);
                                mTVPercentageOff.setText(roundOff + "% off");
                                mTVPercentageOff.setVisibility(View.VISIBLE);
                            } else {
                                mActualPrice.setVisibility(View.GONE);
                                mTVPercentageOff.setVisibility(View.GONE);
                            }
                            if (mItem.getColor() != null && mItem.getColor()
                                    .trim().length() > 0) {
                                tv_color.setText(mItem.getColor());
                            }
                            final DBHelper dbHelper = new DBHelper(ItemDetailsActivity
                                    .this);
                            // The amount already in the local cart for this item pre-fills the
                            // quantity field.
                            long qty = dbHelper.getItemQty(mItem.getItemId());
                            dbHelper.close();
                            tv_qty.setText("" + qty);
                        } else {
                            mToolBarTitle.setText("Product Details");
                        }
                    } else {
                        try {
                            AppUtil.showSimpleDialog(ItemDetailsActivity.this, "Error", "Server Error");
                        } catch (final Exception e) {
                        }
                    }
                }

                @Override
                public void onFailure(final Call<ItemsPerProduct> call, final Throwable throwable) {
                    dismissProgressDialog();
                    AppUtil.showSimpleDialog(ItemDetailsActivity.this,
                            getString(R.string.server_error),
                            getString(R.string.could_not_connect_to_server));
                }
            });
        }
    }

    /**
     * Opens PlaceOrderActivity only when the cart database holds at least one item. With an empty
     * cart it shows an explanatory dialog instead.
     */
    private void onClickCart() {
        final DBHelper dbHelper = new DBHelper(this);
        final int cart_item_count = dbHelper.getItemCount();
        dbHelper.close();
        if (cart_item_count > 0) {
            final Intent intent = new Intent(this, PlaceOrderActivity.class);
            startActivity(intent);
        } else {
            final AlertDialog.Builder alert_dialog = new AlertDialog.Builder(this);
            alert_dialog.setMessage(R.string.cart_empty_message);
            alert_dialog.setTitle(getString(R.string.cart_empty_title));
            alert_dialog.setPositiveButton("Ok", new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(final DialogInterface dialogInterface, final int i) {
                    dialogInterface.dismiss();
                }
            });
            alert_dialog.create().show();
        }
    }

    private void setItemCountToCart() {
        final CustomTextView badgeCart = (CustomTextView)findViewById(R.id.cart_count);
        DBUtil.setCartCountInAppBar(this, badgeCart);
    }

    /**
     * Increments the quantity text by one: "3" becomes "4" and "0" becomes "1". Empty or non-digit
     * text is reset to "1" rather than incremented.
     */
    private void addCount() {
        final String count = tv_qty.getText().toString().trim();
        if (count != null && count.trim().length() > 0 && TextUtils
                .isDigitsOnly(count.trim())) {
            int quantity = Integer.parseInt(count.trim());
            quantity++;
            tv_qty.setText("" + quantity);
        } else {
            tv_qty.setText("1");
        }
    }

    /**
     * Decrements the quantity but never below 1: "3" becomes "2" and "1" stays "1". "0" is not
     * greater than 1, so it stays "0". Empty or non-digit text becomes "1".
     */
    private void removeCount() {
        final String count = tv_qty.getText().toString().trim();
        if (count != null && count.trim().length() > 0 && TextUtils
                .isDigitsOnly(count.trim())) {
            int quantity = Integer.parseInt(count.trim());
            if (quantity > 1) {
                quantity--;
            }
            tv_qty.setText("" + quantity);
        } else {
            tv_qty.setText("1");
        }
    }

    /**
     * Re-reads the cart count so the badge reflects items added or removed while another screen
     * was in front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setItemCountToCart();
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's up arrow closes this screen, and the event is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The dialog is built once with a fixed message and made non-cancelable, then shown again for
     * each request.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setMessage("Please wait...");
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.show();
    }

    /**
     * Does nothing when no dialog was ever created or it is already hidden, so both callbacks can
     * call it unconditionally.
     */
    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
