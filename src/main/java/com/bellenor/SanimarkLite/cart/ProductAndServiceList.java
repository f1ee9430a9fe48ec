/*
 * Wraps the list of ProductsAndService entries found under the JSON key ProductsAndServices and
 * moves it through a Parcel as a typed list.
 */
package com.bellenor.SanimarkLite.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductAndServiceList implements Parcelable {

	private static final long serialVersionUID = 156580562516308149L;

	@Expose
	@SerializedName("ProductsAndServices")
	private List<ProductsAndService> productsAndServices = null;

	/**
	 * @return The productsAndServices
	 */
	public List<ProductsAndService> getProductsAndServices() {
		return productsAndServices;
	}

	/**
	 * @param productsAndServices
	 *            The productsAndServices
	 */
	public void setProductsAndServices(
			List<ProductsAndService> productsAndServices) {
		this.productsAndServices = productsAndServices;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Written as a typed list so the Parcel constructor can rebuild each element through
		// ProductsAndService.CREATOR.
		out.writeTypedList(productsAndServices);

	}

	public static final Parcelable.Creator<ProductAndServiceList> CREATOR = new Parcelable.Creator<ProductAndServiceList>() {
		@Override
		public ProductAndServiceList createFromParcel(final Parcel source) {
			return new ProductAndServiceList(source);
		}

		@Override
		public ProductAndServiceList[] newArray(final int size) {
			return new ProductAndServiceList[size];
		}
	};

	/**
	 * readTypedList fills the list it is given rather than creating one, so a fresh ArrayList must
	 * be assigned first; the unparcelled object therefore holds a new list.
	 */
	private ProductAndServiceList(Parcel in) {
		this.productsAndServices = new ArrayList<ProductsAndService>();
		in.readTypedList(productsAndServices, ProductsAndService.CREATOR);
	}

}
