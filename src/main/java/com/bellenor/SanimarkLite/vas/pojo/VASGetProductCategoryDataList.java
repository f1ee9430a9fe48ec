/*
 * Holds one product category, read from or written to JSON with snake_case keys and set once
 * through the eight-argument constructor. GetProductCategoryDatalist extends it without adding
 * fields. Only the id, name and description have getters.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASGetProductCategoryDataList {

    /**
     * Keys here are snake_case (category_id, category_name), while VASCategoryDataList sends
     * categoryName in camel case. Gson skips unknown keys, so JSON shaped for one leaves the
     * other's matching fields null.
     */
    @Expose
    @SerializedName("category_id")
    private Integer categoryId;
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("me_id")
    private Integer meId;
    @Expose
    @SerializedName("created_by")
    private Integer createdBy;
    @Expose
    @SerializedName("created_date_time")
    private String createdDateTime;
    @Expose
    @SerializedName("updated_by")
    private Integer updatedBy;
    @Expose
    @SerializedName("updated_date_time")
    private String updatedDateTime;

    /**
     * There is no no-argument constructor, so when Gson reads JSON into this class it allocates
     * the object without running this code. Any field absent from the JSON stays null.
     */
    public VASGetProductCategoryDataList(Integer categoryId, String categoryName, String description, Integer meId, Integer createdBy, String createdDateTime, Integer updatedBy, String updatedDateTime) {
        super();
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.description = description;
        this.meId = meId;
        this.createdBy = createdBy;
        this.createdDateTime = createdDateTime;
        this.updatedBy = updatedBy;
        this.updatedDateTime = updatedDateTime;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }
}
