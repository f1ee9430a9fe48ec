/*
 * Carries one item's details, filled by Gson from JSON keys or by the constructor, and passes them
 * between Android components as a Parcelable. writeToParcel writes the fourteen fields in a fixed
 * order. The private Parcel constructor, reached through CREATOR, reads them back in the same
 * order. isProduct is transient, so Gson neither reads nor writes it, yet it still travels in the
 * parcel.
 */
package com.bellenor.SanimarkLite.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemsPerProduct implements Parcelable {

	private static final long serialVersionUID = -647254648831106384L;

	@Expose
	@SerializedName("approvalStatus")
	private long approvalStatus;

	@Expose
	@SerializedName("itemId")
	private int itemId;

	@Expose
	@SerializedName("itemDimensions")
	private String itemDimensions;

	@Expose
	@SerializedName("itemName")
	private String itemName;

	@Expose
	@SerializedName("itemBrand")
	private String itemBrand;

	@Expose
	@SerializedName("sellingPrice")
	private double sellingPrice;

	@Expose
	@SerializedName("manufacturingDate")
	private long manufacturingDate;

	@Expose
	@SerializedName("warranty")
	private String warranty;

	@Expose
	@SerializedName("mrp")
	private double mrp;

	@Expose
	@SerializedName("itemDescription")
	private String itemDescription;

	@Expose
	@SerializedName("itemImage")
	private String itemImage;

	@Expose
	@SerializedName("customerPrice")
	private double customerPrice;

	@Expose
	@SerializedName("color")
	private String color;

	/**
	 * Set only through the constructor or setIsProduct; deserialization by Gson leaves it at 0.
	 */
	private transient int isProduct;

	/**
	 * customerPrice is a boxed Double that is unboxed on assignment, so a null argument throws
	 * NullPointerException.
	 */
	public ItemsPerProduct(long approvalStatus, int itemId,
			String itemDimensions, String itemName, String itemBrand,
			double sellingPrice, long manufacturingDate, String warranty,
			double mrp, String itemDescription, String itemImage,
			int isProduct, String color, Double customerPrice) {
		super();
		this.approvalStatus = approvalStatus;
		this.itemId = itemId;
		this.itemDimensions = itemDimensions;
		this.itemName = itemName;
		this.itemBrand = itemBrand;
		this.sellingPrice = sellingPrice;
		this.manufacturingDate = manufacturingDate;
		this.warranty = warranty;
		this.mrp = mrp;
		this.itemDescription = itemDescription;
		this.itemImage = itemImage;
		this.isProduct = isProduct;
		this.color = color;
		this.customerPrice = customerPrice;

	}

	/**
	 * @return the color
	 */
	public String getColor() {
		return color;
	}

	/**
	 * @param color
	 *            the color to set
	 */
	public void setColor(String color) {
		this.color = color;
	}

	/**
	 * setMrp has a double and a long overload, and both store into the same double field; an int
	 * argument selects the long one, because long is the more specific widening.
	 */
	public void setMrp(double mrp) {
		this.mrp = mrp;
	}

	/**
	 * @return the isProduct
	 */
	public int getIsProduct() {
		return isProduct;
	}

	/**
	 * @param isProduct
	 *            the isProduct to set
	 */
	public void setIsProduct(int isProduct) {
		this.isProduct = isProduct;
	}

	public long getApprovalStatus() {
		return approvalStatus;
	}

	public void setApprovalStatus(long approvalStatus) {
		this.approvalStatus = approvalStatus;
	}

	public int getItemId() {
		return itemId;
	}

	public void setItemId(int itemId) {
		this.itemId = itemId;
	}

	public String getItemDimensions() {
		return itemDimensions;
	}

	public void setItemDimensions(String itemDimensions) {
		this.itemDimensions = itemDimensions;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemBrand() {
		return itemBrand;
	}

	public void setItemBrand(String itemBrand) {
		this.itemBrand = itemBrand;
	}

	public double getSellingPrice() {
		return sellingPrice;
	}

	public void setSellingPrice(double sellingPrice) {
		this.sellingPrice = sellingPrice;
	}

	/**
	 * @return the customerPrice
	 */
	public double getCustomerPrice() {
		return customerPrice;
	}

	/**
	 * @param customerPrice
	 *            the customerPrice to set
	 */
	public void setCustomerPrice(double customerPrice) {
		this.customerPrice = customerPrice;
	}

	public long getManufacturingDate() {
		return manufacturingDate;
	}

	public void setManufacturingDate(long manufacturingDate) {
		this.manufacturingDate = manufacturingDate;
	}

	public String getWarranty() {
		return warranty;
	}

	public void setWarranty(String warranty) {
		this.warranty = warranty;
	}

	public double getMrp() {
		return mrp;
	}

	public void setMrp(long mrp) {
		this.mrp = mrp;
	}

	public String getItemDescription() {
		return itemDescription;
	}

	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public String getItemImage() {
		return itemImage;
	}

	public void setItemImage(String itemImage) {
		this.itemImage = itemImage;
	}

	/**
	 * No file descriptors are written, so no content flags are reported.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order is the wire format: adding, removing or moving a field here requires the
	 * same change in the Parcel constructor, or every later field is read from the wrong position.
	 * The flags argument is not consulted.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(approvalStatus);
		out.writeInt(itemId);
		out.writeString(itemDimensions);
		out.writeString(itemName);
		out.writeString(itemBrand);
		out.writeDouble(sellingPrice);
		out.writeLong(manufacturingDate);
		out.writeString(warranty);
		out.writeDouble(mrp);
		out.writeString(itemDescription);
		out.writeString(itemImage);
		out.writeDouble(customerPrice);
		out.writeString(color);
		out.writeInt(isProduct);

	}

	/**
	 * Android looks up this field by the name CREATOR when unparcelling; newArray only allocates,
	 * leaving every slot null.
	 */
	public static final Parcelable.Creator<ItemsPerProduct> CREATOR = new Parcelable.Creator<ItemsPerProduct>() {
		@Override
		public ItemsPerProduct createFromParcel(final Parcel source) {
			return new ItemsPerProduct(source);
		}

		@Override
		public ItemsPerProduct[] newArray(final int size) {
			return new ItemsPerProduct[size];
		}
	};

	/**
	 * Mirrors writeToParcel, reading each field with the matching type in the same order; a
	 * mismatch in type or order corrupts every field after it.
	 */
	private ItemsPerProduct(Parcel in) {
		approvalStatus = in.readLong();
		itemId = in.readInt();
		itemDimensions = in.readString();
		itemName = in.readString();
		itemBrand = in.readString();
		sellingPrice = in.readDouble();
		manufacturingDate = in.readLong();
		warranty = in.readString();
		mrp = in.readDouble();
		itemDescription = in.readString();
		itemImage = in.readString();
		customerPrice = in.readDouble();
		color = in.readString();
		isProduct = in.readInt();

	}

}
