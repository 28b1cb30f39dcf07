// Stand-in for the Banner library's OnBannerClickListener: a click on a slide, position counted from 1.
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
