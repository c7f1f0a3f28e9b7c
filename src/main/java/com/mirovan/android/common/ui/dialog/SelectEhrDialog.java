/*
 * Lists cached patient containers in a dialog and reports which one the user taps. initFragment
 * obtains a RealmViewModel. createDialog queries all cache rows through that model's Realm, wraps
 * each row in a CacheHolder, and gives them to a PatientAdapter with patientUuid as the current
 * selection. onActivityCreated attaches the click handler. A tap looks up the listener by argument
 * key; when both the listener and the row's container uuid exist, the code marks that row
 * selected, reports the uuid and patient name, and dismisses.
 */
package com.mirovan.android.common.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedListView;
import com.mirovan.android.common.ui.ListenerGetter;
import com.mirovan.android.config.dagger.AppComponentList;
import com.mirovan.android.config.dagger.ComponentProviderFactory;
import com.mirovan.android.datamodel.entities.AmiContainerCacheHolder;
import com.mirovan.android.library.datamodel.controllers.AmiContainerCacheController;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.modules.patients.encoding.viewmodel.RealmViewModel;
import com.mirovan.android.modules.patients.list.PatientAdapter;
import com.mirovan.android.util.ViewUtils;
import com.mirovan.utils.NullUtils;
import com.f2prateek.dart.InjectExtra;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import lombok.Data;
import lombok.EqualsAndHashCode;

public class SelectEhrDialog extends GenericDialogFragment implements
    GenericDialogFragment.GenericBuilderDialogFragmentListener, AdapterView.OnItemClickListener {

  /**
   * Argument key under which onItemClick asks ListenerGetter for the listener, with
   * FallbackMode.NONE.
   */
  public static final String SELECT_EHR_LISTENER_ARG = "selectEhrListener";
  public static final String PATIENT_UUID_ARG = "patientUuid";

  @Inject
  protected AmiContainerCacheController amiContainerCacheController;

  @InjectExtra(PATIENT_UUID_ARG)
  protected String patientUuid;

  @BindView(R.id.stitled_enhanced_list_view_list)
  protected EnhancedListView enhancedListView;

  @BindView(R.id.titled_enhanced_list_view_title)
  TextView titleTextView;

  private RealmViewModel realmViewModel;

  protected PatientAdapter adapter;

  public static SelectEhrDialog newInstance(final Bundle bundle) {
    final SelectEhrDialog dialog = new SelectEhrDialog();
    bundle.putInt("layoutId", R.layout.titled_enhanced_list_view_container);
    dialog.setArguments(bundle);
    return dialog;
  }

  @Override
  public void initFragment(final Bundle savedInstanceState) {
    getArguments().putString("GenericDialogFragment.LISTENER_BUILDER_TAG_ARG", getTag());
    // createDialog reads realmViewModel, so this must run before it.
    realmViewModel = ViewModelProviders.of(this).get(RealmViewModel.class);
  }

  @Override
  public Dialog createDialog(final GenericDialogFragment generic, final Bundle savedInstanceState) {
    rootView.setPadding(0, ViewUtils.dpToPx(16), 0, 0);
    dialog = builder.setView(rootView)
      .setNegativeButton(translationsController.getTranslation("button.cancel"),
        (dialog, id) -> {
          dismiss();
        }).create();
    // The results are a raw RealmResults, which is why each element is cast to AmiContainerCache
    // in the loop below.
    final RealmResults all = amiContainerCacheController.queryForAll(realmViewModel.getRealm());
    final List<AmiContainerCacheHolder> holders = new ArrayList<>(NullUtils.safeGetSize(all));
    for (final Iterator iterator = NullUtils.safeLoop(all).iterator(); iterator.hasNext(); ) {
      final AmiContainerCache amiContainerCache = (AmiContainerCache) iterator.next();
      // Each row is wrapped so the adapter sees AmiContainerCacheHolder items, in the query's
      // order.
      holders.add(new SelectEhrDialog.CacheHolder(amiContainerCache));
    }
    adapter = new PatientAdapter(LayoutInflater.from(context),
      R.layout.patient_header_partial,
      holders,
      patientUuid,
      getListener(AndamanFragment.class));
    enhancedListView.setAdapter(adapter);
    titleTextView.setText(translationsController.getTranslation("ipad.patients.menu"));
    return dialog;
  }

  @Override
  public void initControllers() {
    super.initControllers();

    ((AppComponentList) ComponentProviderFactory.getComponentProvider().getComponent()).inject(this);
  }

  @Override
  public void onActivityCreated(final Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // enhancedListView must already be bound when this runs, or the call fails on a null field.
    enhancedListView.setOnItemClickListener(this);
  }

  @Override
  public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
    final AmiContainerCacheHolder amiContainerCacheHolder = adapter.getItem(position);
    SelectEhrDialogListener selectEhrListener = new ListenerGetter().getListenerOf(this,
      SELECT_EHR_LISTENER_ARG,
      SelectEhrDialogListener.class,
      ListenerGetter.FallbackMode.NONE);
    // A separate default Realm is opened only for the name lookup, and try-with-resources closes
    // it even when nothing is reported.
    try (final Realm realm = Realm.getDefaultInstance()) {
      final AmiContainerCache amiContainerCache = amiContainerCacheHolder == null ? null : amiContainerCacheHolder.getAmiContainerCache();
      String amiContainerUuid = amiContainerCache != null ? amiContainerCache.getAmiContainerUuid() : null;
      // Tapping a row that has no container uuid, or having no listener, leaves the selection and
      // the dialog unchanged.
      if (amiContainerUuid != null && selectEhrListener != null) {
        // The field and the adapter are updated before the listener is notified, so the shown
        // selection matches the uuid that was reported.
        patientUuid = amiContainerUuid;
        adapter.setSelectedUuid(patientUuid);
        selectEhrListener.onEhrSelected(amiContainerUuid, amiContainerCacheController.getPatientName(realm, amiContainerCache));
        dismiss();
      }
    }
  }

  @Override
  public void translateLabels() {
    enhancedListView.setEmptyMessage(translationsController.getTranslation("noElements"));
  }

  public interface SelectEhrDialogListener {

    void onEhrSelected(String amiContainerUuid, String patientName);
  }

  /**
   * Lombok builds the getter, the constructor and equals/hashCode from amiContainerCache alone,
   * with callSuper off.
   */
  @EqualsAndHashCode(callSuper = false)
  @Data
  private static final class CacheHolder implements AmiContainerCacheHolder {

    private final AmiContainerCache amiContainerCache;
  }
}
