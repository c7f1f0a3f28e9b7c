/*
 * Builds the sharing section of a patient record screen. prepareInternally reads the container id
 * from the client fragment's arguments and checks that it exists. generateInternally then inflates
 * the layout, binds a ShareHolder, fills the rules list and sets the floating action button. It
 * also drives a local Bluetooth share panel whose buttons and status cards follow the connection
 * state. amiContainerUuid is the state these steps share, so prepareInternally has to run before
 * the view is generated.
 */
package com.mirovan.android.modules.patients.overview.builder;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanFragment;
import com.mirovan.android.common.ui.EnhancedRecyclerViewHeaders;
import com.mirovan.android.common.ui.FloatingActionButtonBuilder;
import com.mirovan.android.common.ui.adapter.flexible.EmptyFlexibleItem;
import com.mirovan.android.library.core.log.InjectedLogger;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.controllers.dict.FilterController;
import com.mirovan.android.library.datamodel.exceptions.InconsistentDataException;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.modules.circleoftrust.RulesAdapter;
import com.mirovan.android.modules.iEHR.IEHRController;
import com.mirovan.android.modules.patients.builder.BuildResult;
import com.mirovan.android.modules.patients.builder.BuilderStopException;
import com.mirovan.android.modules.patients.builder.ViewBuilder;
import com.mirovan.android.modules.patients.overview.RecordFragment;
import com.mirovan.android.modules.preferences.rules.detail.ShareFromEhrRecipientsFragment;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.sehrlibrary.enumeration.RequestResult;
import com.mirovan.sehrlibrary.views.QrCodeReaderDialogFragment;

import io.realm.Realm;

import java.util.ArrayList;

public class ShareOverviewBuilder extends ViewBuilder<RecordFragment, ViewGroup> {

    /**
     * Value stored under "groupTag" in the bundle that the holder's FAB click passes to the
     * recipients screen.
     */
    public static final String GROUP_SHARE_RULE_FROM_EHR = "GroupShareRuleFromEhr";
    public static final String GROUP_COT_FROM_EHR = "GroupCotFromEhr";
    /**
     * Bundle key under which the holder's FAB click stores the container uuid for the recipients
     * screen.
     */
    public static final String SELECTED_EHR_ARGUMENT = "selectedEhr";

    /**
     * Null until prepareInternally runs. Afterwards it holds the uuid of a container that was
     * found, so every later lookup by this id uses a value already checked.
     */
    private String amiContainerUuid;

    /**
     * Constructor
     *
     * @param clientRetriever a retriever for the source reference
     */
    public ShareOverviewBuilder(BuilderClientRetriever<RecordFragment> clientRetriever)
    {
        super(clientRetriever);
    }

    @Override
    protected void prepareInternally(Activity activity) throws BuilderStopException,
                                                               InconsistentDataException
    {
        // The id may be absent, in which case null is passed on and the resolve step below
        // decides.
        amiContainerUuid = getClient().getArguments()
                                      .getString("amiContainerUuid", null);
        AmiContainer ame = injectables.amiContainerController.resolveById(amiContainerUuid);
        // A missing container stops the build with an InconsistentDataException, so generation
        // never runs with an unknown id.
        if(ame == null)
        {
            throw new InconsistentDataException("No AmiContainer");
        }
        // Replaced by the uuid the resolved container reports, rather than keeping the raw
        // argument.
        amiContainerUuid = ame.getUuid();
    }

    @Override
    protected BuildResult<ViewGroup> generateInternally(Activity activity,
                                                        FilterController.FilterResult result)
            throws BuilderStopException, InconsistentDataException
    {
        // Inflated with no parent and not attached; the view is handed back in the BuildResult for
        // the caller to place.
        ViewGroup viewGroup = (ViewGroup)LayoutInflater.from(activity).inflate(
                R.layout.section_share_rules_details,
                null, false);
        // The holder gets a fresh bundle from the client, which its FAB click fills later, plus
        // the uuid already checked in prepareInternally.
        ShareHolder shareHolder = new ShareHolder(viewGroup,
                                                  getClient().newBundle(),
                                                  amiContainerUuid);
        initShareHolder(activity, shareHolder);
        return new BuildResult<>(viewGroup, new ArrayList<>(), true);
    }

