/*
 * Card section header whose top background is tinted with a given color. After the usual title
 * binding, it loads the rounded-card drawable and tints that drawable's second layer with the
 * color. It then sets the title text to the theme's fragmentBackgroundColor and uses the drawable
 * as the header background.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.mirovan.android.R;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class DefaultHeaderColoredCardFlexibleItem extends DefaultHeaderCardFlexibleItem {

    private int color;

    public int getColor() {
        return color;
    }

    public DefaultHeaderColoredCardFlexibleItem(String title, int color) {
        super(title);
        this.color = color;
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, HeaderFlexibleViewHolder holder, int position, List<Object> payloads) {
        super.bindViewHolder(adapter, holder, position, payloads);
        //We change the color
        if (holder.headerLayoutView != null && holder.headerTextView != null) {
            Drawable drawable = AppCompatResources.getDrawable(holder.getContentView().getContext(), R.drawable.shape_rect_with_small_round_corners_up_background_adapter_cards_white);
            LayerDrawable tempDrawable = NullUtils.safeCast(drawable, LayerDrawable.class);

            // The tint targets layer index 1, so a drawable that is not a LayerDrawable, or that
            // has fewer than two layers, leaves the header unchanged. SRC_IN keeps that layer's
            // shape and fills it with the color.
            if (tempDrawable != null && tempDrawable.getNumberOfLayers() > 1) {
                tempDrawable.getDrawable(1).setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
                holder.headerTextView.setTextColor(ViewUtils.getColorFromAttribute(holder.getContentView().getContext(), R.attr.fragmentBackgroundColor));
                holder.headerLayoutView.setBackground(drawable);
            }
        }
    }

}
