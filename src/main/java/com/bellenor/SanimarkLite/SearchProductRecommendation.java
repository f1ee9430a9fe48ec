/*
 * Screen that only shows the search product recommendation layout and attaches no data or
 * listeners to it.
 */
package com.bellenor.SanimarkLite;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class SearchProductRecommendation extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searchproduct_recommendation);
    }
}
