// Stand-in for MaterialBanner's MessageView (com.sergivonavi:materialbanner, not served on Maven
// Central): the banner's message text.
package com.sergivonavi.materialbanner.internal;

import android.content.Context;
import android.widget.TextView;

public class MessageView extends TextView {
    public MessageView(Context context) {
        super(context);
    }
}
