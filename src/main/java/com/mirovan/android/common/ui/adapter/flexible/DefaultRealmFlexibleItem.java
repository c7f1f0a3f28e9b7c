/*
 * List item backed by a data-model entity that has a primary key. The model is kept in a
 * ThreadLocal that the constructor fills, so getModel returns it only on the thread that created
 * the item. Any other thread gets null, and an error is logged naming the key and the model class.
 * The item's identity in the adapter comes from the primary key alone.
 */
package com.mirovan.android.common.ui.adapter.flexible;

import androidx.annotation.NonNull;

import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.datamodel.interfaces.PrimaryIdentifiedEntity;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.items.IHolder;

public abstract class DefaultRealmFlexibleItem<Model extends PrimaryIdentifiedEntity, ViewHolder extends DefaultFlexibleViewHolder> extends
        DefaultFlexibleItem<ViewHolder> implements IHolder<Model> {

    private final ThreadLocal<Model> localModel;
    private final String modelKey;
    private final Class<Model> modelClass;

    public DefaultRealmFlexibleItem(@NonNull Model model, Class<Model> modelClass) {
        this.localModel = new ThreadLocal<>();
        this.localModel.set(model);
        this.modelClass = modelClass;
        this.modelKey = model.getPrimaryKey();
    }

    @Override
    public boolean equals(Object o) {
        // Items of any two DefaultRealmFlexibleItem subclasses are equal when their keys match.
        // For example, two items wrapping different objects whose getPrimaryKey both return the
        // same string are equal.
        return o instanceof DefaultRealmFlexibleItem && NullUtils.safeEquals(modelKey, ((DefaultRealmFlexibleItem) o).modelKey);
    }

    @Override
    public int hashCode() {
        // The hash uses only the primary key, matching equals.
        return modelKey == null ? 0 : modelKey.hashCode();
    }

    @Override
    public Model getModel() {
        Model model = localModel.get();
        if(model == null){
            new InjectedLogger().getLogger().logError(new IllegalStateException("Model is null for the entity whose id is " + modelKey + " and class is " + modelClass), getClass());
        }
        return model;
    }
}
