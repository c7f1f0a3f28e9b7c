package com.mirovan.android.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import javax.inject.Inject;

/**
 * Holds a text view and a "more/less" label. When the text runs past maxLines lines, a click
 * anywhere on this view switches between the clipped text and the full text.
 */
public class ExpandableTextView extends LinearLayout {
	
	@BindView(R.id.text_view) protected TextView textView;
	@BindView(R.id.show_more) protected TextView showMore;
	@Inject protected TranslationsController translationsController;
	private int maxLines;
	private boolean expand=false;
	private Alignment textAlignment = Alignment.CENTER;

	public enum Alignment {
		
		LEFT(0,Gravity.LEFT),
		CENTER(1,Gravity.CENTER_HORIZONTAL),
		RIGHT(2,Gravity.RIGHT);
		
		private final int value, gravity;
		
		public int getValue() { return value; }

		public int getGravity() { return gravity; }

		private Alignment(int value, int gravity) {
			this.value = value;
			this.gravity = gravity;
		}
		
		/**
		 * Turns a styled attribute value back into a constant. Any value outside 0–2 returns the
		 * receiver, so calling this on CENTER makes CENTER the fallback.
		 */
		Alignment getEnum(int value) {
			switch (value) {
			case 0: return Alignment.LEFT;
			case 1: return Alignment.CENTER;
			case 2: return Alignment.RIGHT;
			default: return this;
			}
		}
	}


	public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	/**
	 * Only stores the limit. It takes effect at the next setExpanded call, which comes from the
	 * first layout pass or a click.
	 */
	public void setMaxLines(int lines) {
		maxLines = lines;
	}
	
	public TextView getTextView() {
		return textView;
	}
	
	public ExpandableTextView(Context context) {
		this(context, null);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void init(Context context, AttributeSet attrs) {

		//Load attribute values/defaults
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
		// -1 means no limit. Both listeners then return early, so the text never collapses.
		maxLines = ta.getInt(0, -1);
		expand = ta.getBoolean(4, false);
		Alignment a1 = Alignment.CENTER.getEnum(ta.getInt(1,Alignment.CENTER.getValue()));
		// 1 marks "no color given" and is checked after inflation.
		int color = ta.getColor(2, 1);
		float size = ta.getDimension(3, -1);
		ta.recycle();

		//Inflate the layout
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.expandable_text_view_layout, this);
		// Views must be bound and the controller injected before setTextAlignement and setExpanded
		// run, because both use them.
		ButterKnife.bind(this);
		((AppComponentList)ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
		setTextAlignement(a1);
		if (color != 1) textView.setTextColor(color);
		// The dimension is already in pixels, hence COMPLEX_UNIT_PX. A value of zero or less keeps
		// the layout's size.
		if (size>0) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		//Once we know how many lines the text view has we can show/hide the more option
		textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Remove old listener
				getViewTreeObserver().removeOnGlobalLayoutListener(this);
				if (maxLines < 0) return;
				if (textView.getLineCount() > maxLines) {
					showMore.setVisibility(View.VISIBLE);
					// Applies the starting state from the attribute. For example, maxLines 3 with
					// 5 lines of text collapses to 3 lines ending in an ellipsis.
					setExpanded(expand);
				}
			}
		});
		//Listener to expand on click
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (maxLines <0) return;
				setExpanded(!expand);
			}
		});
	}
	
	public void setTextAlignement(Alignment align) {
		textAlignment = align;
		LayoutParams params;
		ViewGroup.LayoutParams tvParams = textView.getLayoutParams(); 
		// Copies LinearLayout params where possible so that weight survives. Other kinds of params
		// are converted.
		params = tvParams instanceof LayoutParams ? new LayoutParams((LayoutParams) tvParams) : new LayoutParams(tvParams);
		params.gravity = align.getGravity();
		//Sometimes the gravities of the views are not in sync and it looks so cheesy, so lets always sync
		textView.setGravity(align.getGravity());
		setGravity(align.getGravity());
		if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN_MR1) {
			switch (align) {
			case RIGHT:
				textView.setTextAlignment(expand ? TEXT_ALIGNMENT_TEXT_END : TEXT_ALIGNMENT_INHERIT);
				break;
			default:
				textView.setTextAlignment(expand ? TEXT_ALIGNMENT_TEXT_START : TEXT_ALIGNMENT_INHERIT);
			}
		}
		textView.setLayoutParams(params);
	}
	
	private void setExpanded(boolean exp) {
		expand = exp;
		if (textView!=null) {
			textView.setEnabled(exp);
			textView.setEllipsize(exp ? null : TextUtils.TruncateAt.END);
			/*
			 * SingleLine Forces view to ignore maxLines so if we have maxLines = 1 and we expand we need this false
			 * Caviat is if we TextView haas maxlines set and then we need to collapse again this would expand to the full lines
			 * meaning collapsing it will not put it back how it was. To address this taking the safest approach and only seeting true
			 * when maxlines =1
			 */
			textView.setSingleLine(!exp && maxLines==1);
			// Integer.MAX_VALUE lifts the line limit while expanded.
			textView.setMaxLines(exp ? Integer.MAX_VALUE : maxLines);
			setTextAlignement(textAlignment); //Reset alignment as the layout params change
		}
		if (showMore!=null) showMore.setText(translationsController.getTranslation(exp ? "li.less" : "li.more"));
	}
	
	public void setText(CharSequence text) {
		textView.setText(text);
	}
}
