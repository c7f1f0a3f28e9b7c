/*
 * A FlexibleAdapter row that shows a title in the add_button_bar layout and carries extra data for
 * whoever handles it: a Tami, a child, a list of tamis, a Bundle, a Filterable and a tag flag.
 * Identity rests only on tamiId, because equals and hashCode both read it. Two rows with the same
 * id therefore compare equal whatever their title. Each of the three constructors fills a
 * different subset of fields; fields it leaves out stay null or false.
 */
package com.mirovan.android.common.layout;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.library.datamodel.interfaces.dict.Filterable;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.Tami;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import java.util.List;

public class AddButtonBarItem extends DefaultFlexibleItem<AddButtonBarItem.AddButtonBarViewHolder> {

    private final String title;
    private final String tamiId;
    private final Tami mainTami;
    private final List<? extends AbstractTami> allTamis;
    private final AbstractTami childTami;
    /**
     * The single-title constructor never assigns this field, so it stays null for rows built that
     * way.
     */
    private Bundle bundle;
    private final Filterable filterable;
    private final boolean stickyHeader;
    private final boolean isTag;

    public Filterable getFilterable() {
        return filterable;
    }

    public Tami getMainTami() {
        return mainTami;
    }

    public AbstractTami getChildTami() {
        return childTami;
    }

    public String getTamiId() {
        return tamiId;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public boolean isTag() {
        return isTag;
    }

    public List<? extends AbstractTami> getAllTamis() { return allTamis; }

    /**
     * Unlike the other constructors, this one stores noTamiKey unchanged, so it must not be null;
     * hashCode and equals dereference it.
     */
    public AddButtonBarItem(final String title, final Filterable filterable, final Tami mainTami, final AbstractTami childTami, final String noTamiKey, final Bundle bundle, final boolean stickyHeader, final boolean isTag) {
        this.title = title;
        this.filterable = filterable;
        this.mainTami = mainTami;
        this.childTami = childTami;
        this.tamiId = noTamiKey;
        this.bundle = bundle;
        this.stickyHeader = stickyHeader;
        this.isTag = isTag;
        this.allTamis = null;
    }

    /**
     * The list reference itself is stored, so later changes to that list show through getAllTamis.
     */
    public AddButtonBarItem(final String title, String tamiId, List<? extends AbstractTami> allSamples, Bundle bundle) {
        this.title = title;
        this.mainTami = null;
        this.childTami = null;
        this.tamiId = NullUtils.safeString(tamiId);
        this.bundle = bundle;
        this.filterable = null;
        this.stickyHeader = false;
        this.isTag = false;
        this.allTamis = allSamples;
    }

    /**
     * The title doubles as the identity key, so two title-only rows with the same text are equal.
     */
    public AddButtonBarItem(final String title) {
        this.title = title;
        this.mainTami = null;
        this.childTami = null;
        this.tamiId = NullUtils.safeString(title);
        this.filterable = null;
        this.stickyHeader = false;
        this.isTag = false;
        this.allTamis = null;
    }

    /**
     * This stays consistent with equals because both use tamiId and nothing else.
     */
    @Override
    public int hashCode() {
        return tamiId.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AddButtonBarItem && tamiId.equals(((AddButtonBarItem) o).tamiId);
    }

    @Override
    public AddButtonBarViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // Only the first constructor can set stickyHeader to true; every other row passes false to
        // the holder.
        return new AddButtonBarViewHolder(view, adapter, stickyHeader);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AddButtonBarItem.AddButtonBarViewHolder holder, int position, List<Object> payload) {
        // The payload is ignored, so each bind fully resets the title text.
        holder.title.setText(title);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.add_button_bar;
    }

    public static class AddButtonBarViewHolder extends DefaultFlexibleViewHolder {
        @BindView(R.id.add_button_bar_title)
        protected TextView title;

        public AddButtonBarViewHolder(final View view, final FlexibleAdapter<IFlexible> adapter, final boolean stickyHeader) {
            super(view, adapter, stickyHeader);
        }
    }
}
