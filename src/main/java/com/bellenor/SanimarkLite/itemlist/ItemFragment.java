/*
 * Lists the items of one product within one category, chosen by the ids passed as fragment
 * arguments, and wires the activity's cart icon and count badge. On view creation it binds the
 * list and the empty-list label, builds the adapter and fills the shared item list from the
 * catalog tree read through DBHelper. A card tap opens the item's details by its id. A cart tap
 * inserts or updates the item's cart row and then refreshes the badge count. The cart opens only
 * when the stored cart count is above zero; otherwise a dialog says the cart is empty.
 */
package com.bellenor.SanimarkLite.itemlist;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.cart.ItemsPerProduct;
import com.bellenor.SanimarkLite.cart.ParentCategoryList;
import com.bellenor.SanimarkLite.cart.ProductsPerCategory;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.database.DBUtil;
import com.bellenor.SanimarkLite.placeorder.PlaceOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class ItemFragment extends Fragment implements ItemFragAdapter.OnItemClickListener {

    private static final String TAG = "ItemFragment";
    private RecyclerView mRecyclerView;
    private ItemFragAdapter mAdapter;
    /**
     * Public because the adapter sets its visibility. It is bound in onCreateView before init
     * builds the first adapter, whose constructor reads it.
     */
    public CustomTextView mTvEmptyList;
    /**
     * The list the adapter displays. Positions reported by the adapter index into it in
     * onItemClick and onCartClick.
     */
    private ArrayList<ItemsPerProduct> mListItem;
    private int mCatalogId;
    private int mProductId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so absent arguments match only a catalog
            // or product whose id is 0.
            mCatalogId = bundle.getInt("category_id");
            mProductId = bundle.getInt("product_id");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Get the ActionBar here to configure the way it behaves.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);

        // onActivityCreated runs after onCreateView, so these two listeners replace the ones set
        // in init(). onResume then replaces the cart icon's listener again with one that checks
        // for an empty cart. The count badge's listener set here also checks for an empty cart.
        ImageView imgCart = (ImageView) getActivity().findViewById(R.id.imgCart);
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
                startActivity(intent);
            }
        });

        CustomTextView textView = (CustomTextView) getActivity().findViewById(R.id.cart_count);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickCart();
            }
        });

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mTvEmptyList = (CustomTextView) view.findViewById(R.id.tv_empty_list);
        // init needs mRecyclerView and mTvEmptyList bound first. It also looks up the cart views
        // through the activity, so they must already be in the activity's layout.
        init();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recomputes the badge from the database on every resume, so it reflects cart changes made
        // while this fragment was not in front.
        setItemCountToCart();
    }

    private void setItemCountToCart() {
        // Returns early while detached, since each step below needs the activity for view lookups
        // and for the database helper.
        if(getActivity() == null){
            return;
        }

        ImageView imgCart = (ImageView) getActivity().findViewById(R.id.imgCart);
        // Same check as onClickCart: the order screen opens only when the cart table holds at
        // least one item.
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DBHelper dbHelper = new DBHelper(getActivity());
                int cart_item_count = dbHelper.getItemCount();
                dbHelper.close();

                if(cart_item_count > 0){
                    Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
                    startActivity(intent);
                }else{
                    AlertDialog.Builder alert_dialog = new AlertDialog.Builder(getActivity());
                    alert_dialog.setMessage(R.string.cart_empty_message);
                    alert_dialog.setTitle(getString(R.string.cart_empty_title));
                    alert_dialog.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    alert_dialog.create().show();
                }
            }
        });

        CustomTextView badgeCart = (CustomTextView) getActivity().findViewById(R.id.cart_count);
        DBUtil.setCartCountInAppBar(getActivity(), badgeCart);
    }

    private void init() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        // A fresh empty list and adapter go in first so the view has an adapter before the
        // database load. fetchItemList then fills this same list in place.
        mListItem = new ArrayList<>();
        mAdapter = new ItemFragAdapter(mListItem,this,this);
        mRecyclerView.setAdapter(mAdapter);

        fetchItemList();

        ImageView imgCart = (ImageView) getActivity().findViewById(R.id.imgCart);
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickCart();
            }
        });

        CustomTextView badgeCart = (CustomTextView) getActivity().findViewById(R.id.cart_count);
        badgeCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickCart();
            }
        });
    }

    /**
     * Opens a DBHelper for each click and closes it before navigating or showing the dialog.
     */
    private void onClickCart() {

        DBHelper dbHelper = new DBHelper(getActivity());
        int cart_item_count = dbHelper.getItemCount();
        dbHelper.close();

        if(cart_item_count > 0){
            Intent intent = new Intent(getActivity(), PlaceOrderActivity.class);
            startActivity(intent);
        }else{
            AlertDialog.Builder alert_dialog = new AlertDialog.Builder(getActivity());
            alert_dialog.setMessage(R.string.cart_empty_message);
            alert_dialog.setTitle(getString(R.string.cart_empty_title));
            alert_dialog.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            alert_dialog.create().show();
        }
    }

    /**
     * Walks every catalog read from the database and, inside the one whose id equals mCatalogId,
     * every product. Each product whose id equals mProductId replaces mListItem's contents with
     * its items, so with duplicate ids the last match wins. With no match, the list stays empty.
     */
    private void fetchItemList() {
        List<ItemsPerProduct> itemList = new ArrayList<>();
        DBHelper dbHelper = new DBHelper(getActivity());
        List<ParentCategoryList> catalogs = dbHelper.getAllCatalog();
        dbHelper.close();

        if (catalogs != null && catalogs.size() > 0) {
            for (int i = 0; i < catalogs.size(); i++) {
                ParentCategoryList catalog = catalogs.get(i);
                if (catalog != null) {
                    int catalog_id = catalog.getCategoryId();
                    if(catalog_id == mCatalogId){
                        List<ProductsPerCategory> productDetails = catalog.getProductsPerCategory();
                        if (productDetails != null && productDetails.size() > 0) {
                            for (int j = 0; j < productDetails.size(); j++) {
                                ProductsPerCategory productDetail = productDetails.get(j);
                                if(productDetail.getProductId()==mProductId)
                                {
                                    mListItem.clear();
                                    mListItem.addAll(productDetails.get(j).getItemsPerProduct());
                                }
                            }
                        }
                    }
                }
            }
        }

        // Appends itemList, which holds no entries at this point, and rebuilds the adapter, whose
        // constructor checks the empty-list label against the loaded items.
        setToList(itemList);
    }

    private void setToList(List<ItemsPerProduct> itemList) {
        if (mListItem == null) {
            mListItem = new ArrayList<>();
        }
        mListItem.addAll(itemList);
        // The new adapter over the same list is what updates the empty-list label, since only the
        // adapter's constructor sets it.
        mAdapter = new ItemFragAdapter(mListItem,this,this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), ItemDetailsActivity.class);
        // The position comes from the card's tag, set at bind time, and indexes mListItem, the
        // adapter's own list.
        intent.putExtra("itemId",mListItem.get(position).getItemId());
        startActivity(intent);
    }

    @Override
    public void onCartClick(int position, int newQty) {
        ItemsPerProduct item = mListItem.get(position);
        long item_id = item.getItemId();
        DBHelper dbHelper = new DBHelper(getActivity());
        // A stored quantity of zero or less means the item has no cart row yet, so it is inserted;
        // otherwise its existing row is updated with the new quantity.
        int count = dbHelper.getItemQty(item_id);
        if(count <= 0){
            dbHelper.addItem(item, newQty);
        }else{
            dbHelper.updateItem(item, newQty);
        }
        dbHelper.close();

        CustomTextView notificationBadge = (CustomTextView) getActivity().findViewById(R.id.cart_count);
        // Refreshes the app-bar badge right after the write so it shows the new cart count.
        DBUtil.setCartCountInAppBar(getActivity(), notificationBadge);
    }
}
