/*
 * Holds one product inside a category: its id, name, image and item list, as mapped from JSON by
 * Gson. As a Parcelable it is written and read by ParentCategoryList, and it delegates its own
 * item list to ItemsPerProduct.CREATOR.
 */
package com.bellenor.SanimarkLite.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductsPerCategory implements Parcelable {

	@Expose
	@SerializedName("productId")
	private int productId;

	@Expose
	@SerializedName("productName")
	private String productName;

	@Expose
	@SerializedName("productImage")
	private String productImage;

	@Expose
	@SerializedName("itemsPerProduct")
	private List<ItemsPerProduct> itemsPerProduct = null;

	public int getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductImage() {
		return productImage;
	}

	public List<ItemsPerProduct> getItemsPerProduct() {
		return itemsPerProduct;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The int id is written first, then the two strings, then the typed list. The Parcel
		// constructor must read them in this same order, or the values shift into the wrong
		// fields.
		out.writeInt(productId);
		out.writeString(productName);
		out.writeString(productImage);
		out.writeTypedList(itemsPerProduct);
	}

	public static final Parcelable.Creator<ProductsPerCategory> CREATOR = new Parcelable.Creator<ProductsPerCategory>() {
		@Override
		public ProductsPerCategory createFromParcel(final Parcel source) {
			return new ProductsPerCategory(source);
		}

		@Override
		public ProductsPerCategory[] newArray(final int size) {
			return new ProductsPerCategory[size];
		}
	};

	private ProductsPerCategory(Parcel in) {
		productId = in.readInt();
		productName = in.readString();
		productImage = in.readString();
		// The list is created fresh and then filled by readTypedList through
		// ItemsPerProduct.CREATOR, so getItemsPerProduct returns a list after unparcelling.
		itemsPerProduct = new ArrayList<ItemsPerProduct>();
		in.readTypedList(itemsPerProduct, ItemsPerProduct.CREATOR);
	}
}
