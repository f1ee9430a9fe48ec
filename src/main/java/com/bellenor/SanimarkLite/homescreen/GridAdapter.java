/*
 * Feeds a grid with products. Each cell shows the product's name and a picture decoded from a
 * Base64 string, and tapping a cell opens the item list activity with that product's items. A cell
 * view is inflated once and then reused through convertView. The product is stored as the cell's
 * tag, so the click handler reads whichever product the cell shows at that moment, not the one it
 * showed when the handler was attached.
 */
package com.bellenor.SanimarkLite.homescreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.cart.ItemsPerProduct;
import com.bellenor.SanimarkLite.cart.ProductsPerCategory;
import com.bellenor.SanimarkLite.customview.CustomTextView;
import com.bellenor.SanimarkLite.itemlist.ItemListActivity;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Keeps the list reference it is given. getCount calls size() on it, so the list must not be
     * null.
     */
    public GridAdapter(Context context, List<ProductsPerCategory> products) {
        mContext = context;
        productList = products;
    }

    private List<ProductsPerCategory> productList;

    @Override
    public int getCount() {
        return productList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        View gridViewAndroid;
        // Inflates only when the grid has no recycled cell to offer. attachToRoot is false, so the
        // parent only supplies layout parameters.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridViewAndroid = inflater.inflate(R.layout.list_item_category_product_item, parent, false);
        } else {
            gridViewAndroid = (View) convertView;
        }
        ImageView img_product = (ImageView) gridViewAndroid.findViewById(R.id.img_product);
        CustomTextView tv_product_name = (CustomTextView) gridViewAndroid.findViewById(R.id.tv_product_name);
        LinearLayout llGrid = (LinearLayout) gridViewAndroid.findViewById(R.id.ll_cat);
        if (productList != null && productList.size() > 0) {

            String product_name = productList.get(i).getProductName();
            String img_base64 = productList.get(i).getProductImage();
            // A null name or image leaves that view as it was, so a reused cell can still show an
            // earlier product's name or picture.
            if (product_name != null) {
                tv_product_name.setText(product_name);
            }
            if (img_base64 != null) {
                // decodeByteArray returns null for bytes that are not an image, and
                // setImageBitmap(null) then clears the view.
                byte[] decodedString = Base64.decode(img_base64, Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                img_product.setImageBitmap(decodedByte);
            }
            llGrid.setTag(productList.get(i));
            llGrid.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProductsPerCategory productsPerCategory = (ProductsPerCategory) view.getTag();
                    // A tap does nothing when the product has no items. The items are copied into
                    // an ArrayList so they can travel through the Serializable putExtra overload
                    // under the key "product".
                    if (productsPerCategory != null && productsPerCategory.getItemsPerProduct().size() > 0) {
                        ArrayList<ItemsPerProduct> itemsPerProduct = new ArrayList<ItemsPerProduct>(productsPerCategory.getItemsPerProduct());
                        Intent intent = new Intent(mContext, ItemListActivity.class);
                        intent.putExtra("product", itemsPerProduct);
                        mContext.startActivity(intent);
                    }
                }
            });
        }
        return gridViewAndroid;
    }
}
