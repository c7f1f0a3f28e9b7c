/*
 * Configures Android EditText fields for AMI values and reports their edits.
 * applyInputTypeFlagsAndLines picks a keyboard type and a one-line or 2 to 4 line layout from the
 * resolved tami. It then uses applyFocusChangeListener to save the text when focus leaves the
 * field. TextMultiSelectWatcher rewrites '#' to '_' while text is typed and forwards the result to
 * its listener.
 */
package com.mirovan.android.common.layout.ami;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirovan.android.common.ui.SpecificViewInterface;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.android.modules.patients.encoding.NewAmiValueListener;
import com.mirovan.server.api.enumeration.AmiInputType;
import com.mirovan.utils.NullUtils;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import lombok.EqualsAndHashCode;

public class EditTextHelper implements Serializable {

	private static final int MAX_NUMBER_LINES_NOTE = 4;
	private static final int MIN_NUMBER_LINES_NOTE = 2;
	private static final int DEFAULT_NUMBER_LINES = 1;
	/**
	 * Transient, so it is null after deserialization; getPlaceholder(MultiSelectItem) injects it
	 * again whenever it finds it null.
	 */
	@Inject
	protected transient TranslationsController translationsController;

	/**
	 * The listener reports the "next" action as handled only if the view below accepted focus;
	 * otherwise it returns false and the default IME handling runs.
	 */
	public void setOnEditorActionListener(@NonNull TextView editText) {
		editText.setOnEditorActionListener((v, actionId, event) -> {
			boolean handled = false;
			if (actionId == EditorInfo.IME_ACTION_NEXT) {
				View nextView = v.focusSearch(View.FOCUS_DOWN);
				if (nextView != null && nextView.requestFocus(View.FOCUS_FORWARD)) {
					handled = true;
				}
			}

			return handled;
		});
	}

	/**
	 * Notes are fields whose tami id is "default.note" or whose type is NOTE; they wrap on 2 to 4
	 * lines, and all other fields stay on one horizontally scrolling line.
	 */
	public void applyInputTypeFlagsAndLines(@NonNull AmiLayoutItem amiLayoutItem, AbstractTami resolvedTami,
			@Nullable NewAmiValueListener amiValueListener, EditText editText, boolean active) {
		boolean isNote;
		// Stays 0, which is TYPE_NULL, unless the tami input type is PHONE or MAIL; only the
		// NUMBER and default branches below read it.
		int inputTypeTami = 0;
		AmiInputType inputType = resolvedTami.getInputType();
		if (inputType != null) {
			switch (inputType) {
				case PHONE:
					inputTypeTami = InputType.TYPE_CLASS_PHONE;
					break;
				case MAIL:
					inputTypeTami = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
					break;
				default:
			}
		}

		final String id = resolvedTami.getId();
		isNote = "default.note".equals(id);
		int inputTypeEditText;
		switch (resolvedTami.getType()) {
			case STRING:
				if ("qualifier.filename".equals(id) || "qualifier.mimetype".equals(id)) {
					editText.setEnabled(false);
				}
				inputTypeEditText = InputType.TYPE_CLASS_TEXT;
				break;
			// Document fields skip the filename/mimetype lock when the listener is an AmiDocument
			// view.
			case DOCUMENT:
				if (!(amiValueListener instanceof SpecificViewInterface.AmiDocument) && ("qualifier.filename".equals(id)
						|| "qualifier.mimetype".equals(id))) {
					editText.setEnabled(false);
				}
				inputTypeEditText = InputType.TYPE_NULL;
				break;
			case NUMBER:
				inputTypeEditText = inputTypeTami | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
						| InputType.TYPE_NUMBER_FLAG_SIGNED;
				break;
			case NOTE:
				inputTypeEditText = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
				isNote = true;
				break;
			default:
				inputTypeEditText = inputTypeTami;
				break;
		}
		editText.setSingleLine(!isNote);
		editText.setHorizontallyScrolling(!isNote);
		if (isNote) {
			editText.setMinLines(MIN_NUMBER_LINES_NOTE);
			editText.setMaxLines(MAX_NUMBER_LINES_NOTE);
		} else {
			editText.setMinLines(DEFAULT_NUMBER_LINES);
			editText.setMaxLines(DEFAULT_NUMBER_LINES);
		}
		editText.setInputType(inputTypeEditText);

		// Saves only when valueChanged reports a difference, so leaving a field without editing it
		// writes nothing.
		applyFocusChangeListener(newValue -> {
			final String currentAmiValue = newValue;
			if (amiLayoutItem.valueChanged(currentAmiValue)) {
				amiLayoutItem.saveCurrentData(currentAmiValue);
			}
		}, editText, active);
	}

