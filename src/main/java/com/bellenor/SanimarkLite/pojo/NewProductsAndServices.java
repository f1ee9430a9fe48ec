/*
 * Gson model pairing two lists read from "productsNew" and "servicesNew". Either list stays null
 * when its own key is absent, independently of the other.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewProductsAndServices {

@SerializedName("productsNew")
@Expose
private List<ProductsSB> productsNew = null;
@SerializedName("servicesNew")
@Expose
private List<ServicesSB> servicesNew = null;

/**
 * The getters return the parsed lists directly, so changes made through them alter this object.
 */
public List<ProductsSB> getProductsNew() {
return productsNew;
}

public void setProductsNew(List<ProductsSB> productsNew) {
this.productsNew = productsNew;
}

public List<ServicesSB> getServicesNew() {
return servicesNew;
}

public void setServicesNew(List<ServicesSB> servicesNew) {
this.servicesNew = servicesNew;
}

}
