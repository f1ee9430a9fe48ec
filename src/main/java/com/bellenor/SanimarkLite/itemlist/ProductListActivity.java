/*
 * Shows the products of one category, chosen by the "intent_category" name in the launching
 * intent, which also becomes the toolbar title. init reads every catalog from the local database
 * and copies the products of the catalog whose name matches into mListItem, then builds the
 * adapter. Tapping a product opens ItemListActivity with that product's id and the category name.
 * The cart icon and badge open the order screen only when the cart has items, and onResume
 * refreshes the badge count.
 */
package com.bellenor.SanimarkLite.itemlist;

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
import com.bellenor.SanimarkLite.cart.ParentCategoryList;
import com.bellenor.SanimarkLite.cart.ProductsPerCategory;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.placeorder.PlaceOrderActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Displays the products of a category.
 *
 */
public class ProductListActivity extends BaseActivity implements ProductAdapter.OnItemClickListener {

  private static final String TAG = ProductListActivity.class.getSimpleName();
  /**
   * Shared with the adapter by reference; onItemClick indexes into it with the adapter's
   * positions.
   */
  private ArrayList<ProductsPerCategory> mListItem;
  private ProductAdapter mAdapter;
  private int mLastCategoryId = 0;
  @Nullable
  @Bind(R.id.recycler_view)
  RecyclerView mRecyclerView;
  @Nullable
  @Bind(R.id.tv_empty_list)
  public CustomTextView mTvEmptyList;
  private String mCategoryName="";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_item_list);
    ButterKnife.bind(this);

    if (getIntent().getExtras() != null) {
       // getString yields null when the key is absent, which init treats as no match, leaving the
       // list empty.
       mCategoryName = getIntent().getExtras().getString("intent_category");
      
    }

    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
    TextView mToolBarTitle = (TextView) findViewById(R.id.toolbar_title);
    setSupportActionBar(toolbar);

    mToolBarTitle.setText(mCategoryName);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setDisplayShowHomeEnabled(true);

    // Must follow both ButterKnife.bind and the read of mCategoryName, since init uses the
    // recycler view and the category name.
    init();
    ImageView imgCart = (ImageView) findViewById(R.id.imgCart);
    imgCart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onClickCart();
      }
    });

    CustomTextView badgeCart = (CustomTextView) findViewById(R.id.cart_count);
    badgeCart.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onClickCart();
      }
    });

  }

   private void onClickCart(){
       DBHelper dbHelper = new DBHelper(ProductListActivity.this);
       int cart_item_count = dbHelper.getItemCount();
       dbHelper.close();
       if (cart_item_count > 0) {
           Intent intent = new Intent(ProductListActivity.this, PlaceOrderActivity.class);
           startActivity(intent);

       } else {
           AlertDialog.Builder alert_dialog = new AlertDialog.Builder(ProductListActivity.this);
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
    * Reloads the badge count on each resume, so cart changes made on the order or item screens
    * show up here.
    */
   private void setItemCountToCart() {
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
      // A new list on each init, so the match starts from empty.
      mListItem = new ArrayList<>();
    DBHelper dbHelper = new DBHelper(ProductListActivity.this);
    List<ParentCategoryList> catalogs = dbHelper.getAllCatalog();
    dbHelper.close();
    if(catalogs != null && catalogs.size()>0){
      for (int i=0;i<catalogs.size();i++){
        ParentCategoryList catalog = catalogs.get(i);
        if(catalog != null){
          String cat_name = catalog.getCategoryName();
          // The match ignores case and surrounding spaces: an intent value of "  Soaps " selects a
          // catalog named "soaps", while a blank name on either side never matches.
          if(cat_name!=null && cat_name.trim().length()>0 && mCategoryName!=null && mCategoryName.trim().length()>0
              && mCategoryName.trim().equalsIgnoreCase(cat_name.trim())){
              // Clearing before adding means that when several catalogs share a name, only the
              // products of the last match remain.
              mListItem.clear();
              mListItem.addAll(catalog.getProductsPerCategory());

          }
        }


      }
    }

    // The adapter's constructor also toggles mTvEmptyList, so an unmatched category shows the
    // empty-list text.
    mAdapter = new ProductAdapter(mListItem, this,this);
    mRecyclerView.setAdapter(mAdapter);

  }

  @Override
  public void onItemClick(int position) {
    Intent intent = new Intent(ProductListActivity.this, ItemListActivity.class);
    // No "flag" extra is sent, so ItemListActivity reads 0 and fetches this product's items from
    // the server.
    intent.putExtra("productId", mListItem.get(position).getProductId());
    intent.putExtra("intent_category", mCategoryName);
    startActivity(intent);
  }

  @Override

  // closes the screen when the action bar's up button is pressed
  public boolean onOptionsItemSelected(MenuItem item) {
    // Falls through to the superclass call after finish, so the event is not reported as consumed
    // here.
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
