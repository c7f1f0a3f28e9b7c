// Stand-in for MaterialBanner's BannerInterface (com.sergivonavi:materialbanner, not served on Maven
// Central): a banner its buttons can dismiss.
package com.sergivonavi.materialbanner;

public interface BannerInterface {
    void dismiss();

    interface OnClickListener {
        void onClick(BannerInterface banner);
    }
}
