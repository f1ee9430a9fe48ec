/*
 * Gson model for a reply that holds one string under the key "CommentsSaved"; the field stays null
 * when the key is absent.
 */
package com.bellenor.SanimarkLite.orderhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class feedbackResponce {

@SerializedName("CommentsSaved")
@Expose
private String CommentsSaved;

    /**
     *
     * @return
     * The CommentsSaved
     */
    public String getCommentsSaved() {
        return CommentsSaved;
    }

    /**
     *
     * @param CommentsSaved
     * The CommentsSaved
     */
    public void setCommentsSaved(String CommentsSaved) {
        this.CommentsSaved = CommentsSaved;
    }

}
