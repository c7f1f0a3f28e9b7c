package com.mirovan.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;

import javax.inject.Inject;

/**
 * Base view pager of the app. It injects itself on construction, so the logger is set for
 * subclasses before any of their code runs.
 */
public class AndamanViewPager extends ViewPager {

    @Inject
    protected Logger logger;

    public AndamanViewPager(Context context) {
        super(context);
        inject();
    }

    public AndamanViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        inject();
    }

    private void inject() {
        ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
    }
}
