/*
 * Shows a list of tami entries in a dialog and reports the user's picks back to a listener. Extra
 * injection fills baseTami and tamis, and Dagger fills amiDictController in initControllers.
 * createDialog then builds the alert from the inherited builder and rootView and fills the
 * recycler with an adapter made from tamis. On OK, accept reads the adapter's selections and calls
 * the listener once per selected root, passing baseTami each time. Both OK and Cancel end in
 * dismiss.
 */
package com.mirovan.android.common.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.select.multiselect.MultiSelectItem;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.library.datamodel.controllers.dict.tami.AmiDictController;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.f2prateek.dart.InjectExtra;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.tuple.Pair;

public class SelectDirectSelectionListDialog extends GenericDialogFragment implements
    GenericDialogFragment.GenericBuilderDialogFragmentListener {

  /**
   * These keys must match the strings the extra injector looks up, and both extras are required
   * there.
   */
  public static final String TAMI_ARG = "EncodingController_TAMI";
  public static final String TAMIS_LIST_ARG = "tamiList";

  @InjectExtra(TAMI_ARG)
  protected AbstractTami baseTami;
  @InjectExtra(TAMIS_LIST_ARG)
  protected ArrayList<AbstractTami> tamis;
  @BindView(R.id.leveled_selection_dialog_title)
  TextView titleTextView;
  @BindView(R.id.leveled_selection_dialog_recycler)
  protected EnhancedRecyclerViewHeaders recyclerView;
  @Inject
  protected AmiDictController amiDictController;

  private SelectDirectSelectionListAdapter adapter;

  /**
   * Writes the layout id into the caller's own bundle, so that bundle is changed and must already
   * hold both extras.
   */
  public static SelectDirectSelectionListDialog newInstance(final Bundle bundle) {
    final SelectDirectSelectionListDialog dialog = new SelectDirectSelectionListDialog();
    bundle.putInt("layoutId", R.layout.leveled_selection_list);
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public void initControllers() {
    super.initControllers();
    ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
  }

  @Override
  public void initFragment(final Bundle savedInstanceState) {
    super.initFragment(savedInstanceState);
    // Stores the fragment's tag under the listener-builder key; getArguments is non-null because
    // newInstance always sets arguments.
    getArguments().putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", getTag());
  }

  @Override
  public Dialog createDialog(final GenericDialogFragment generic, final Bundle savedInstanceState) {
    dialog = builder.setView(rootView)
      .setPositiveButton(translationsController.getTranslation("button.ok"),
        (dialog, id) -> {
          accept(dialog, id);
        })
      .setNegativeButton(translationsController.getTranslation("button.cancel"),
        (dialog, id) -> {
          cancel(dialog, id);
        })
      .create();

    titleTextView.setText(translationsController.getTranslation("ipad.tamiType.selection.label"));
    // The adapter is built from tamis, so extra injection must have run first, or tamis is still
    // null here.
    adapter = SelectDirectSelectionListAdapter.makeAdapter(amiDictController, translationsController, tamis);
    recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    recyclerView.setAdapter(adapter);
    return dialog;
  }

  private void cancel(final DialogInterface dialog, final int id) {
    dismiss();
  }

  private void accept(final DialogInterface dialog, final int id) {
    // With no selection the loop below runs zero times and the dialog just closes. If roots A and
    // B are picked, for example, there are two onTypeSelected calls, each with baseTami and that
    // root's items.
    List<Pair<AbstractTami, List<MultiSelectItem>>> selectedItems = adapter.getSelectedItems();
    SelectDirectSelectionListDialog.SelectDirectSelectionListListener listener = getListener(SelectDirectSelectionListListener.class);
    // A missing listener is not treated as an error: the selections are dropped and the dialog
    // still dismisses.
    if (listener != null) {
      for (Pair<AbstractTami, List<MultiSelectItem>> selectedPair : selectedItems) {
        listener.onTypeSelected(baseTami, selectedPair.getKey(), selectedPair.getValue());
      }
    }
    dismiss();
  }

  /**
   * Called once per selected root, in the order the adapter returns them, before the dialog
   * dismisses.
   */
  public interface SelectDirectSelectionListListener {

    void onTypeSelected(AbstractTami baseTami, AbstractTami root, List<MultiSelectItem> selectedItems);
  }
}
