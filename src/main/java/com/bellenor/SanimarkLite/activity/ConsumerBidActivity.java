/*
 * Shows a bid history screen with two tabs, service bids and order bids, each backed by a fragment
 * in a swipeable pager. The number of tabs added to the layout becomes the adapter's page count.
 * Two listeners keep tab and pager in step: swiping the pager moves the selected tab, and tapping
 * a tab moves the pager. The up button is routed to the back handling, which closes the screen
 * with a slide animation.
 */
package com.bellenor.SanimarkLite.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.bellenor.SanimarkLite.R;
import com.bellenor.SanimarkLite.fragment.OrderBid;
import com.bellenor.SanimarkLite.fragment.ServiceBid;

public class ConsumerBidActivity extends AppCompatActivity {
    private TabLayout bid_tab_layout;
    private ViewPager bid_viewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumer_bid);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.bid_history_title));
        bid_tab_layout = (TabLayout)findViewById(R.id.bid_tab_layout);
        bid_tab_layout.addTab(
                bid_tab_layout.newTab().setText(getResources().getString(R.string.service_bid)));
        bid_tab_layout.addTab(
                bid_tab_layout.newTab().setText(getResources().getString(R.string.order_bid)));
        bid_tab_layout.setTabGravity(TabLayout.GRAVITY_FILL);
        bid_viewPager = (ViewPager) findViewById(R.id.bid_viewPager);
        // The page count comes from the two tabs added above, so any added tab needs a matching
        // case in getItem.
        BidAdapter friendsadapter = new BidAdapter (getSupportFragmentManager(), bid_tab_layout.getTabCount());
        bid_viewPager.setAdapter(friendsadapter);
        bid_viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(bid_tab_layout));
        bid_tab_layout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                bid_viewPager.setCurrentItem(tab.getPosition());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });



    }

    private class BidAdapter extends FragmentStatePagerAdapter {
        final int mNumOfTabs;
        public BidAdapter(FragmentManager fm, int NumOfTabs) {
            // A FragmentStatePagerAdapter may destroy off-screen fragments and later rebuild them
            // by calling getItem again.
            super(fm);
            this.mNumOfTabs = NumOfTabs;
        }

        @Override
        public Fragment getItem(int pos) {
            // Position 0 gives ServiceBid, 1 gives OrderBid; any other position returns null.
            Fragment fragment = null;
            switch (pos) {
                case 0:
                    fragment = new ServiceBid();
                    break;
                case 1:
                    fragment = new OrderBid();
                    break;

            }


            return fragment;


        }

        @Override
        public int getCount() {
            return mNumOfTabs;
        }

    }






    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Set after super.onBackPressed so the closing screen slides out to the right.
        overridePendingTransition(
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up is handled exactly like the back key, including its animation.
                onBackPressed();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }
}
