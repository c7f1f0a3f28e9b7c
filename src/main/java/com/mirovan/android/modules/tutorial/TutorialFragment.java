/*
 * Lists the tutorials defined in a raw JSON resource and starts the chosen one as a showcase.
 * initFieldsFromArgs reads R.raw.tutorials into a string and parses it into tutos.
 * initFragmentView later copies the array's objects into tutosList, so tutos must already be set
 * when the view is built. That list backs a TutorialAdapter on the list view. The click listener
 * uses the same list to look up the tapped tutorial and reads its "user_pref" value. It turns that
 * value into the matching Showcase and hands it to showcaseController.
 */
package com.mirovan.android.modules.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedListView;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.showcase.entity.AddDataEhrShowcase;
import com.mirovan.android.showcase.entity.OverviewShowcase;
import com.mirovan.android.showcase.entity.RemoveSharingShowcase;
import com.mirovan.android.showcase.entity.ShareRecordShowcase;
import com.mirovan.android.showcase.entity.Showcase;
import com.mirovan.android.util.FilesUtils;
import com.mirovan.utils.exception.IllegalFlowException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that allows the user to see available tutorials
 */
public class TutorialFragment extends AndamanFragment {

  public static final String TUTORIAL_FRAGMENT_TAG = "TUTORIAL_FRAGMENT_TAG";
  public static final String TAG_NODE = "tags";
  public static final String DEEPLINK_NODE = "deeplink";
  /**
   * Key whose string value picks the showcase to start when a tutorial row is tapped.
   */
  public static final String USER_PREF_NODE = "user_pref";

  protected JSONArray tutos;
  protected TutorialAdapter adapter;
  /**
   * Shared by the adapter and the click listener, so a list position maps to the same object in
   * both.
   */
  protected List<JSONObject> tutosList;
  /**
   * Set separately from the superclass fields by TutorialFragment_MembersInjector, from its own
   * Logger provider.
   */
  @Inject Logger logger;

  @BindView(R.id.tutorial_list) protected EnhancedListView enhancedListView;

  @Override
  public String getFragmentTag() {
    return TUTORIAL_FRAGMENT_TAG;
  }

  /**
   * Writes "layoutId" into the caller's bundle before attaching it, so args must be non-null and
   * is changed in place.
   */
  public static TutorialFragment newInstance(Bundle args) {
    TutorialFragment fragment = new TutorialFragment();
    args.putInt("layoutId", R.layout.section_tutorial);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void translateLabels() {
    enhancedListView.setEmptyMessage(translationsController.getTranslation("noElements"));
  }

  @Override
  public void initControllers() {
    // Superclass controllers are set up before this fragment is injected, so
    // translationsController and showcaseController come from the superclass.
    super.initControllers();
    ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
  }

  @Override
  public void initFragment(Bundle savedInstanceState) {

  }

  @Override
  public void initFieldsFromArgs(Bundle args) {
    super.initFieldsFromArgs(args);
    // On a parse error the failure is logged and tutos keeps its previous value.
    try {
      tutos = new JSONArray(jsonToString());
    } catch (JSONException e) {
      logger.logError("Could not instantiate JSONObject", e, getClass());
    }
  }

  /**
   * Reads the whole tutorials resource line by line, appending '\n' after each line, so a two-line
   * file "[" and "]" yields "[\n]\n". If an IOException occurs partway, the text read up to that
   * point is returned. The stream is closed in every case.
   */
  private String jsonToString() {
    InputStream is = getResources().openRawResource(R.raw.tutorials);
    BufferedReader reader = new BufferedReader(new InputStreamReader(is));
    StringBuilder sb = new StringBuilder();
    String line = null;

    try {
      while ((line = reader.readLine()) != null) {
        sb.append(line).append('\n');
      }
    } catch (IOException e) {
      logger.logError("Could not read line from json file", e, getClass());
    } finally {
      FilesUtils.closeQuietly(is, logger);
    }
    return sb.toString();
  }

  @Override
  public View initFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setTitle(translationsController.getTranslation("tutorialsTitle"));

    tutosList = new ArrayList<>();
    // getJSONObject throws for an entry that is not an object; such entries are logged and
    // skipped. With the array [obj, 5, obj], tutosList gets 2 items, and the second one is array
    // index 2.
    for (int i = 0; i < tutos.length(); i++) {
      try {
        tutosList.add(tutos.getJSONObject(i));
      } catch (JSONException e) {
        logger.logError("Could not get JSONObject from JSONArray", e, getClass());
      }
    }

    adapter = new TutorialAdapter(inflater, R.layout.tutorial_line, tutosList);
    enhancedListView.setAdapter(adapter);
    enhancedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Showcase showcase = null;
        // The position comes from the list view, whose adapter is backed by tutosList, so it
        // indexes that list directly.
        JSONObject json = tutosList.get(position);

        try {
          // A missing "user_pref" key throws JSONException, so the tap is logged in the catch and
          // nothing starts.
          String preferenceNode = json.getString(USER_PREF_NODE);
          if (preferenceNode == null) {
            logger.logError(new IllegalFlowException(String.format("The preference node for the tutorial is null! %s", json)), TutorialFragment.this.getClass());
            return;
          }
          // Only these four values map to a showcase; any other value leaves showcase null and the
          // tap does nothing.
          switch (preferenceNode) {
            case "SHOWCASE_ADD_DATA_EHR":
              showcase = new AddDataEhrShowcase(Showcase.UserPrefSaveable.NO_SAVE);
              break;
            case "SHOWCASE_OVERVIEW_GRID":
              showcase = new OverviewShowcase(Showcase.UserPrefSaveable.NO_SAVE);
              break;
            case "SHOWCASE_REMOVE_SHARING":
              showcase = new RemoveSharingShowcase(Showcase.UserPrefSaveable.NO_SAVE);
              break;
            case "SHOWCASE_SHARE_RECORD":
              showcase = new ShareRecordShowcase(Showcase.UserPrefSaveable.NO_SAVE);
              break;
          }


          if (showcase != null) {
            // The showcase is told to start from scratch before it is handed to the controller as
            // the current one.
            showcase.startFromScratch(true);
            showcaseController.setCurrentShowcase(showcase);
          }

        } catch (JSONException e) {
          logger.logError("Could not retrieve Json object node", e, TutorialFragment.this.getClass());
        }
      }
    });
    // The view is marked as created only after the adapter and click listener are attached;
    // rootView is the inflated view held by the superclass.
    setViewCreated();
    return rootView;
  }
}
