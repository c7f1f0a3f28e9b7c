// Stand-in for MaterialBanner's Banner (com.sergivonavi:materialbanner, not served on Maven Central):
// an icon, a message (kept in the field mMessageView) and up to two buttons; hidden until show(),
// hidden again by dismiss().
package com.sergivonavi.materialbanner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sergivonavi.materialbanner.internal.MessageView;

public class Banner extends LinearLayout implements BannerInterface {
    private ImageView mIconView;
    private MessageView mMessageView;
    private Button mLeftButton;
    private Button mRightButton;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LinearLayout content = new LinearLayout(context);
        mIconView = new ImageView(context);
        mIconView.setVisibility(GONE);
        mMessageView = new MessageView(context);
        content.addView(mIconView);
        content.addView(mMessageView);
        LinearLayout buttons = new LinearLayout(context);
        mLeftButton = new Button(context);
        mRightButton = new Button(context);
        mLeftButton.setVisibility(GONE);
        mRightButton.setVisibility(GONE);
        buttons.addView(mLeftButton);
        buttons.addView(mRightButton);
        addView(content);
        addView(buttons);
        setVisibility(GONE);
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
    }

    public void setIcon(Drawable icon) {
        mIconView.setImageDrawable(icon);
        mIconView.setVisibility(icon == null ? GONE : VISIBLE);
    }

    public void setLeftButton(String text, BannerInterface.OnClickListener listener) {
        setButton(mLeftButton, text, listener);
    }

    public void setRightButton(String text, BannerInterface.OnClickListener listener) {
        setButton(mRightButton, text, listener);
    }

    private void setButton(Button button, String text, BannerInterface.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(text == null ? GONE : VISIBLE);
        button.setOnClickListener(listener == null ? null : v -> listener.onClick(this));
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void dismiss() {
        setVisibility(View.GONE);
    }
}