	/**
	 * When active, each loss of focus passes the current text to the listener. When inactive, any
	 * earlier focus listener is removed, so the field reports nothing.
	 */
	public void applyFocusChangeListener(final OnNewStringValueListener onNewStringValueListener, final EditText editText,
			boolean active) {
		if (active) {
			editText.setOnFocusChangeListener((v, hasFocus) -> {
				final String currentAmiValue = NullUtils.safeToString(editText.getText());
				if (!hasFocus) {
					onNewStringValueListener.onNewValue(currentAmiValue);
				}
			});
		} else {
			editText.setOnFocusChangeListener(null);
		}
	}

	public String getPlaceholder(final MultiSelectItem multiSelectItem) {
		if (translationsController == null) {
			AppComponentList component = (AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent();
			component.inject(this);
		}
		return getPlaceholder(translationsController, multiSelectItem);
	}

	/**
	 * For a selected item "other" the key is "other.placeholder.active"; for an unselected one it
	 * is "other.placeholder.inactive".
	 */
	public String getPlaceholder(TranslationsController translationsController, final MultiSelectItem multiSelectItem) {
		return translationsController.getTranslation(String.format("%s.placeholder.%sactive", multiSelectItem.getId(),
				multiSelectItem.isSelected() ? "" : "in"));
	}

	public interface OnNewStringValueListener {

		void onNewValue(String newValue);
	}

	/**
	 * classe interne remplaçant le séparateur '#' par '_' dans les edittext des multiselect
	 */
	@EqualsAndHashCode(onlyExplicitlyIncluded = true)
	public static class TextMultiSelectWatcher implements TextWatcher {

		private static final String SEPARATION = "#";

		/**
		 * Only identity takes part in equals and hashCode, so two watchers built with the same
		 * identity compare equal.
		 */
		@EqualsAndHashCode.Include
		private final Object identity;
		private final EditText editText;
		private final OnNewStringValueListener listener;

		/**
		 * Guards against re-entry: the setText inside afterTextChanged fires afterTextChanged
		 * again on the same thread, and this flag makes that nested call return at once.
		 */
		private final AtomicBoolean _ignore = new AtomicBoolean(false);

		public TextMultiSelectWatcher(@NonNull Object identity, @NonNull EditText editText,
				@Nullable OnNewStringValueListener listener) {
			this.identity = identity;
			this.editText = editText;
			this.listener = listener;
		}

		@Nullable
		public String sanitizeString(@Nullable String value) {
			// on note que tous les SEPARATION sont remplacés par '_'
			return value == null ? null : value.replace(SEPARATION, "_");
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			if (!_ignore.compareAndSet(false, true)) {
				return;
			}

			try {
				String newValue = editable.toString();

				String sanitized = sanitizeString(newValue);
				// Rewritten only when a '#' was present, for example "a#b" becomes "a_b". Each '#'
				// becomes exactly one '_', so the length is unchanged and the saved selection
				// offsets stay valid.
				if (!newValue.equals(sanitized)) {
					int selectionStart = editText.getSelectionStart();
					int selectionEnd = editText.getSelectionEnd();

					editText.setText(sanitized);
					editText.setSelection(selectionStart, selectionEnd);
				}
				if (listener != null) {
					listener.onNewValue(sanitized);
				}
			} finally {
				// Cleared in finally so that a listener that throws does not leave the watcher
				// ignoring every later edit.
				_ignore.set(false);
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}
	}
}
