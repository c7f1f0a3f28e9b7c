package com.mirovan.android.library.layout.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.IBinder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import com.mirovan.android.library.core.exceptions.AndroidLifeCycleException;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.layout.R;
import com.mirovan.utils.NullUtils;
import com.mirovan.utils.exception.InconsistentDataException;
import com.google.android.material.tabs.TabLayout;

/**
 * Class with utilities to handle all needs for views.
 *
 */

public class ViewUtils {

    // masks to read alpha and color out of a whole chain
    public static final int ALPHA_MASK = 0xff000000;
    /**
     * ALPHA_MASK keeps the top byte of an ARGB int and COLOR_MASK keeps the lower three RGB bytes.
     */
    public static final int COLOR_MASK = 0x00ffffff;



    // screen density value. allow to compute dp to px
    private static float dpScale = (float)1;
    // scales independent pixels, fonts specific
    private static float spScale = (float)1;

    // instance logger
    private static Logger logger;

    /**
     * Once set, init ignores later calls, even with another context.
     */
    private static boolean initialized;

    // color for icons
    protected static int mainColor = -1;
    private static int unSelectedColor;

    private static int selectedColor;

    public static float getDpScale() {
        return dpScale;
    }

    public static float getSpScale() {
        return spScale;
    }

    private ViewUtils() {
        //Private constructor for static class
    }

    public static void init(Context context,Logger logger){
        if(!isInitialized()){
            ViewUtils.logger = logger;
            // this is necessary for dp to pix conversions
            try {
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                ViewUtils.dpScale = displayMetrics.density;
                ViewUtils.spScale = displayMetrics.scaledDensity;
                // If a NullPointerException is thrown here or later, colors already read keep
                // their values. initialized stays false, so a later init retries.
                mainColor = ContextCompat.getColor(context,getMainColorId());
                setUnSelectedColor(ContextCompat.getColor(context, R.color.grey));
                setSelectedColor(ContextCompat.getColor(context, R.color.black));
                ViewUtils.setInitialized(true);
            } catch (NullPointerException e) {
                // Cannot init application...
                logger.logError(e, ViewUtils.class);
                // Falls back to a 1:1 scale so conversions still return usable values.
                ViewUtils.dpScale = (float)1;
                ViewUtils.spScale = (float)1;
            }
        }
    }
    /**
     * Converts an integer value of density independent pixels in an integer value of pixels, using
     * the dpScale of this class.
     *
     * @param px An integer dp value to convert to pixels.
     * @return The pixel value of px.
     */
    public static int dpToPx(int px) {
        // Example: 10 dp at density 2.75 is 27.5, which rounds to 28 px.
        return Math.round(px * dpScale);
    }

    /**
     * Converts an integer value of scale-independent pixels in an integer value of pixels, using the
     * spScale of this class
     *
     * @param px An integer sp value to convert to pixels.
     * @return The pixel value of px.
     */
    public static int spToPx(int px) {
        return Math.round(px * spScale);
    }

    /**
     * Converts a float value of density independent pixels in an integer value of pixels, using
     * the dpScale of this class.
     *
     * @param px A float dp value to convert to pixels.
     * @return The pixel value of px.
     */
    public static int dpToPx(float px) {
        return Math.round(px * dpScale);
    }

    /**
     * Converts a double value of density independent pixels in an integer value of pixels, using
     * the dpScale of this class.
     *
     * @param px A double dp value to convert to pixels.
     * @return The pixel value of px.
     */
    public static int dpToPx(double px) {
        // Math.round(double) returns long, hence the cast.
        return (int) Math.round(px * dpScale);
    }

    /**
     * Converts an integer value of pixels in an integer value of dp, using the dpScale of this class.
     *
     * @param dp An integer pixel value to convert to a dp value.
     * @return The dp value of dp.
     */
    public static int pxToDp(int dp) {
        // Truncates toward zero: 28 px at density 2.75 is 10.18, which gives 10.
        return (int)((dp/ViewUtils.dpScale));
    }

    /**
     * retrieve main color id.
     */
    public static int getMainColorId(){
        return R.color.andaman7_green;
    }

    /**
     * convenience method to get main color
     */
    public static int getMainColor(){
        return mainColor;
    }


    public static int getColorFromAttribute(Context context,int colorAttribute){
        TypedValue typedValue = new TypedValue();
        int[] array = { colorAttribute };
        // A new TypedValue has data 0, so no extra style is applied and the attribute resolves
        // from the context theme alone.
        TypedArray a = context.obtainStyledAttributes(typedValue.data, array);
        // Returns 0 (transparent) when the attribute has no color.
        int color = a.getColor(0, 0);
        // The TypedArray must be recycled, and only after the color has been read.
        a.recycle();
        return color;
    }


