/*
 * Pairs a text string with an int for the image. Both are final and set once in the constructor,
 * and the class has no setters and no Gson annotations.
 */
package com.bellenor.SanimarkLite.pojo;

public class YouPageRecyclerViewDTO {

    private final String you_textView;
    private final int you_imageView;

    public YouPageRecyclerViewDTO(String you_textView, int imageView) {
        this.you_textView = you_textView;
        you_imageView = imageView;
    }

    public String getYou_textView() {
        return you_textView;
    }

    public int getYou_imageView() {
        return you_imageView;
    }
}
