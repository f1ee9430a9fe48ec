/*
 * Top level of the catalogue response. It pairs a parent category name with its list of
 * ParentCategoryList entries as mapped by Gson, and parcels the whole tree so it can travel
 * between Android components.
 */
package com.bellenor.SanimarkLite.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductsAndService implements Parcelable {

	@Expose
	@SerializedName("parentCategoryName")
	private String parentCategoryName;

	@Expose
	@SerializedName("parentCategoryList")
	private List<ParentCategoryList> parentCategoryList = null;

	public String getParentCategoryName() {
		return parentCategoryName;
	}

	public List<ParentCategoryList> getParentCategoryList() {
		return parentCategoryList;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The order here must match the constructor below. The name is written first, then the
		// nested list, each element of which is written by ParentCategoryList itself.
		out.writeString(parentCategoryName);
		out.writeTypedList(parentCategoryList);
	}

	public static final Parcelable.Creator<ProductsAndService> CREATOR = new Parcelable.Creator<ProductsAndService>() {
		@Override
		public ProductsAndService createFromParcel(final Parcel source) {
			return new ProductsAndService(source);
		}

		@Override
		public ProductsAndService[] newArray(final int size) {
			return new ProductsAndService[size];
		}
	};

	private ProductsAndService(Parcel in) {
		parentCategoryName = in.readString();
		// The list is created before readTypedList fills it from ParentCategoryList.CREATOR, so
		// the field holds a list after unparcelling.
		parentCategoryList = new ArrayList<ParentCategoryList>();
		in.readTypedList(parentCategoryList, ParentCategoryList.CREATOR);
	}
}
