/*
 * Immutable holder for one help text string, set once in the constructor and exposed only by a
 * getter.
 */
package com.bellenor.SanimarkLite.pojo;

public class HelpAndSupportDTO {
    private final String tv_help;

    public HelpAndSupportDTO(String tv_help) {
        this.tv_help = tv_help;
    }

    public String getTv_help() {
        return tv_help;
    }
}