    private void initShareHolder(Context context, ShareHolder shareHolder) throws
                                                                           InconsistentDataException,
                                                                           BuilderStopException
    {
        EnhancedRecyclerViewHeaders detailsList = shareHolder.detailsList;
        detailsList.setHasFixedSize(false);
        detailsList.setLayoutManager(new LinearLayoutManager(context));
        Realm realm = getClient().getRealm();
        // Looks up the rules tied to this container through the client's Realm, which the adapter
        // below also uses.
        RuleController.CotUserDetailsRules rules = this.injectables.ruleController.findForEhr(
                realm, amiContainerUuid);
        // The empty-item supplier reuses the list's own empty text and drawable, so a container
        // with no rules shows that placeholder instead of a blank list.
        RulesAdapter rulesAdapter = RulesAdapter.makeAdapter(
                realm,
                getClient(),
                null,
                rules,
                new EmptyFlexibleItem.EmptyItemSupplier(detailsList.getEmptyText(),
                                                        null,
                                                        detailsList.getEmptyDrawable(),
                                                        true,
                                                        false), true, true);
        detailsList.setAdapter(rulesAdapter);
        // The client keeps this adapter, so the fragment and the list work with the same rule
        // data.
        getClient().setCotUserDetailsFromDetailsAdapter(rulesAdapter);

        shareHolder.localShare.setOnClickListener(this::onLocalShareButtonClick);

        // Closing the link then refreshes the buttons and calls initText with true. That forces
        // the "closed" card without asking the controller again. A listener cannot throw checked
        // exceptions, so failures here are logged.
        shareHolder.closeConnexion.setOnClickListener(view ->
        {
            this.injectables.iehrController.closeBluetoothConnexion();
            initializeIehrLayout(shareHolder);
            try
            {
                initText(shareHolder, true);
            } catch(InconsistentDataException | BuilderStopException e)
            {
                injectables.logger.logError(e, this.getClass());
            }
        });
        // First render: the panel visibility comes first, then the status cards read the live
        // connection state (closeBtnClick is false).
        initializeIehrLayout(shareHolder);
        initText(shareHolder, false);
        getClient().setFab(new FloatingActionButtonBuilder(shareHolder));
    }

