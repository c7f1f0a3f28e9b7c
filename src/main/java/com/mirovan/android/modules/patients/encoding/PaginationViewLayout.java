/*
 * Pagination bar that shows "current/total" with previous and next controls, keeping the page
 * within 1..pageCount. initPaginationText sets the page, hides the control at each end, and hides
 * the whole bar when both controls are hidden. The click handlers move one page and notify the
 * PaginationListenner only when the page actually changed. Labels come from an injected
 * TranslationsController, so init injects before it translates.
 */
package com.mirovan.android.modules.patients.encoding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovan.android.R;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.layout.AndamanImageView;
import com.mirovan.android.util.ViewUtils;

import javax.inject.Inject;

public class PaginationViewLayout extends LinearLayout {

    @BindView(R.id.navigation_container)
    protected ViewGroup container;

    @BindView(R.id.pagination_textview_next)
    protected TextView pageNext;

    @BindView(R.id.pagination_textview_previous)
    protected TextView pagePrevious;

    @BindView(R.id.pagination_arrow_left)
    protected AndamanImageView arrowLeft;

    @BindView(R.id.pagination_arrow_right)
    protected AndamanImageView arrowRight;

    @BindView(R.id.pagination_textview_page_count)
    protected TextView pageCountTextView;

    @BindView(R.id.pagination_previous_container)
    protected ViewGroup pagePreviousContainer;

    @BindView(R.id.pagination_next_container)
    protected ViewGroup pageNextContainer;

    /**
     * Optional; when it is null, page changes are not reported.
     */
    protected PaginationListenner paginationListenner;

    private int pageCount;

    private int currentPage;

    public void setPaginationListenner(PaginationListenner paginationListenner) {
        this.paginationListenner = paginationListenner;
    }

    @Inject
    protected TranslationsController translationsController;

    public PaginationViewLayout(Context context) {
        super(context);
        init(context);
    }

    public PaginationViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void translateLabel() {
        pagePrevious.setText(translationsController.getTranslation("button.previous"));
        pageNext.setText(translationsController.getTranslation("button.next"));
    }

    private void init(Context context) {
        // Injection must come first, because translateLabel at the end of init reads
        // translationsController.
        AppComponentList component = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
        component.inject(this);

        // Inflates into this layout before binding, so the @BindView fields exist before the color
        // filters and labels are applied.
        inflateView(LayoutInflater.from(context));
        ButterKnife.bind(this);
        int color = getResources().getColor(R.color.andaman7_green);
        ViewUtils.setColorFilter(arrowLeft, color);
        ViewUtils.setColorFilter(arrowRight, color);
        translateLabel();
    }

    public void initPaginationText(int page, int pageCount) {
        // pageCount is at least 1; for example, initPaginationText(5, 0) gives a count of 1.
        this.pageCount = pageCount < 1 ? 1 : pageCount;
        // Clamps the page into range: page 7 with count 3 becomes 3, and page 0 becomes 1.
        int previousPage = page < 1 ? 1 : page > this.pageCount ? this.pageCount : page;
        this.currentPage = previousPage;
        String pageText = Integer.toString(currentPage) + '/' + Integer.toString(this.pageCount);
        pageCountTextView.setText(pageText);
        int previousVisibility = View.VISIBLE,
                nextVisibility = View.VISIBLE;

        // Tests the requested page, not the clamped one, so initPaginationText(2, 1) shows 1/1
        // with previous still visible.
        if (page <= 1) {
            previousVisibility = View.INVISIBLE;
        }

        if (currentPage == this.pageCount) {
            nextVisibility = View.INVISIBLE;
        }

        pagePreviousContainer.setVisibility(previousVisibility);
        pageNextContainer.setVisibility(nextVisibility);

        // With both controls hidden, as in initPaginationText(1, 1), the whole bar is set to GONE.
        if (previousVisibility == View.INVISIBLE && nextVisibility == View.INVISIBLE) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * A subclass that overrides this must inflate a layout holding every id bound above, because
     * ButterKnife.bind runs right after.
     */
    protected View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.pagination_layout, this);
    }

    /**
     * Both buttons report through the listener's onNextButtonClicked with the new page; this class
     * never calls onPreviousButtonClicked.
     */
    @OnClick(R.id.pagination_textview_previous)
    public void onPreviousButtonClicked() {
        changePageTo(this.currentPage - 1);
    }

    @OnClick(R.id.pagination_textview_next)
    public void onNextButtonClicked() {
        changePageTo(this.currentPage + 1);
    }

    private void changePageTo(int page) {
        int previousPageValue = this.currentPage;
        // Clamping leaves currentPage unchanged past either end, so no callback fires. For
        // example, next on 3/3 asks for 4, which is clamped back to 3.
        initPaginationText(page, this.pageCount);
        if (paginationListenner != null && previousPageValue != this.currentPage) {
            paginationListenner.onNextButtonClicked(this.currentPage);
        }
    }

    public interface PaginationListenner {
        void onNextButtonClicked(int page);

        void onPreviousButtonClicked(int page);
    }
}
