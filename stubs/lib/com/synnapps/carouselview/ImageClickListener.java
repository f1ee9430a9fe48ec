/* Stand-in for CarouselView (com.synnapps.carouselview), not the real library: told which page was tapped. */
package com.synnapps.carouselview;

public interface ImageClickListener {
    void onClick(int position);
}
