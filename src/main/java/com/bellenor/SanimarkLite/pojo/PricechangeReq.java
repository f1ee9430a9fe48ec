/*
 * Request body pairing a user id string with a list of ProductTO entries, sent under "userId" and
 * "productTO".
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PricechangeReq {

@SerializedName("productTO")
@Expose
private List<ProductTO> productTO = null;
@SerializedName("userId")
@Expose
private String userId;

    /**
     * The constructor takes userId first and the list second, the reverse of field order. It
     * stores the list reference as given, so later changes to that list show up in what Gson
     * writes.
     */
    public PricechangeReq(String userId, List<ProductTO> productTO) {
        this.productTO = productTO;
        this.userId = userId;
    }

    public List<ProductTO> getProductTO() {
        return productTO;
    }

    public void setProductTO(List<ProductTO> productTO) {
        this.productTO = productTO;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
