/*
 * Shows the items of one product as a list of cards and passes taps back to the fragment that owns
 * it. The fragment passes in the item list, itself as the listener, and itself again for
 * resources, its activity and its empty-list label. The constructor sets that label's visibility
 * once. Each bind fills a card with name, description, brand, dimensions and a formatted selling
 * price; the struck-out MRP and a percentage off appear only when the selling price is below the
 * MRP. A card tap reports its position, and a cart-icon tap checks the typed quantity before
 * reporting position and quantity.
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

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.cart.ItemsPerProduct;
import com.bellenor.SanimarkLite.customview.CustomTextInputEditText;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ItemFragAdapter extends RecyclerView.Adapter<ItemFragAdapter.ItemViewHolder> {

    /**
     * Owning fragment, used for string resources, for its activity when building dialogs and for
     * its empty-list label, so that label must already be bound when the adapter is built.
     */
    private ItemFragment mContext;

    /**
     * Read on every bind and by getItemCount, so it must not be null; the fragment passes its own
     * list, which it then clears and refills in place.
     */
    public  ArrayList<ItemsPerProduct> datas = null;

    private OnItemClickListener mOnItemClickListener;

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public CustomTextView mTVTitle, mTvDescription, mTVActualPrice, mTVSellingPrice, mTVPercentageOff,mitem_brand,mitem_dimension;
        public ImageView mIcon,mImgCart;
        public LinearLayout mStrikeLayout, mParentLayout;
        public CustomTextInputEditText tv_qty;

        public ItemViewHolder(View v) {
            super(v);
            mTVTitle = (CustomTextView) v.findViewById(R.id.item_title);
            mTvDescription = (CustomTextView) v.findViewById(R.id. tv_description);
            mTVActualPrice = (CustomTextView) v.findViewById(R.id.tv_actual_price);
            mTVSellingPrice = (CustomTextView) v.findViewById(R.id.tv_selling_price);
            mTVPercentageOff = (CustomTextView) v.findViewById(R.id.tv_percent_off);
            tv_qty = (CustomTextInputEditText) v.findViewById(R.id.tv_qty);
            mitem_brand= (CustomTextView) v.findViewById(R.id.item_brand);
            mitem_dimension= (CustomTextView) v.findViewById(R.id.item_dimension);
            mIcon = (ImageView) v.findViewById(R.id.icon);
            mStrikeLayout = (LinearLayout) v.findViewById(R.id.strike);
            mImgCart = (ImageView)  v.findViewById(R.id.imgCart);
            mParentLayout = (LinearLayout) v.findViewById(R.id.parentLayout);
        }
    }

    public ItemFragAdapter(ArrayList<ItemsPerProduct> datas, OnItemClickListener onItemClickListener, ItemFragment itemFrag) {
        this.datas = datas;
        mOnItemClickListener = onItemClickListener;
        mContext = itemFrag;
        setTextForEmptyListIf(datas);
    }

    /**
     * Shows the empty-list label when the list is null or empty and hides it otherwise. It runs
     * only from the constructor, so the label does not follow later changes to the list until a
     * new adapter is built.
     */
    private void setTextForEmptyListIf(List<ItemsPerProduct> customers) {
        if (customers != null && customers.size() > 0) {
            mContext.mTvEmptyList.setVisibility(View.GONE);
        } else {
            mContext.mTvEmptyList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item_item_listview_new, viewGroup, false);
        ItemFragAdapter.ItemViewHolder mh = new ItemFragAdapter.ItemViewHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, int position) {

        itemViewHolder.mTVTitle.setText(datas.get(position).getItemName());
        itemViewHolder.mTvDescription.setText(datas.get(position).getItemDescription());
        itemViewHolder.mitem_brand.setText(datas.get(position).getItemBrand());
        itemViewHolder.mitem_dimension.setText(datas.get(position).getItemDimensions());
        // The quantity field carries the row position so the cart-click handler, which receives
        // only the clicked view, can tell which item to add.
        itemViewHolder.tv_qty.setTag(position);

        double actual_price = (double) datas.get(position).getMrp();
        double selling_price = (double) datas.get(position).getSellingPrice();

        // Whole prices drop the decimal part: 250.0 shows as the rupee sign plus 250, while 249.5
        // keeps its fraction.
        if((selling_price-(int)selling_price)!=0)
        {
            itemViewHolder.mTVSellingPrice.setText(mContext.getString(R.string.rupee_symbol)+datas.get(position).getSellingPrice());
        }
        else
        {
            int p=(int)selling_price;
            itemViewHolder.mTVSellingPrice.setText(mContext.getString(R.string.rupee_symbol)+p);
        }

        // Percentage off, rounded to two places: MRP 300 and price 250 give 100 - 83.333... =
        // 16.666..., and round(1666.67) / 100 = 16.67.
        double discount_in_percentage = 100-(selling_price / actual_price) * 100;
        double roundOff = Math.round(discount_in_percentage*100.0)/100.0;

        itemViewHolder.mTVSellingPrice.setVisibility(View.VISIBLE);

        // The MRP, strike line and discount show only for a real reduction. They are hidden
        // otherwise because a recycled card may still show them from an earlier item.
        if(selling_price < actual_price){
            itemViewHolder.mTVPercentageOff.setText(roundOff+"% off");
            itemViewHolder.mTVPercentageOff.setVisibility(View.VISIBLE);
            itemViewHolder.mStrikeLayout.setVisibility(View.VISIBLE);
            itemViewHolder.mTVActualPrice.setVisibility(View.VISIBLE);
            itemViewHolder.mTVActualPrice.setText(mContext.getString(R.string.rupee_symbol)+actual_price);

            if((actual_price-(int)actual_price)!=0)
            itemViewHolder.mTVActualPrice.setText(mContext.getString(R.string.rupee_symbol)+actual_price);
            else
            {
                int p=(int)actual_price;
                itemViewHolder.mTVActualPrice.setText(mContext.getString(R.string.rupee_symbol)+p);
            }
        }
        else{
            itemViewHolder.mTVActualPrice.setVisibility(View.GONE);
            itemViewHolder.mTVPercentageOff.setVisibility(View.GONE);
            itemViewHolder.mStrikeLayout.setVisibility(View.GONE);
        }

        // The image arrives as Base64 text. A missing, blank or undecodable value clears the icon,
        // so a recycled card does not keep another item's picture.
        String base64 = datas.get(position).getItemImage();
        if (base64 != null && base64.trim().length() > 0) {
            Bitmap bitmap = AppUtil.getBitmapFromBase64(base64);
            if (bitmap != null) {
                itemViewHolder.mIcon.setImageBitmap(bitmap);
            } else {
                itemViewHolder.mIcon.setImageBitmap(null);
            }
        }else{
            itemViewHolder.mIcon.setImageBitmap(null);
        }
        // The tag stores the holder so the click handler reads this card's own quantity field and
        // position at click time.
        itemViewHolder.mImgCart.setTag(itemViewHolder);
        itemViewHolder.mImgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) view.getTag();
                int position = (int) itemViewHolder.tv_qty.getTag();
                String quantity = itemViewHolder.tv_qty.getText().toString().trim();
                try {
                    // Only a non-empty, digits-only value above zero reaches the listener: 3 calls
                    // onCartClick(position, 3), while 0, an empty field or -2 opens the
                    // minimum-quantity dialog. A digit string too large for an int makes parseInt
                    // throw, and that case is only logged.
                    if (quantity != null && quantity.length() > 0 && TextUtils.isDigitsOnly(quantity) && Integer.parseInt(quantity) > 0) {
                        int qty = Integer.parseInt(quantity);
                        mOnItemClickListener.onCartClick(position, qty);
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                                mContext.getActivity());
                        alertDialog.setTitle("Cart");
                        alertDialog.setMessage("Number of minimum quantity should be 1.");
                        alertDialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        alertDialog.create().show();
                    }
                }catch (NumberFormatException e) {
                    Log.e("ItemFragAdapter", "Error", e);
                }catch (Exception e) {
                    Log.e("ItemFragAdapter", "Error", e);
                }
            }
        });

        // The position stored here at bind time is what the click handler hands to the listener to
        // open the item's details.
        itemViewHolder.mParentLayout.setTag(position);
        itemViewHolder.mParentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                mOnItemClickListener.onItemClick(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Implemented by the fragment. A card tap gives its position, and a cart tap gives its
     * position plus a quantity already checked to be at least 1.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
        public void onCartClick(int position, int quantity);
    }

}
