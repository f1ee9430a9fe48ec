/*
 * Adds nothing of its own: the constructor passes all eight category values unchanged to
 * VASGetProductCategoryDataList, so an instance serializes with exactly the same JSON keys.
 */
package com.bellenor.SanimarkLite.vas.pojo;

public class GetProductCategoryDatalist extends VASGetProductCategoryDataList {

    public GetProductCategoryDatalist(Integer categoryId, String categoryName, String description, Integer meId, Integer createdBy, String createdDateTime, Integer updatedBy, String updatedDateTime) {
        super(categoryId, categoryName, description, meId, createdBy, createdDateTime, updatedBy, updatedDateTime);
    }
}
