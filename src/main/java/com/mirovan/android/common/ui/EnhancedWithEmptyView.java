package com.mirovan.android.common.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.content.res.AppCompatResources;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import javax.inject.Inject;

/**
 * This is the base class that is extended by all those list views that have option
 * to configure what to show when the proper list is empty and we'd like to show
 * a drawable acting as messages or even a none message but only a drawable.
 * For example, the {@link EnhancedListView} and {@link EnhancedRecyclerView}
 */

public abstract class EnhancedWithEmptyView extends FrameLayout {

	/**
	 * Empty message text.
	 */
	private String emptyText;

	/**
	 * Drawable image to display when empty.
	 */
	private Drawable emptyDrawable;

	/**
	 * Empty view container.
	 */
	@BindView(R.id.empty)
	protected View emptyView;

	/**
	 * Holder that contains the empty view components.
	 */
	protected EmptyListViewHolder holder;

	/**
	 * This binding is required, so every inflated layout must contain this id.
	 */
	@BindView(R.id.list_footer_bottom_line)
	protected View bottomSeparationLine;

	/**
	 * This binding is required, so every inflated layout must contain this id.
	 */
	@BindView(R.id.enhanced_list_view_top_line)
	protected View topSeparationLine;

	@Inject
	protected TranslationsController translationsController;

	public String getEmptyText() {
		return emptyText;
	}

	public Drawable getEmptyDrawable() {
		return emptyDrawable;
	}

	/**
	 * Base constructor that needs to init.
	 *
	 * @param context
	 * 		Context of parent.
	 */
	public EnhancedWithEmptyView(Context context) {
		super(context);
		// Because init and inflateView are called from the constructor, subclass overrides run
		// before the subclass's own field initializers.
		init(context);
	}

	/**
	 * Constructor that let define attributes.
	 *
	 * @param context
	 * 		Context of parent.
	 * @param attrs
	 * 		Component attributes.
	 */
	public EnhancedWithEmptyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
		// This must come after init, since setAttributes calls setters that write to the holder
		// created there.
		setAttributes(context, attrs);
	}

	/**
	 * Constructor that let define attributes and style.
	 *
	 * @param context
	 * 		Context of parent.
	 * @param attrs
	 * 		Component attributes.
	 * @param defStyleAttr
	 * 		Component style.
	 */
	public EnhancedWithEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
		setAttributes(context, attrs);
	}

	/**
	 * Configure and init elements needed in the component.
	 * It performs inject view, binding view with members, and inject information as
	 * empty drawable and message.
	 *
	 * @param context
	 * 		Context base
	 */
	protected void init(Context context) {
		inflateView(LayoutInflater.from(context));

		// Binding needs the inflated views, so it must follow inflateView.
		ButterKnife.bind(this);

		((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);

		// Creates empty holder.
		holder = new EmptyListViewHolder(emptyView);
		// Sets empty message and drawable.
		setEmptyDrawable(null);
		// This needs translationsController, injected above, and the holder must already exist
		// because setEmptyMessage writes to it.
		setEmptyMessage(translationsController.getTranslation("noContentToShow"));

		// Hide bottom separation line
		setBottomLineVisibility(View.GONE);
	}

	/**
	 * Inflates the view for the component.
	 *
	 * @param inflater
	 * 		Layout Inflater, to perform the inflate method.
	 *
	 * @return The reference to the view inflated.
	 */
	protected abstract View inflateView(LayoutInflater inflater);

	/**
	 * Method called when the component has the information in the attributes through
	 * an XML and needs to fill its attributes.
	 *
	 * @param context
	 * 		Context base
	 * @param attrs
	 * 		Attributes to set
	 */
	protected abstract void setAttributes(Context context, AttributeSet attrs);

	/**
	 * Obtains drawable from the attributes passed in XML.
	 */
	protected Drawable getDrawableFromTypedArray(Context context, TypedArray typedArray, int id) {
		// -1 stands for an attribute that is absent or not a resource, and in that case the method
		// returns null.
		int emptyDrawableId = typedArray.getResourceId(id, -1);

		if (emptyDrawableId == -1) {
			return null;
		} else {
			return AppCompatResources.getDrawable(context, emptyDrawableId);
		}
	}

	/**
	 * Set the drawable to visualize when there are no data in the list.
	 *
	 * @param emptyDrawable
	 * 		{@link Drawable} to set
	 */
	public void setEmptyDrawable(Drawable emptyDrawable) {
		this.emptyDrawable = emptyDrawable;
		// holder must already be built; in init it is created before this setter is first called.
		holder.setImageDrawable(emptyDrawable);
	}

	/**
	 * Sets the message to show when there are no data in the list.
	 *
	 * @param emptyMessage
	 * 		The message you want to show when the list is empty
	 */
	public void setEmptyMessage(String emptyMessage) {
		this.emptyText = emptyMessage;
		// The text reaches the visible holder at once, unlike in EnhancedRecyclerViewHeaders.
		holder.setText(emptyMessage);
	}

	/**
	 * Shows or hides the top line of the list.
	 *
	 * @param visibility
	 * 		Visibility determined by android.view.View
	 */
	public void setTopLineVisibility(int visibility) {
		topSeparationLine.setVisibility(visibility);
	}

	/**
	 * Shows or hides the bottom line of the list.
	 *
	 * @param visibility
	 * 		Visibility determined by android.view.View
	 */
	public void setBottomLineVisibility(int visibility) {
		bottomSeparationLine.setVisibility(visibility);
	}

	/**
	 * Add footer view at the end of the list
	 */
	public abstract void addFooter(Context context);
}
