// Stand-in for AHBottomNavigationItem (com.aurelhubert:ahbottomnavigation is served, but built on the
// old support library, which is not): a tab's title, icon and colour.
package com.aurelhubert.ahbottomnavigation;

import android.content.Context;

public class AHBottomNavigationItem {
    private final int titleRes;
    private final int drawableRes;
    private final int colorRes;
    private String title;

    public AHBottomNavigationItem(int titleRes, int drawableRes, int colorRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
        this.colorRes = colorRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The title set, else the title resource's text. */
    public String getTitle(Context context) {
        return title != null || titleRes == 0 ? title : context.getString(titleRes);
    }

    public int getDrawableRes() {
        return drawableRes;
    }

    public int getColorRes() {
        return colorRes;
    }
}
