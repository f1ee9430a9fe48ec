/*
 * Gson binding for one product category: a category label and the product entries listed under it,
 * read and written through plain getters and setters with no checks.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Product {

@SerializedName("productsCategoryListing")
@Expose
private String productsCategoryListing;
@SerializedName("productList")
@Expose
private List<ProductsSB> productList = null;

public String getProductsCategoryListing() {
return productsCategoryListing;
}

public void setProductsCategoryListing(String productsCategoryListing) {
this.productsCategoryListing = productsCategoryListing;
}

public List<ProductsSB> getProductList() {
return productList;
}

public void setProductList(List<ProductsSB> productList) {
this.productList = productList;
}

}
