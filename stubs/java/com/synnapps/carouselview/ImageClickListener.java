package com.synnapps.carouselview;

/** Part of the CarouselView stand-in: told the position of the page that was tapped. */
public interface ImageClickListener {
    void onClick(int position);
}
