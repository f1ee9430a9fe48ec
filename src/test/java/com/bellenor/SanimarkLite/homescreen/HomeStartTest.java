/*
 * Starts Home without signing in and checks that the home tab shows the server's categories,
 * sections, featured items and offers. It also checks that the banner carousel has one page for
 * each banner the server stores.
 */
package com.bellenor.SanimarkLite.homescreen;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.bellenor.SanimarkLite.AppTestCase;
import com.bellenor.SanimarkLite.R;
import com.synnapps.carouselview.CarouselView;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HomeStartTest extends AppTestCase {

    @Test
    public void launcherShowsTheHomeTabWithWhatTheServerHolds() throws Exception {
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for several lists at once, and also for the carousel to become visible, before
        // anything is read.
        idleUntil(() -> screenText(home).contains("Pipes") && screenText(home).contains("Sensor Tap")
                && screenText(home).contains("Tiling") && home.findViewById(R.id.carouselView).getVisibility() == View.VISIBLE);

        String shown = screenText(home);
        assertTrue(shown, shown.contains("Sanitaryware") && shown.contains("Taps and Fittings"));
        assertTrue(shown, shown.contains("Plumbing"));
        assertTrue(shown, shown.contains("One Piece Closet"));
        CarouselView banners = (CarouselView) home.findViewById(R.id.carouselView);
        // The carousel's first child is a ViewPager. Its adapter must hold exactly as many pages
        // as the server's banners array.
        assertEquals(server.store.getAsJsonArray("banners").size(), ((ViewPager) banners.getChildAt(0)).getAdapter().getCount());
    }
}
