package com.synnapps.carouselview;

import android.view.View;

/** Part of the CarouselView stand-in: makes the view of one page. */
public interface ViewListener {
    View setViewForPosition(int position);
}
