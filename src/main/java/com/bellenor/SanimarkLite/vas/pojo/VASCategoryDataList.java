/*
 * Carries a category's name and description as JSON, plus two local values, an id and a sent flag,
 * that code sets after construction.
 */
package com.bellenor.SanimarkLite.vas.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VASCategoryDataList {

    @SerializedName("categoryName")
    @Expose
    private String categoryName;
    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Both fields are transient, so Gson leaves them out of the JSON it writes and ignores them
     * when reading. A new instance holds 0 in each until the setters run.
     */
    private transient int category_id;
    private transient int is_sent;

    public VASCategoryDataList(String categoryName, String description) {
        super();
        this.categoryName = categoryName;
        this.description = description;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getDescription() {
        return description;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public int getIs_sent() {
        return is_sent;
    }

    public void setIs_sent(int is_sent) {
        this.is_sent = is_sent;
    }
}