    /**
     * Utility method to set a color filter on an imageView.
     *
     * @param imageView The image view whose colorfilter to display
     * @param color The color to apply to the filter
     * @return The input imageView
     */
    public static ImageView setColorFilter(ImageView imageView, int color) {
        if(imageView != null) {
            // SRC_ATOP keeps the image alpha and replaces its colors with the given color.
            imageView.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
        return imageView;
    }

    /**
     * Utility method to set a color filter on an drawable.
     *
     * @param drawable The drawable to apply the filter to
     * @param color The color to apply to the filter
     * @return The input drawable
     */
    public static Drawable setColorFilter(Drawable drawable, int color) {
        if(drawable != null) {
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
        }
        return drawable;
    }

    public static ImageView setImageSelected(ImageView imageView, boolean selected, int selectedColor, int unSelectedColor) {
        if(imageView != null) {
            setColorFilter(imageView, selected?selectedColor:unSelectedColor);
        }
        return imageView;
    }

    public static Drawable setDrawableSelected(Drawable drawable, boolean selected, int selectedColor, int unSelectedColor) {
        if(drawable != null) {
            setColorFilter(drawable, selected?selectedColor:unSelectedColor);
        }
        return drawable;
    }


    public static TabLayout.Tab setTabIconSelected(TabLayout.Tab tab, boolean selected, int selectedColor, int unSelectedColor){
        if(tab != null){
            setDrawableSelected(tab.getIcon(),selected,selectedColor, unSelectedColor);
        }
        return tab;
    }

    /**
     * Utility method to tint an imageView depending on whether it is selected, with default colors.
     *
     * @param imageView The imageView to change
     * @param selected boolean indicating if selected or not
     * @return The input imageView
     */
    public static ImageView setImageSelected(ImageView imageView, boolean selected) {
        return setImageSelected(imageView, selected, mainColor, getUnSelectedColor());
    }

    public static TabLayout.Tab setTabIconSelected(TabLayout.Tab tab, boolean selected){
        return setTabIconSelected(tab,selected,mainColor,getUnSelectedColor());
    }

    /**
     * Utility method to set a image resource on an imageView and put a color on it.
     *
     * @param imageView The image view whose image resource to change
     * @param imageResourceId The drawable resource id to render
     * @param selected boolean indicating if selected or not
     * @return The imageView, after filter applied
     */
    public static ImageView setImageResourceWithSelection(ImageView imageView, int imageResourceId, boolean selected, int selectedColor, int unSelectedColor) {
        // imageView must be non-null; it is used here before any null check.
        imageView.setImageResource(imageResourceId);
        return setImageSelected(imageView,selected,selectedColor, unSelectedColor);
    }

    public static void setCompoundDrawables(Context ctx, TextView textView, Integer left, Integer top, Integer right, Integer bottom){
        setCompoundDrawablesWithColor(ctx,textView,null,left,top,right,bottom);
    }


    /**
     * Each null resource id leaves that side empty. A null color draws the drawables untinted.
     */
    public static void setCompoundDrawablesWithColor(Context ctx, TextView textView, @ColorInt Integer color, Integer left, Integer top, Integer right, Integer bottom){
        Drawable leftDrawable = null;
        Drawable topDrawable = null;
        Drawable rightDrawable = null;
        Drawable bottomDrawable = null;

        if(left != null){
            leftDrawable = AppCompatResources.getDrawable(ctx, left);
        }
        if(top != null){
            topDrawable = AppCompatResources.getDrawable(ctx, top);
        }
        if(right != null){
            rightDrawable = AppCompatResources.getDrawable(ctx, right);
        }
        if(bottom != null){
            bottomDrawable = AppCompatResources.getDrawable(ctx, bottom);
        }

        if(color != null){
            setCompoundDrawablesWithColor(textView,color,leftDrawable, topDrawable, rightDrawable,bottomDrawable);
        }else{
            setCompoundDrawables(textView,leftDrawable, topDrawable, rightDrawable,bottomDrawable);
        }

    }

    /**
     * color must be non-null; it is unboxed for setColorFilter.
     */
    public static void setCompoundDrawablesWithColor(TextView textView, @ColorInt Integer color, Drawable leftDrawable, Drawable topDrawable, Drawable rightDrawable, Drawable bottomDrawable){
        textView.setCompoundDrawablesWithIntrinsicBounds(setColorFilter(leftDrawable, color), setColorFilter(topDrawable, color), setColorFilter(rightDrawable, color), setColorFilter(bottomDrawable, color));
    }

    public static void setCompoundDrawables(TextView textView, Drawable leftDrawable, Drawable topDrawable, Drawable rightDrawable, Drawable bottomDrawable){
        textView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, topDrawable, rightDrawable, bottomDrawable);
    }

