/*
 * Binds a list of ItemsPerProduct to RecyclerView rows, showing name, brand, description, a
 * selling price with an optional struck-through MRP and computed discount, and a Base64 image.
 * Each row has plus and minus buttons that edit its quantity field in place. A cart button writes
 * that quantity to the local DBHelper store and then calls the host's OnItemClickListener. A row
 * click only reports its position. The host ItemListActivity supplies the empty-list label, which
 * is toggled once at construction, and the context for strings, dialogs and the database.
 * Positions reach the click handlers through view tags set in onBindViewHolder.
 */
package com.bellenor.SanimarkLite.itemlist;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.cart.ItemsPerProduct;
import com.bellenor.SanimarkLite.customview.CustomTextInputEditText;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.database.DBHelper;
import com.bellenor.SanimarkLite.util.AppUtil;

import java.util.List;

public class ItemAdapter extends
        RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    /**
     * Rows are read from this list by index on every bind and every click, so its order is the
     * on-screen order.
     */
    public List<ItemsPerProduct> datas = null;
    private OnItemClickListener mOnItemClickListener;
    /**
     * The concrete activity type is needed because the constructor reaches into its mTvEmptyList
     * field, not just a generic Context.
     */
    private ItemListActivity mContext;

    /**
     * Kept from the constructor argument; no bind or click step below reads it.
     */
    private boolean isViewWithCatalog;

    public ItemAdapter(List<ItemsPerProduct> datas,
                       OnItemClickListener _mOnItemClickListener, boolean isViewWithCatalog,
                       ItemListActivity mContext) {
        this.datas = datas;
        this.mOnItemClickListener = _mOnItemClickListener;
        this.isViewWithCatalog = isViewWithCatalog;
        // mContext must be assigned before the next call, which dereferences
        // mContext.mTvEmptyList.
        this.mContext = mContext;
        setTextForEmptyListIf(datas);
    }

    /**
     * Shows the empty-list label for a null or zero-size list and hides it otherwise; it runs only
     * from the constructor, so later changes to datas do not update the label.
     */
    private void setTextForEmptyListIf(List<ItemsPerProduct> customers) {
        if (customers != null && customers.size() > 0) {
            mContext.mTvEmptyList.setVisibility(View.GONE);
        } else {
            mContext.mTvEmptyList.setVisibility(View.VISIBLE);
        }
    }


    // Create new views (invoked by the layout manager)
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // create a new view
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.list_item_item_listview, null);
        // create ViewHolder

        ItemViewHolder mh = new ItemViewHolder(v);
        return mh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, final int position) {

        // Get element from your dataset at this position and replace the contents of the view
        // with that element
        itemViewHolder.mTVTitle.setText(datas.get(position).getItemName());
        itemViewHolder.mTvDescription.setText(datas.get(position).getItemDescription());
        itemViewHolder.mTvBrandName.setText(datas.get(position).getItemBrand());
        double actual_price = datas.get(position).getMrp();
        double selling_price = datas.get(position).getSellingPrice();
        // A fractional part decides the format: 199.5 prints as "199.5", while 200.0 is cast to
        // int so it prints as "200" instead of "200.0".
        if (selling_price - (int) selling_price != 0) {
            itemViewHolder.mTVSellingPrice.setText(mContext.getString(R.string.rupee_symbol) + datas.get(position).getSellingPrice());
        } else {
            int p = (int) selling_price;
            itemViewHolder.mTVSellingPrice.setText(mContext.getString(R.string.rupee_symbol) + p);
        }
        // Discount is the share of MRP saved, e.g. MRP 250 and selling 199.5 gives 100 - 79.8 =
        // 20.2.
        double discount_in_percentage = 100 - ((selling_price / actual_price) * 100);
        // Rounds to two decimals by scaling: 20.2 becomes round(2020.0) = 2020, then 2020 / 100 =
        // 20.2, so float noise such as 20.200000000000003 is dropped.
        double roundOff = (double) Math.round(discount_in_percentage * 100) / 100;
        itemViewHolder.mTVSellingPrice.setVisibility(View.VISIBLE);
        // The MRP, strike line and discount appear only when the selling price is strictly lower;
        // equal or higher prices hide all three, since recycled rows may still show them from a
        // previous bind.
        if (selling_price < actual_price) {
            itemViewHolder.mTVPercentageOff.setText("(" + roundOff + "%) OFF");
            itemViewHolder.mTVPercentageOff.setVisibility(View.VISIBLE);
            itemViewHolder.mStrikeLayout.setVisibility(View.VISIBLE);
            itemViewHolder.mTVActualPrice.setVisibility(View.VISIBLE);
            itemViewHolder.mTVActualPrice.setText(mContext.getString(R.string.rupee_symbol) + actual_price);
            // Same whole-number formatting as the selling price, so an MRP of 250.0 shows as
            // "250".
            if (actual_price - (int) actual_price != 0) {
                itemViewHolder.mTVActualPrice.setText(mContext.getString(R.string.rupee_symbol) + actual_price);
            } else {
                int p = (int) actual_price;
                itemViewHolder.mTVActualPrice.setText(mContext.getString(R.string.rupee_symbol) + p);
            }
        } else {
            itemViewHolder.mTVActualPrice.setVisibility(View.GONE);
            itemViewHolder.mTVPercentageOff.setVisibility(View.GONE);
            itemViewHolder.mStrikeLayout.setVisibility(View.GONE);
        }
        // A null, blank or undecodable image leaves the ImageView empty.
        itemViewHolder.mIcon.setImageDrawable(null);
        String base64 = datas.get(position).getItemImage();
        if (base64 != null) {
            if (base64.trim().length() > 0) {
                // AppUtil.getBitmapFromBase64 returning null, for example on bad data, leaves the
                // cleared icon in place.
                Bitmap bitmap = AppUtil.getBitmapFromBase64(base64);
                if (bitmap != null) {
                    itemViewHolder.mIcon.setImageBitmap(bitmap);
                }
            }
        }

        // The tag stores the position at bind time; the click handler reads it back from the view
        // rather than capturing the parameter, so a rebound holder reports its latest position.
        itemViewHolder.mImgCart.setTag(Integer.valueOf(position));
        itemViewHolder.mImgCart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                int pos = (Integer)view.getTag();

                if (datas.get(pos) != null) {
                    int _quantity = 0;
                    // The quantity comes from the row's edit field as currently typed, not from
                    // the data item.
                    String quantity = itemViewHolder.mQty.getText().toString().trim();
                    try {
                        // Only a non-empty, all-digit string passes; "0" passes this check but
                        // fails the > 0 test, and both failures show the same minimum-quantity
                        // dialog.
                        if (quantity != null && quantity.length() > 0
                                && TextUtils.isDigitsOnly(quantity)) {
                            if (Integer.parseInt(quantity.trim()) > 0) {
                                // A digit string too long for int, such as "99999999999", throws
                                // NumberFormatException here; it is only logged, with no dialog.
                                _quantity = Integer.parseInt(quantity.trim());

                                long item_id = datas.get(pos).getItemId();
                                DBHelper dbHelper = new DBHelper(mContext);
                                int qty = 0;
                                // A stored quantity of zero or less is taken to mean the item is
                                // not yet in the cart, so it is inserted; otherwise the existing
                                // entry is updated.
                                qty = dbHelper.getItemQty(item_id);
                                if (qty <= 0) {
                                    qty = _quantity;
                                    dbHelper.addItem(datas.get(pos), qty);
                                } else {
                                    qty = _quantity;
                                    // The entered quantity is passed as is, not added to the
                                    // stored quantity.
                                    dbHelper.updateItem(datas.get(pos), qty);
                                }
                                // The helper is opened and closed around each click, so no
                                // connection outlives this handler.
                                dbHelper.close();


                                // The host is notified only after the database write, and only on
                                // this success path; invalid quantities never reach it.
                                mOnItemClickListener.onCartClick(pos);

                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                        mContext);

                                alertDialog.setTitle("Item added to cart");

                                alertDialog.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                AlertDialog alertDialog2 = alertDialog.create();
                                alertDialog2.show();
                            } else {
                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                        mContext);

                                alertDialog.setTitle("Cart");

                                alertDialog.setMessage("Number of minimum quantity should be 1.");

                                alertDialog.setPositiveButton("OK",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(
                                                    DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                                AlertDialog alertDialog2 = alertDialog.create();
                                alertDialog2.show();
                            }
                        } else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                    mContext);

                            alertDialog.setTitle("Cart");

                            alertDialog.setMessage("Number of minimum quantity should be 1.");

                            alertDialog.setPositiveButton("OK",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });
                            AlertDialog alertDialog2 = alertDialog.create();
                            alertDialog2.show();
                        }
                    } catch (NumberFormatException exception) {
                        Log.e("ItemFragAdapter", "Error", exception);
                    } catch (Exception exception) {
                        Log.e("ItemFragAdapter", "Error", exception);
                    }
                }
            }
        });

        itemViewHolder.mAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The same validation as the cart button applies; empty or non-digit text resets
                // the field to "1".
                String count = itemViewHolder.mQty.getText().toString()
                        .trim();
                if (count != null && count.trim().length() > 0
                        && TextUtils.isDigitsOnly(count.trim())) {
                    int quantity;
                    try {
                        quantity = Integer.parseInt(count.trim());
                    } catch (NumberFormatException e) {
                        // An all-digit string that overflows int also resets the field to "1"
                        // instead of crashing.
                        itemViewHolder.mQty.setText("1");
                        return;
                    }
                    // Plus has no upper bound, e.g. "4" becomes "5".
                    quantity = quantity + 1;
                    itemViewHolder.mQty.setText(quantity + "");
                } else {
                    itemViewHolder.mQty.setText("1");
                }
            }
        });


        itemViewHolder.mMinus.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String count = itemViewHolder.mQty.getText().toString()
                        .trim();
                if (count != null && count.trim().length() > 0
                        && TextUtils.isDigitsOnly(count.trim())) {
                    int quantity;
                    try {
                        quantity = Integer.parseInt(count.trim());
                    } catch (NumberFormatException e) {
                        itemViewHolder.mQty.setText("1");
                        return;
                    }

                    // Minus stops at 1: "3" becomes "2", "1" stays "1", and a typed "0" is written
                    // back unchanged as "0".
                    if(quantity > 1) {
                        quantity = quantity - 1;
                    }
                    itemViewHolder.mQty.setText(quantity + "");
                } else {
                    itemViewHolder.mQty.setText("1");
                }
            }
        });

        // Same tag scheme as the cart icon, so whole-row clicks also report the latest bound
        // position.
        itemViewHolder.rlProduct.setTag(Integer.valueOf(position));

        itemViewHolder.rlProduct.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                int pos = (Integer) view.getTag();
                mOnItemClickListener.onItemClick(pos);
            }
        });

        // Forced visible on each bind so no recycled state can leave the price block hidden.
        itemViewHolder.mLayoutPrice.setVisibility(View.VISIBLE);
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count comes straight from datas, so datas must be non-null whenever the RecyclerView
        // queries it.
        return datas.size();
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ItemViewHolder
            extends RecyclerView.ViewHolder {
        public CustomTextView mTvBrandName;
        public CustomTextView mTVTitle;
        public CustomTextView mTvDescription;
        public CustomTextView mTVActualPrice;
        public CustomTextView mTVSellingPrice;
        public CustomTextView mTVPercentageOff;
        public CustomTextInputEditText mQty;
        public ImageView mIcon;
        public ImageView mImgCart;
        public ImageView mMinus;
        public ImageView mAdd;
        public RelativeLayout mParentLayout;
        public RelativeLayout mLayoutPrice;
        public LinearLayout mLayoutRest;
        public LinearLayout mStrikeLayout;

        /**
         * The whole-row click target; it is private but reachable from the enclosing adapter.
         */
        private RelativeLayout rlProduct;

        public ItemViewHolder(View v) {
            super(v);
            mTvBrandName = (CustomTextView) v
                    .findViewById(R.id.item_brand_title);
            mTVTitle = (CustomTextView) v
                    .findViewById(R.id.item_title);
            mTvDescription = (CustomTextView) v
                    .findViewById(R.id.tv_description);
            mTVActualPrice = (CustomTextView) v
                    .findViewById(R.id.tv_actual_price);
            mTVSellingPrice = (CustomTextView) v
                    .findViewById(R.id.tv_selling_price);
            mTVPercentageOff = (CustomTextView) v
                    .findViewById(R.id.tv_percent_off);
            mQty = (CustomTextInputEditText) v
                    .findViewById(R.id.tv_qty);
            mIcon = (ImageView) v.findViewById(R.id.imgPic);
            mStrikeLayout = (LinearLayout) v.findViewById(R.id.strike_layout);
            mImgCart = (ImageView) v.findViewById(R.id.imgCart);
            mAdd = (ImageView) v.findViewById(R.id.img_add);
            mMinus = (ImageView) v.findViewById(R.id.img_delete);
            mParentLayout = (RelativeLayout) v.findViewById(R.id.parentLayout);
            mLayoutPrice = (RelativeLayout) v.findViewById(R.id.layout_price);
            mLayoutRest = (LinearLayout) v.findViewById(R.id.layout_rest);

            rlProduct = (RelativeLayout) v.findViewById(R.id.rlProduct);

        }
    }
    /**
     * The host implements this interface: onCartClick fires after a successful cart write, and
     * onItemClick fires on a row tap; both receive the adapter position.
     */
    public interface OnItemClickListener {
        void onCartClick(int position);

        void onItemClick(int position);
    }
}
