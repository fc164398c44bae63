// Stand-in for IronSource's banner size (no banner is ever filled, so the size is not kept).
package com.ironsource.mediationsdk;

public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize();

    public void setAdaptive(boolean adaptive) {
    }
}