    public static void closeSoftKeyboard(View view, Context context) {
        if (view != null) {
            // An unattached view has a null window token, so nothing is hidden.
            closeSoftKeyboard(view.getWindowToken(), context);
        }
    }

    public static void closeSoftKeyboard(IBinder token, Context ctx) {
        if (token != null) {
            InputMethodManager mgr = (InputMethodManager) ctx.getSystemService(Activity.INPUT_METHOD_SERVICE);
            mgr.hideSoftInputFromWindow(token, 0);
        }
    }

    public static void openSoftKeyboard(View view, Context ctx) {
        openSoftKeyboard(view, ctx, 0);
    }

    public static void openSoftKeyboard(View view, Context ctx, int flags) {
        if (view != null) {
            InputMethodManager mgr = (InputMethodManager) ctx.getSystemService(Activity.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(view, flags);
        }
    }

    @Nullable
    public static ViewGroup getParent(View view){
        if(view == null){
            return null;
        }
        return NullUtils.safeCast(view.getParent(), ViewGroup.class);
    }

    public static void removeView(View view){
        if(view == null){
            return;
        }
        ViewGroup parent = getParent(view);
        if(parent != null){
            parent.removeView(view);
        }
    }

    public static void replaceView(View oldView, View newView){
        ViewGroup parent = getParent(oldView);
        if(parent == null){
            return;
        }
        // newView is detached before the index is read so it takes oldView's slot, because a
        // view that still has a parent cannot be added.
        if(newView != oldView){
            removeView(newView);
        }
        int position = parent.indexOfChild(oldView);
        removeView(oldView);
        parent.addView(newView,position);
    }

    public static int getUnSelectedColor() {
        return unSelectedColor;
    }

    public static void setUnSelectedColor(int unSelectedColor) {
        ViewUtils.unSelectedColor = unSelectedColor;
    }

    public static int getSelectedColor() {
        return selectedColor;
    }

    public static void setSelectedColor(int selectedColor) {
        ViewUtils.selectedColor = selectedColor;
    }

    public static void safelyRunOnUiThread(Activity activity, Runnable runnable){
        if(activity == null){
            // Needs init to have set logger.
            logger.logError(new AndroidLifeCycleException("Cannot run runnable on UI thread because context is null."),ViewUtils.class);
            return;
        }
        activity.runOnUiThread(runnable);
    }

    @Nullable
    public static View getViewByPosition(int pos, AdapterView<?> listView) {
        if(listView == null){
            return null;
        }
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        // Positions outside [0, getCount()) return null.
        if (pos < 0 || pos >= listView.getCount()) {
            return null;
        }

        // Rows not on screen are built fresh by the adapter with no convertView, so the returned
        // view is not attached. Example: first visible 10 with 5 children covers 10..14, and pos
        // 12 gives child 2.
        if (pos < firstListItemPosition || pos > lastListItemPosition ) {
            return listView.getAdapter().getView(pos, null, listView);
        } else {
            final int childIndex = pos - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    public static int getRelativeLeft(View myView) {
        // Sums getLeft up to the child of the root view, giving an offset from the root. Every
        // ancestor below the root is cast to View. Translation and scroll are not included.
        if (myView.getParent() == myView.getRootView())
            return myView.getLeft();
        else
            return myView.getLeft() + getRelativeLeft((View) myView.getParent());
    }

    public static int getRelativeTop(View myView) {
        if (myView.getParent() == myView.getRootView())
            return myView.getTop();
        else
            return myView.getTop() + getRelativeTop((View) myView.getParent());
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean initialized) {
        ViewUtils.initialized = initialized;
    }

    public static int getColor(String colorString,int defaultColor){
        int color;
        if(NullUtils.isStringEmpty(colorString)){
            color = defaultColor;
        }else{
            try{
                // Parsed as long so 8-digit ARGB values above Integer.MAX_VALUE fit. The cast
                // keeps the low 32 bits. Six digits such as "00FF00" give alpha 0, which is fully
                // transparent. A leading '#' fails parsing and falls back to defaultColor.
                long colorInt = Long.parseLong(colorString, 16);
                color = (int)colorInt;
            }catch(Exception e){
                // Needs init to have set logger.
                logger.logError(new InconsistentDataException(String.format("impossible to retrieve color from server : %s", colorString),e),ViewUtils.class);
                color = defaultColor;
            }
        }
        return color;
    }

    public static ImageView setImageAndBackgroundToImageView(ImageView imageView, Drawable iconImage, Drawable iconBackground) {
        imageView.setBackground(iconBackground);
        imageView.setImageDrawable(iconImage);
        return imageView;
    }

    public static void initAttrs(Context context, AttributeSet attrs, TextView textView) {
        if(attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CompatCompoundDrawable);

            Drawable drawableLeft = null;
            Drawable drawableTop = null;
            Drawable drawableRight = null;
            Drawable drawableBottom = null;

            // Before LOLLIPOP, resource ids are resolved through AppCompatResources so vector
            // drawables load. -1 marks an attribute that was not set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                drawableLeft = attributes.getDrawable(R.styleable.CompatCompoundDrawable_drawableLeftCompat);
                drawableRight = attributes.getDrawable(R.styleable.CompatCompoundDrawable_drawableRightCompat);
                drawableBottom = attributes.getDrawable(R.styleable.CompatCompoundDrawable_drawableBottomCompat);
                drawableTop = attributes.getDrawable(R.styleable.CompatCompoundDrawable_drawableTopCompat);
            } else {

                final int drawableLeftId = attributes.getResourceId(R.styleable.CompatCompoundDrawable_drawableLeftCompat, -1);
                final int drawableRightId = attributes.getResourceId(R.styleable.CompatCompoundDrawable_drawableRightCompat, -1);
                final int drawableBottomId = attributes.getResourceId(R.styleable.CompatCompoundDrawable_drawableBottomCompat, -1);
                final int drawableTopId = attributes.getResourceId(R.styleable.CompatCompoundDrawable_drawableTopCompat, -1);

                if (drawableLeftId != -1)
                    drawableLeft = AppCompatResources.getDrawable(context, drawableLeftId);
                if (drawableRightId != -1)
                    drawableRight = AppCompatResources.getDrawable(context, drawableRightId);
                if (drawableBottomId != -1)
                    drawableBottom = AppCompatResources.getDrawable(context, drawableBottomId);
                if (drawableTopId != -1)
                    drawableTop = AppCompatResources.getDrawable(context, drawableTopId);
            }
            // Replaces all four compound drawables, clearing any side not given in attrs.
            textView.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawableRight, drawableBottom);

            // Recycled only after every drawable has been read.
            attributes.recycle();
        }
    }

