/*
 * Base for components that build an Android view in two phases: prepare must succeed before
 * generate, and the prepared flag enforces that order. Subclasses supply prepareInternally,
 * generateInternally and a fallback view, and the public methods wrap them. During preparation,
 * data and null-pointer errors are turned into BuilderStopException. During generation they are
 * logged instead, and a failed BuildResult holding the fallback view is returned. The subclass
 * steps share the client, fetched through the retriever on demand, and the injected controllers.
 */
package com.mirovan.android.modules.patients.builder;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataUncheckedException;
import com.mirovan.android.util.ViewUtils;

/**
 * The first type parameter is the client the builder asks for data, and the second is the view
 * type that generate returns inside a BuildResult of the same type.
 */
@SuppressWarnings("unused")
public abstract class ViewBuilder<T extends BuilderClient, U extends View> {

    /**
     * Asked again on every getClient call, since the result is not cached. Throwing
     * BuilderStopException here aborts the current prepare or generate.
     */
    public interface BuilderClientRetriever<T extends BuilderClient> {

        T getClient() throws BuilderStopException;

    }

    /**
     * Created per builder in the constructor, so each builder runs its own injection and holds its
     * own logger and controller references.
     */
    protected ViewBuilderInjectables injectables;

    protected BuilderClientRetriever<T> clientRetriever;

    /**
     * Set to true only after prepareInternally returns normally, and this class never sets it
     * back. After one successful prepare, generate can therefore be called any number of times.
     */
    protected boolean prepared;

    public ViewBuilder(final BuilderClientRetriever<T> clientRetriever) {
        this.clientRetriever = clientRetriever;
        this.injectables = new ViewBuilderInjectables();
        this.prepared = false;
    }

