package com.mirovan.android.modules.preferences.languages;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

import com.mirovan.android.MainApplication;
import com.mirovan.android.R;
import com.mirovan.android.common.ui.dialog.AndamanDialogFragment;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.init.LoadTranslationsAsyncTask;
import com.mirovan.android.library.datamodel.controllers.LanguageController;
import com.mirovan.android.library.datamodel.controllers.PreferenceController;
import com.mirovan.android.util.LocaleUtils;
import com.mirovan.utils.comparator.MapEntryValueComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

/**
 * Dialog that shows the list of languages that can be selected by the
 * patient as the language for his application
 */
public class LanguageSelectionDialog extends AndamanDialogFragment
{
	/**
	 * Injected by initControllers. Both controllers are read in initFragment and
	 * initFragmentDialog, so injection must happen before either runs.
	 */
	@Inject
	protected LanguageController languageController;
	
	@Inject
	protected PreferenceController preferenceController;
	
	/**
	 * "Key=value" paired list of languages. 
	 * The key is the language locale. The value is the
	 * label identifier for the language.
	 */
	protected Map<String, String> languages;
	
	/**
	 * Creates a new instance of a LanguageSelectionDialog
	 * 
	 * @return A new instance of a LanguageSelectionDialog
	 */
	public static LanguageSelectionDialog newInstance(Bundle arguments)
	{
		// Create the new instance
		LanguageSelectionDialog notServiceWorkingDialog = new LanguageSelectionDialog();
		
		// Set the parameters for this dialog
		arguments.putBoolean("DIALOG_WITH_BUTTONS", false);
		
		// Configure the new fragment
		notServiceWorkingDialog.setArguments(arguments);
		
		// Return the new instance
		return notServiceWorkingDialog;
	}
	
	/**
	 * initFragmentDialog calls languages.size() without a null check, so this must run first and
	 * must yield a map. An empty map gives an empty list.
	 */
	@Override
	public void initFragment(Bundle savedInstanceState) 
	{
		// Get the currently activated languages
		languages = this.languageController.getActivatedLanguagesMap();
	}
	
	@Override
	public void initControllers() 
	{
		// The base setup runs before this class is injected. The inject call sets the logger, the
		// translations controller and both controllers declared here.
		super.initControllers();
		((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(LanguageSelectionDialog.this);
	}
	
	@Override
	public Dialog initFragmentDialog(Bundle savedInstanceState) {
		
		// Initialize the builder
		this.builder = new AlertDialog.Builder(getActivity(), R.style.DialogTheme);

		// Get the list of languages names
		String[] langArray = new String[languages.size()];

		// Get the current metadata language
		String currentLanguage = LocaleUtils.getLanguage(MainApplication.getInstance().getApplicationContext(), this.preferenceController, this.languageController);

		// Index in the list and position of the current language
		int i=0, pos=0;

		// The entries are copied and sorted with MapEntryValueComparator. The labels and their
		// indexes in langArray follow this sorted order, not the map's own order.
		List<Map.Entry<String, String>> postitList = new ArrayList<Map.Entry<String, String>>(languages.entrySet());
		Collections.sort(postitList, new MapEntryValueComparator(false));

		for(Map.Entry<String, String> entry : postitList) {
			
			// Add the current language name to the
			// array and compare if this is the selected
			langArray[i] = entry.getValue();
			// Keys are locales, so the current language is matched by key. If no key matches, pos
			// stays 0 and the first label is shown checked.
			if(entry.getKey().equals(currentLanguage)){
				pos = i;
			}
			i++;
		}

		// Initialize the dialog
		this.builder.setSingleChoiceItems(langArray, pos, new OnLanguageClick(langArray, currentLanguage)).
		setTitle(this.translationsController.getTranslation("ipad.language.label"));

		// Return the new dialog
		return this.builder.create();
	}

	/**
	 * The title is already translated when the dialog is built, so nothing is left to translate
	 * here.
	 */
	@Override
	public void translateLabels() {
		// Nothing to do here
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) 
	{
		// getDialog() can be used here because a DialogFragment creates its dialog before its
		// view.
		Window w = getDialog().getWindow();
		// The window can be null. In that case the default background is kept.
		if (w != null)
		{
			w.setBackgroundDrawableResource(R.drawable.shape_rectangle_white_rounded);
		}
		// No custom view is returned, so the single-choice list set on the builder is the whole
		// content.
		return null;
	}
	
	/**
	 * Defines what to do when a click is made in any
	 * of the list of languages that should be presented 
	 * as a dialog to the user
	 */
	private class OnLanguageClick implements DialogInterface.OnClickListener
	{
		/**
		 * The list of languages
		 */
		private final String[] langArray;
		
		/**
		 * The current metadata language
		 */
		private final String currentLanguage;
		
		/**
		 * Constructor
		 * 
		 * @param langArray
		 * 			The list of languages
		 * @param currentLanguage
		 * 			The current metadata language
		 */
		public OnLanguageClick(
				final String[] langArray, 
				final String currentLanguage)
		{
			this.langArray = langArray;
			this.currentLanguage = currentLanguage;
		}

		/**
		 * which indexes langArray. That is the same array given to setSingleChoiceItems, so the
		 * index matches the sorted label the user tapped.
		 */
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			// If the selection was made in another language than the
			// current language being used, trigger the language change
			if(!this.langArray[which].equalsIgnoreCase(LanguageSelectionDialog.this.languages.get(this.currentLanguage)))
			{
				// Log the newly selected language
				LanguageSelectionDialog.this.logger.logDebug(String.format("New language selected: %s", this.langArray[which]), this.getClass());

				// Get the iterator to list through the list of languages
				Set<Map.Entry<String, String>> mapValues = LanguageSelectionDialog.this.languages.entrySet();
				// Looks up the chosen label to get back its locale key. The first entry whose
				// label matches is used and the loop stops there.
				Iterator<Map.Entry<String, String>> mapIterator = mapValues.iterator();

				// Do lookup
				while(mapIterator.hasNext())
				{
					//Get the values from the map
					Map.Entry<String, String> entry = mapIterator.next();

					// Check if this is the desired register
					if(entry.getValue().equals(this.langArray[which]))
					{
						// Replace the all the words depending on the new language
						String locale = entry.getKey();
						final LoadTranslationsAsyncTask loadTranslationsAsyncTask = new LoadTranslationsAsyncTask(LanguageSelectionDialog.this.getActivity(), locale, false);
						// execute returns at once. The translations load in the background while
						// the dialog is dismissed below.
						loadTranslationsAsyncTask.execute();
						break;
					}
				}
			}

			// Close the dialog
			LanguageSelectionDialog.this.dismiss();
		}
	}
}