    public static void initImageView(Context ctx, ImageView imageView, int imageResourceId){
        Drawable icon = AppCompatResources.getDrawable(ctx,imageResourceId);
        imageView.setImageDrawable(icon);
    }

    public static void startAlphaAnimation(View v, long duration, int visibility) {
        if(v == null){
            return;
        }
        // visibility only chooses the direction: VISIBLE fades in, and anything else fades out.
        // The view's visibility property is never changed.
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        // Keeps the final alpha after the animation ends; otherwise the view snaps back to full
        // opacity.
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    public static void applyActiveStyle(TextView textView, boolean active) {
        if(textView == null){
            return;
        }
        Context ctx = textView.getContext();

        int activeColor = ContextCompat.getColor(ctx, R.color.textColorPrimary);
        int disabledColor = ContextCompat.getColor(ctx, R.color.disabled);

        int textColor = textView.getCurrentTextColor();
        // Only the two known colors are swapped, so a custom text color is left as is.
        boolean changeColor = textColor == activeColor || textColor == disabledColor;

        Typeface typeface = textView.getTypeface();
        boolean isBold = typeface != null && typeface.isBold();
        int style = isBold ? Typeface.BOLD : Typeface.NORMAL;

        if (active) {
            // A null family builds from the default typeface, so a custom font family is replaced.
            // Bold is kept, and italic marks the inactive state.
            textView.setTypeface(null, style);
            if (changeColor) {
                textView.setTextColor(activeColor);
            }
        } else {
            style =  isBold ? Typeface.BOLD_ITALIC : Typeface.ITALIC;
            textView.setTypeface(null, style);
            if (changeColor) {
                textView.setTextColor(disabledColor);
            }
        }
    }

    // Keeps parents from intercepting touch events until the gesture ends
    public static void disableTouchTheft(View view){
        view.setOnTouchListener((v, event) -> {
            // Requested on every event, because the disallow flag is cleared when a new gesture
            // starts. Only ACTION_UP releases it. The mask strips the pointer index from
            // multi-touch actions.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            // false lets the view still handle the event itself.
            return false;
        });
    }

}
