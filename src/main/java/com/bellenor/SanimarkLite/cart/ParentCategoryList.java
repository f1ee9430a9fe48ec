/*
 * Holds one catalogue category that Gson maps from JSON: id, name, image, a services listing
 * string and the category's products. It can be passed between Android components as a Parcelable.
 * It sits inside ProductsAndService lists and in turn nests ProductsPerCategory items, and each of
 * these types is parcelled through its own CREATOR.
 */
package com.bellenor.SanimarkLite.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ParentCategoryList implements Parcelable {

	@Expose
	@SerializedName("categoryId")
	private int categoryId;

	@Expose
	@SerializedName("categoryName")
	private String categoryName;

	@Expose
	@SerializedName("categoryImage")
	private String categoryImage;

	@Expose
	@SerializedName("servicesCategoryListing")
	private String servicesCategoryListing;

	@Expose
	@SerializedName("productsPerCategory")
	private List<ProductsPerCategory> productsPerCategory = null;

	public int getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public String getCategoryImage() {
		return categoryImage;
	}

	public String getServicesCategoryListing() {
		return servicesCategoryListing;
	}

	public List<ProductsPerCategory> getProductsPerCategory() {
		return productsPerCategory;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Fields are written in a fixed order that the private Parcel constructor reads back in
		// the same order. Adding or reordering a field here must be mirrored there, or later
		// values are read from the wrong positions.
		out.writeInt(categoryId);
		out.writeString(categoryName);
		out.writeString(categoryImage);
		out.writeString(servicesCategoryListing);
		out.writeTypedList(productsPerCategory);
	}

	public static final Parcelable.Creator<ParentCategoryList> CREATOR = new Parcelable.Creator<ParentCategoryList>() {
		@Override
		public ParentCategoryList createFromParcel(final Parcel source) {
			return new ParentCategoryList(source);
		}

		@Override
		public ParentCategoryList[] newArray(final int size) {
			return new ParentCategoryList[size];
		}
	};

	/**
	 * Used only through CREATOR. It rebuilds an instance by reading the values in exactly the
	 * order writeToParcel wrote them.
	 */
	private ParentCategoryList(Parcel in) {
		categoryId = in.readInt();
		categoryName = in.readString();
		categoryImage = in.readString();
		servicesCategoryListing = in.readString();
		// The list is created here and then filled by readTypedList using
		// ProductsPerCategory.CREATOR, so getProductsPerCategory returns a list object after
		// unparcelling.
		productsPerCategory = new ArrayList<ProductsPerCategory>();
		in.readTypedList(productsPerCategory, ProductsPerCategory.CREATOR);
	}
}
