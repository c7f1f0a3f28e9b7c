/*
 * Renders a list of tutorial JSON objects as rows, each showing a translated title and an optional
 * translated description. getView reuses a recycled row when it carries a ViewHolder tag and
 * otherwise inflates a fresh one. It then reads the "title" key, which is required, and the
 * "description" key, which is optional, from the item at that position. Both values go through the
 * injected TranslationsController before being shown. A JSON error is logged and leaves that row
 * partly filled.
 */
package com.mirovan.android.modules.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirovan.android.common.ui.adapter.HideableArrayAdapter;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adapter for tutorials described by JSON objects
 */
public class TutorialAdapter extends HideableArrayAdapter<JSONObject> {

  public static final String TITLE_NODE = "title";
  public static final String DESCRIPTION_NODE = "description";
  protected Context context;
  protected LayoutInflater inflater;
  /**
   * Layout inflated for every new row; it must contain the two ids ViewHolder binds.
   */
  protected int layoutResourceId;

  @Inject
  TranslationsController translationsController;

  /**
   * The adapter's context is the inflater's context, so rows are inflated against the same theme
   * the caller's inflater uses.
   */
  public TutorialAdapter(LayoutInflater inflater, int layoutResourceId, List<JSONObject> objects) {
    super(inflater.getContext(), layoutResourceId, objects);
    this.layoutResourceId = layoutResourceId;
    this.inflater = inflater;
  }

  /**
   * Runs the superclass's injection first, then has the app's Dagger component set
   * translationsController on this adapter.
   */
  @Override
  protected void inject() {
    super.inject();
    ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View view = null;
    ViewHolder viewHolder;
    // A recycled view with no tag did not come from this adapter, so a new row and holder are
    // built instead of casting a null tag.
    if (convertView == null || convertView.getTag() == null) {
      view = this.inflater.inflate(layoutResourceId, parent, false);
      viewHolder = new ViewHolder(view);
      view.setTag(viewHolder);
    } else {
      view = convertView;
      viewHolder = (ViewHolder) view.getTag();
    }

    // An out-of-range position returns the row without filling it.
    if (position >= 0 && position < getCount()) {
      // Recycled rows may still show an earlier item's description, so it is hidden first and
      // shown again only if this item has one.
      viewHolder.tutoDescription.setVisibility(View.GONE);
      JSONObject jsonObject = getItem(position);
      try {
        // getString throws JSONException when "title" is missing, which jumps to the catch and
        // also skips the description.
        String title = jsonObject.getString(TITLE_NODE);
        String translatedTitle = translationsController.getTranslation(title);
        viewHolder.tutoTitle.setText(translatedTitle);

        // With null as fallback, an absent "description" key yields null and the description stays
        // hidden.
        String description = jsonObject.optString(DESCRIPTION_NODE, null);
        if (description != null) {
          String translatedDescription = translationsController.getTranslation(description);
          viewHolder.tutoDescription.setText(translatedDescription);
          viewHolder.tutoDescription.setVisibility(View.VISIBLE);
        }

      } catch (JSONException e) {
        logger.logError("Could not retrieve node from JSONObject", e, getClass());
      }

    }
    return view;
  }
}
