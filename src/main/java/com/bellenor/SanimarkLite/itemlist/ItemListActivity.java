/*
 * Shows the items of one product in a RecyclerView, optionally seeded from a parcelable "product"
 * list in the launching intent. init builds the first adapter over that list. When the intent's
 * "flag" is 0, init also fetches the product's items from the server by "productId" and swaps in a
 * new adapter on a 200 reply. The cart icon and badge open the order screen only when the local
 * cart database holds items; otherwise an alert reports an empty cart. productDtos is the list
 * that item clicks index into, so it has to match the adapter on screen.
 */
package com.bellenor.SanimarkLite.itemlist;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bellenor.SanimarkLite.BaseActivity;
import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.cart.ItemsPerProduct;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.placeorder.PlaceOrderActivity;
import com.bellenor.SanimarkLite.pojo.ProductItemsRequestDto;
import com.bellenor.SanimarkLite.util.AppUtil;
import com.bellenor.SanimarkLite.webserviceapi.SaniMarkApiEndPoint;
import com.bellenor.SanimarkLite.webserviceapi.WebServiceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Displays the items of a product.
 *
 */
public class ItemListActivity extends BaseActivity implements ItemAdapter.OnItemClickListener {

  private static final String TAG = ItemListActivity.class.getSimpleName();
  /**
   * Backs the first adapter; when the intent carries "product" it is the same list object as
   * productDtos.
   */
  private List<ItemsPerProduct> mListItem;
  private ItemAdapter mAdapter;
  private int mLastCategoryId = 0;
  private boolean isViewWithCatalog;
  /**
   * Replaced by the server body on a 200 reply, so click positions line up with the adapter shown
   * at that time.
   */
  private  List<ItemsPerProduct> productDtos;
  /**
   * Created lazily on the first fetch and reused by later ones.
   */
  private ProgressDialog progressDialog;
  private int productId;
  @Nullable
  @Bind(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @Nullable
  @Bind(R.id.tv_empty_list)
  public CustomTextView mTvEmptyList;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_item_list);
    ButterKnife.bind(this);
    mListItem=new ArrayList<>();
    productDtos = new ArrayList<>();

