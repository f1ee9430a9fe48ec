/*
 * Gson wrapper that holds only the list bound to the JSON key produceDetailsInfo, with a getter
 * and a setter and no other logic.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDetailsList {

@SerializedName("produceDetailsInfo")
@Expose
private List<ProduceDetailsInfo> produceDetailsInfo = null;

public List<ProduceDetailsInfo> getProduceDetailsInfo() {
return produceDetailsInfo;
}

public void setProduceDetailsInfo(List<ProduceDetailsInfo> produceDetailsInfo) {
this.produceDetailsInfo = produceDetailsInfo;
}

}
