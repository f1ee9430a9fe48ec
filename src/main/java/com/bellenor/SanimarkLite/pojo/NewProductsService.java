/*
 * Outer response wrapper: Gson reads the nested "newProductsAndServices" object into a
 * NewProductsAndServices, or leaves the field null if the key is missing.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewProductsService {

@SerializedName("newProductsAndServices")
@Expose
private NewProductsAndServices newProductsAndServices;

public NewProductsAndServices getNewProductsAndServices() {
return newProductsAndServices;
}

public void setNewProductsAndServices(NewProductsAndServices newProductsAndServices) {
this.newProductsAndServices = newProductsAndServices;
}

}