    /**
     * Returns a new params object on each call, with full parent width and content height, so
     * callers may modify it without affecting other views.
     */
    public LinearLayout.LayoutParams createBaseLinearLayoutParams() {
        return new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams
            .WRAP_CONTENT);
    }

    /**
     * The orientation goes straight to setOrientation. A null backgroundAttribute keeps the
     * layout's default background; otherwise it is a theme attribute resolved to a colour through
     * ViewUtils.
     */
    public LinearLayout createBaseLinearLayout(
        final Context context,
        final int orientation,
        final Integer backgroundAttribute
    ) throws BuilderStopException {
        if (context == null) {
            throw new BuilderStopException("No activity for base linear layout");
        }
        LinearLayout base = new LinearLayout(context);
        base.setOrientation(orientation);
        if (backgroundAttribute != null) {
            base.setBackgroundColor(ViewUtils.getColorFromAttribute(context, backgroundAttribute));
        }
        return base;
    }

    /**
     * Unlike the linear variant, the background here is a resource id rather than an attribute,
     * and it is always applied; on Android, passing 0 clears the background.
     */
    public FrameLayout createBaseFrameLayout(
        final Context context,
        final int backgroundResource
    ) throws BuilderStopException {
        if (context == null) {
            throw new BuilderStopException("No activity for base linear layout");
        }
        FrameLayout base = new FrameLayout(context);
        base.setBackgroundResource(backgroundResource);
        return base;
    }

    /**
     * Only called from createFailureBuildResult, after that method has checked that the context is
     * not null.
     */
    protected abstract U generateFallbackView(final Context context) throws BuilderStopException;

    /**
     * Both missing-client cases raise InconsistentDataException wrapping a NullPointerException
     * whose message names the concrete builder class. prepare turns that into
     * BuilderStopException, while generate logs it and returns a failure result.
     */
    protected T getClient() throws BuilderStopException, InconsistentDataException {
        if (clientRetriever == null) {
            throw new InconsistentDataException(
                new NullPointerException(String.format("No client retriever for the builder %s.", this.getClass()))
            );
        }
        T client = clientRetriever.getClient();
        if (client == null) {
            throw new InconsistentDataException(new NullPointerException(
                    String.format("The client retriever for the builder %s returned null.", this.getClass())));
        }
        return client;
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Builds the result that generate returns whenever it cannot produce a real view: the subclass
     * fallback view, a null tami list and success set to false.
     */
    protected BuildResult<U> createFailureBuildResult(
        final Context context
    ) throws BuilderStopException {
        if (context == null) {
            throw new BuilderStopException("No activity for base linear layout");
        }
        return new BuildResult<>(generateFallbackView(context), null, false);
    }

    /**
     * Returns this on success so calls can be chained, as in prepare(activity).generate(activity,
     * filter). Every failure leaves prepared unchanged, so a later generate yields only the
     * fallback.
     */
    public ViewBuilder<T, U> prepare(final Activity activity) throws BuilderStopException {
        if (activity == null) {
            throw new BuilderStopException("No activity for preparation");
        }
        try {
            prepareInternally(activity);
            prepared = true;
            return this;
        } catch (BuilderStopException bse) {
            // Rethrown as is, so the subclass's own message is not wrapped inside a second
            // BuilderStopException.
            throw bse;
        } catch (InconsistentDataException ide) {
            throw new BuilderStopException("Aborting preparation due to an InconsistentDataException", ide);
        } catch (NullPointerException | InconsistentDataUncheckedException npe) {
            throw new BuilderStopException(
                    "Some null check was not performed and resulted in a NullPointer. Aborting preparation.", npe);
        }
    }

    /**
     * Only a missing activity or a BuilderStopException escapes. An out-of-order call, data errors
     * and null pointers are logged, and the caller gets a BuildResult with success false instead.
     */
    public BuildResult<U> generate(
        final Activity activity,
        final FilterController.FilterResult filterResult
    ) throws BuilderStopException {
        if (activity == null) {
            throw new BuilderStopException("No activity for preparation");
        }
        if (!prepared) {
            // generate was called before a successful prepare
            injectables.logger.logError(
                new InconsistentDataUncheckedException("Wrong prepare/generate sequence"),
                this.getClass()
            );
            return createFailureBuildResult(activity);
        }
        try {
            return generateInternally(activity, filterResult);
        } catch (BuilderStopException bse) {
            throw bse;
        } catch (InconsistentDataException ide) {
            // Logged, then control falls through to the failure result after the try block.
            injectables.logger.logError(ide, this.getClass());
        } catch (NullPointerException | InconsistentDataUncheckedException npe) {
            injectables.logger.logError(
                "Some null check was not performed and resulted in a NullPointer.",
                npe,
                this.getClass()
            );

        }
        // Reached only after one of the logged exceptions above, because the successful path
        // returns from inside the try block.
        return createFailureBuildResult(activity);
    }

    protected abstract void prepareInternally(final Activity activity) throws BuilderStopException,
        InconsistentDataException;

    protected abstract BuildResult<U> generateInternally(final Activity activity, final FilterController.FilterResult
        filterResult) throws BuilderStopException, InconsistentDataException;

    /**
     * Only ever hides the parent and never makes it visible again. Example: with three children
     * whose visibilities are GONE, INVISIBLE and GONE, and a filter that accepts the first child,
     * the loop stops at the INVISIBLE one because only GONE counts as hidden. The parent keeps its
     * current visibility.
     */
    protected void adaptVisibility(final ViewGroup parent, final FilterController.FilterResult filterResult) {
        if (parent == null) {
            return;
        }
        // The filter judges the first child, or null when the parent has no children.
        // filterResult is dereferenced without a null check.
        View first = parent.getChildCount() == 0 ? null : parent.getChildAt(0);
        if (!filterResult.shouldDisplay(first)) {
            parent.setVisibility(View.GONE);
            return;
        }
        // Skips null children and stops at the first child that is not GONE.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != null && child.getVisibility() != View.GONE) {
                // at least one child is OK, so the parent should be visible as well
                return;
            }
        }
        // no children were visible, so the parent should not be visible as well
        parent.setVisibility(View.GONE);
    }

}