    private void initializeIehrLayout(ShareHolder shareHolder)
    {
        // The whole local share panel is shown only when the demo check passes for this container;
        // otherwise it is hidden and the buttons below are not touched.
        if(this.injectables.demoIEHRController.checkDemoPrefAndAmiContainer(amiContainerUuid))
        {
            shareHolder.localShareLayout.setVisibility(View.VISIBLE);
            boolean isConnexionOpen = injectables.iehrController.checkBluetoothConnexion();
            // Only one of the two buttons is visible at a time: open link shows close, no link
            // shows share.
            if(isConnexionOpen)
            {
                shareHolder.localShare.setVisibility(View.GONE);
                shareHolder.closeConnexion.setVisibility(View.VISIBLE);
            }
            else
            {
                shareHolder.localShare.setVisibility(View.VISIBLE);
                shareHolder.closeConnexion.setVisibility(View.GONE);
            }
        }
        else
        {
            shareHolder.localShareLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the connection card to one of three looks and the sending text to one of three
     * messages. For example, closeBtnClick false with an open link gives the cards_13 background
     * and "connexion is open". closeBtnClick true always gives cards_4 and "connexion is closed".
     */
    private void initText(ShareHolder shareHolder, boolean closeBtnClick)
            throws InconsistentDataException, BuilderStopException
    {
        IEHRController iehrController = this.injectables.iehrController;
        final RequestResult resultSendData = iehrController.getInfoSendData();
        RecordFragment recordFragment = getClient();

        if(closeBtnClick)
        {
            shareHolder.connexionCardView.setCardBackgroundColor(ContextCompat.getColor(
                    recordFragment.getContext(), R.color.cards_4));
            shareHolder.connexionTitle.setTextColor(ContextCompat.getColor(recordFragment.getContext(), R.color.white));
            shareHolder.connexionText.setTextColor(ContextCompat.getColor(recordFragment.getContext(), R.color.white));
            shareHolder.connexionText.setText("connexion is closed");
        }
        else if(iehrController.checkBluetoothConnexion())
        {
            shareHolder.connexionCardView.setCardBackgroundColor(ContextCompat.getColor(
                    recordFragment.getContext(), R.color.cards_13));
            shareHolder.connexionTitle.setTextColor(ContextCompat.getColor(recordFragment.getContext(), R.color.white));
            shareHolder.connexionText.setTextColor(ContextCompat.getColor(recordFragment.getContext(), R.color.white));
            shareHolder.connexionText.setText("connexion is open");
        }
        else
        {
            shareHolder.connexionCardView.setCardBackgroundColor(ContextCompat.getColor(
                    recordFragment.getContext(), R.color.cardview_light_background));
            shareHolder.connexionTitle.setTextColor(
                    ContextCompat.getColor(recordFragment.getContext(), R.color.dark_grey));
            shareHolder.connexionText.setTextColor(ContextCompat.getColor(recordFragment.getContext(), R.color.dark_grey));
            shareHolder.connexionText.setText("connexion is not open");
        }

        // A null send result means nothing has been sent yet. OK means success, and any other
        // RequestResult value shows the error message.
        if(resultSendData == null)
        {
            shareHolder.sharingText.setText("patient data is not yet sent");
        }
        else
        {
            switch(resultSendData)
            {
                case OK:
                    shareHolder.sharingText.setText("the patient data has been sent");
                    break;
                default:
                    shareHolder.sharingText.setText("there was an error when sending the data");
                    break;
            }
        }
    }

    private void onLocalShareButtonClick(View view)
    {
        // The button stays disabled while the click is handled, which blocks repeat taps, and is
        // enabled again on every path, including the caught exception.
        view.setEnabled(false);
        try (Realm realm = Realm.getDefaultInstance())
        {
            final RecordFragment recordFragment = clientRetriever.getClient();
            final boolean isBT = checkBT(recordFragment);
            // With Bluetooth missing or turned off nothing opens. After turning it on the user has
            // to tap again.
            if(isBT)
            {
                Bundle bundle = new Bundle();
                com.mirovan.android.datamodel.entities.AmiContainer ami =
                        this.injectables.amiContainerController.queryForId(
                        amiContainerUuid);
                // The patient built from the container is passed to the QR reader dialog under
                // "ARG_PATIENT".
                bundle.putSerializable("ARG_PATIENT", this.injectables.iehrController.getIehrPatient(ami));
                FragmentManager fragmentManager = SingleInstances.getSupportFragmentManager();
                QrCodeReaderDialogFragment qrCodeReaderDialogFragment = QrCodeReaderDialogFragment.Companion
                        .newInstance(bundle);
                // The record fragment is set as the dialog's target with REQUEST_STORAGE_PICTURE,
                // so the dialog's result comes back to that fragment under that code.
                qrCodeReaderDialogFragment.setTargetFragment(recordFragment,
                                                             RecordFragment.REQUEST_STORAGE_PICTURE);
                qrCodeReaderDialogFragment.show(fragmentManager,
                                                "qrCodeReaderDialogFragment");
            }
        } catch(BuilderStopException e)
        {
            new InjectedLogger().getLogger()
                                .logWarning(e, false, this.getClass());
        }
        view.setEnabled(true);
    }

    /**
     * Returns true only when an adapter exists and is enabled. If it is disabled, it asks the
     * system to enable it, with REQUEST_ENABLE_BT as the result code, and still returns false for
     * this click.
     */
    private boolean checkBT(AndamanFragment fragment)
    {
        BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(mBluetoothAdapter == null)
        {
            return false;
        }
        else if(!mBluetoothAdapter.isEnabled())
        {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            fragment.startActivityForResult(enableBtIntent,
                                            RecordFragment.REQUEST_ENABLE_BT);
            return false;
        }
        return true;
    }

    @Override
    protected ViewGroup generateFallbackView(Context context)
    {
        // Plain list used when the real view can't be built.
        return new EnhancedRecyclerViewHeaders(context);
    }

    /**
     * Holds the views of the inflated share layout together with the bundle and container uuid
     * that the FAB click needs.
     */
    public static class ShareHolder implements FloatingActionButtonBuilder.FabListener
    {
        @BindView(R.id.section_share_rules_details_recyclerView)
        protected EnhancedRecyclerViewHeaders detailsList;
        @BindView(R.id.section_sharing_local_share)
        protected CardView localShareLayout;
        @BindView(R.id.section_sharing_local_share_card_view_connexion_status)
        protected CardView connexionCardView;
        @BindView(R.id.section_sharing_local_share_card_view_sharing_status)
        protected CardView sharingCardView;
        @BindView(R.id.section_share_rules_details_button_local_share)
        protected Button localShare;
        @BindView(R.id.section_share_rules_details_button_close_connexion)
        protected Button closeConnexion;
        @BindView(R.id.section_sharing_local_share_connexion_status_text)
        protected TextView connexionText;
        @BindView(R.id.section_sharing_local_share_connexion_status)
        protected TextView connexionTitle;
        @BindView(R.id.section_sharing_local_share_sharing_status_text)
        protected TextView sharingText;
        @BindView(R.id.section_sharing_local_share_sharing_status)
        protected TextView sharingTitle;

        public EnhancedRecyclerViewHeaders getDetailsList()
        {
            return this.detailsList;
        }

        private final Bundle args;
        private final String amiContainerUuid;

        ShareHolder(View mainView,
                    Bundle args,
                    String amiContainerUuid)
        {
            // Binding fills every view field from mainView, so the fields are usable only after
            // this call.
            ButterKnife.bind(this, mainView);
            this.args = args;
            this.amiContainerUuid = amiContainerUuid;
        }

        @Override
        public void onFabClick(AndamanFragment fragment, View fab)
        {
            // The same bundle instance is reused, so repeated FAB taps overwrite these two keys
            // instead of adding new ones.
            args.putString(ShareOverviewBuilder.SELECTED_EHR_ARGUMENT,
                           this.amiContainerUuid);
            args.putString("groupTag",
                           ShareOverviewBuilder.GROUP_SHARE_RULE_FROM_EHR);
            ShareFromEhrRecipientsFragment shareFromEhrRecipientsFragment =
                    ShareFromEhrRecipientsFragment.newInstance(args);
            // Opens the recipients screen in place of the current body fragment.
            SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(
                    shareFromEhrRecipientsFragment);
        }
    }
}
