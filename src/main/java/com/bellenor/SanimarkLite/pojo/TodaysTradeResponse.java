/*
 * Maps the "todaysTrade" array of a JSON object to a list of TodaysTrade. The list is null until
 * set, and stays null when that key is absent.
 */
package com.bellenor.SanimarkLite.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TodaysTradeResponse {
    @SerializedName("todaysTrade")
    @Expose
    private List<TodaysTrade> todaysTrade = null;

    public List<TodaysTrade> getTodaysTrade() {
        return todaysTrade;
    }

    public void setTodaysTrade(List<TodaysTrade> todaysTrade) {
        this.todaysTrade = todaysTrade;
    }

}