    // Without the extra, both fields stay separate empty lists, so the screen starts empty until a
    // fetch returns.
    if (getIntent().getExtras() != null && getIntent().hasExtra("product")) {
      mListItem = productDtos = getIntent().getParcelableArrayListExtra("product");
    }



    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    // init needs mRecyclerView, so it must run after ButterKnife.bind; it reads extras without a
    // null check, so the launching intent must carry them.
    init();
    ImageView ivCart = (ImageView) findViewById(R.id.ivCart);
    // Overrides the onClickCart listener that init just set on the same icon; onResume runs after
    // onCreate and replaces this listener again through setItemCountToCart.
    ivCart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(ItemListActivity.this, PlaceOrderActivity.class);
        startActivity(intent);

      }
    });

  }

  /**
   * Runs on each resume. It installs a cart-icon listener that checks the cart count before
   * navigating, and refreshes the badge so the current count shows when the user returns here.
   */
  private void setItemCountToCart() {
    ImageView imgCart = (ImageView) findViewById(R.id.ivCart);
    imgCart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The helper is opened per click and closed as soon as the count is read.
        DBHelper dbHelper = new DBHelper(ItemListActivity.this);
        int cart_item_count = dbHelper.getItemCount();
        dbHelper.close();
        // A count of 0 shows the empty-cart alert instead of opening the order screen.
        if (cart_item_count > 0) {
          Intent intent = new Intent(ItemListActivity.this, PlaceOrderActivity.class);
          startActivity(intent);

        } else {
          AlertDialog.Builder alert_dialog = new AlertDialog.Builder(ItemListActivity.this);
          alert_dialog.setMessage(R.string.cart_empty_message);
          alert_dialog.setTitle(getString(R.string.cart_empty_title));
          alert_dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
              dialogInterface.dismiss();
            }
          });
          alert_dialog.create()
              .show();
        }
      }
    });

    CustomTextView badgeCart = (CustomTextView) findViewById(R.id.cart_count);
    DBUtil.setCartCountInAppBar(this, badgeCart);

  }

  @Override
  protected void onResume() {
    super.onResume();
    setItemCountToCart();

  }

  private void init() {
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setHasFixedSize(true);

    // isViewWithCatalog is never assigned in this class, so false is passed.
    mAdapter = new ItemAdapter(mListItem, this, isViewWithCatalog,this);
    mRecyclerView.setAdapter(mAdapter);

    // A missing "flag" reads as 0, so the fetch runs unless the caller passed a non-zero flag;
    // ProductListActivity passes no flag, so it always triggers a fetch.
    int flag = getIntent().getExtras().getInt("flag");
     productId = getIntent().getExtras().getInt("productId");
    if(flag == 0)
    {
      fetchProductItems(productId);
    }


    ImageView ivCart = (ImageView) findViewById(R.id.ivCart);
    ivCart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onClickCart();
      }
    });


    // The badge sits over the icon, so it gets the same handler and taps on either behave alike.
    CustomTextView badgeCart = (CustomTextView) findViewById(R.id.cart_count);
    badgeCart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClickCart();
      }
    });

  }

  /**
   * Reads the cart count fresh from the database on each tap. With 3 items it opens
   * PlaceOrderActivity; with 0 it shows the empty-cart alert.
   */
  private void onClickCart(){
    DBHelper dbHelper = new DBHelper(ItemListActivity.this);
    int cart_item_count = dbHelper.getItemCount();
    dbHelper.close();
    if (cart_item_count > 0) {
      Intent intent = new Intent(ItemListActivity.this, PlaceOrderActivity.class);
      startActivity(intent);

    } else {
      AlertDialog.Builder alert_dialog = new AlertDialog.Builder(ItemListActivity.this);
      alert_dialog.setMessage(R.string.cart_empty_message);
      alert_dialog.setTitle(getString(R.string.cart_empty_title));
      alert_dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
          dialogInterface.dismiss();
        }
      });
      alert_dialog.create()
          .show();
    }


  }

  /**
   * Rebuilds the adapter over mListItem, substituting an empty list for null so the adapter always
   * receives a list.
   */
  private void setToList(){
    if(mListItem==null){
      mListItem = new ArrayList<>();
    }
    mAdapter = new ItemAdapter(mListItem, this,isViewWithCatalog,this);
    mRecyclerView.setAdapter(mAdapter);

  }

  /**
   * Does nothing when no connection is available. Otherwise it shows the blocking progress dialog,
   * posts the id wrapped in a ProductItemsRequestDto, and handles the reply asynchronously through
   * Retrofit's callback.
   */
  private void fetchProductItems(int productId){
    if (AppUtil.isNetworkConnectionAvailable(this, true)) {
      showProgressDialog();
      Call<List<ItemsPerProduct>> call = null;
      // No extra key/value pairs are supplied for this request.
      HashMap<String, String> key_value = new HashMap<>();
      String domain = "http://203.0.113.10:8080/sanilite/";
      SaniMarkApiEndPoint apiService =
          WebServiceUtil.getRetrofitInstance(this, domain, key_value).create(SaniMarkApiEndPoint.class);

      call =  apiService.getProductItems(new ProductItemsRequestDto(productId));

      call.enqueue(new Callback<List<ItemsPerProduct>>() {
        @Override
        public void onResponse(Call<List<ItemsPerProduct>> call, Response<List<ItemsPerProduct>> response) {
          // Dismissed before any branch, so the dialog closes on every response path.
          dismissProgressDialog();
          // Only 200 updates the list. A null body leaves the current list shown, and any other
          // status shows the server error.
          if (response.code() == 200) {
            List<ItemsPerProduct> body = response.body();

            if (body != null)
            {
              // Only productDtos takes the server list; mListItem keeps the intent data, and
              // onItemClick uses productDtos.
              productDtos = body;

              try {
                // A fresh adapter replaces the old one instead of updating it, so the adapter
                // built in init no longer drives the view.
                RecyclerView.Adapter adapter = new ItemAdapter(productDtos, ItemListActivity.this,isViewWithCatalog,
                    ItemListActivity.this);
                mRecyclerView.setAdapter(adapter);


              } catch (Exception ex) {
                ex.printStackTrace();
              }

              }
            }
          else {
            // Any exception while showing the dialog is swallowed, so a failed dialog leaves the
            // screen as it was.
            try {
              AppUtil.showSimpleDialog(ItemListActivity.this, "Error", "Server Error");
            } catch (Exception ex) {
            }
          }
        }

        @Override
        public void onFailure(Call<List<ItemsPerProduct>> call, Throwable t) {
          // A transport failure, such as no route or a timeout, gets its own message, separate
          // from a non-200 reply.
          dismissProgressDialog();
          AppUtil.showSimpleDialog(ItemListActivity.this, getString(R.string.server_error),getString(R.string.could_not_connect_to_server));
        }
      });
    }
  }


  @Override
  public void onItemClick(int position) {
    // Expects productDtos to be the list the displayed adapter was built from, so position maps to
    // the tapped row.
    Intent intent = new Intent(ItemListActivity.this, ItemDetailsActivity.class);
    intent.putExtra("itemId", productDtos.get(position).getItemId());
    startActivity(intent);
  }

  @Override
  public void onCartClick(int position) {
    // Called after the adapter changes the cart, so the badge re-reads the count straight away.
    CustomTextView notificationBadge = (CustomTextView) findViewById(R.id.cart_count);
    DBUtil.setCartCountInAppBar(this, notificationBadge);
  }

  // closes the screen when the action bar's up button is pressed
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // With no break, control reaches the superclass call after finish, so the event is not
      // reported as consumed here.
      case android.R.id.home:
        finish();
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Made non-cancelable so the user cannot dismiss it while the call is running; later calls only
   * show it again.
   */
  private void showProgressDialog() {
    if (progressDialog == null) {
      progressDialog = new ProgressDialog(this);
      progressDialog.setMessage("Please wait...");
      progressDialog.setIndeterminate(false);
      progressDialog.setCancelable(false);
    }
    progressDialog.show();
  }

  private void dismissProgressDialog() {
    // The guard makes a call with no dialog, or an already hidden one, a no-op.
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    finish();
  }
}
