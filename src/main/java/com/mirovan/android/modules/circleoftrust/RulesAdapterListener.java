/*
 * Handles taps and long-presses on rows of the circle-of-trust rule list and routes each to a
 * screen or dialog. A tap on a rule the user created builds an argument bundle and replaces the
 * body frame with a CotConfirmFragment. A tap on a rule shared to the user opens a
 * ShareBackDialog. A long-press opens an ArchiveOrResetRuleDialog that archives the user's own
 * editable rules or resets received ones. Each path builds a copy of the item's bundle and adds
 * its keys there, and all controllers come from the injectables holder.
 */
package com.mirovan.android.modules.circleoftrust;

import android.os.Bundle;
import android.view.View;

import com.mirovan.android.AndamanActivity;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.library.datamodel.enums.RuleSelectionType;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.util.SingleInstances;
import com.mirovan.server.api.dto.mobile.EhrContentType;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NonNull;
import lombok.ToString;

@AllArgsConstructor
@EqualsAndHashCode
@ToString
public final class RulesAdapterListener implements FlexibleAdapter.OnItemClickListener, FlexibleAdapter.OnItemLongClickListener
{
    @NonNull @Getter private final FlexibleListenerHelper flexibleListenerHelper;
    @NonNull @Getter private final RulesAdapter rulesAdapter;
    @NonNull @Getter private final CotGridAdapterInjectables injectables;

    @Override
    public boolean onItemClick(View view, int position)
    {
        // The helper may return null or another item type, and both fall through to return false.
        DefaultFlexibleItem item = flexibleListenerHelper.getItemForPosition(rulesAdapter, position);

        if ( item instanceof CotRuleItem.CotRuleItemFromMe )
        {
            return onRuleFromMeClick( ((CotRuleItem.CotRuleItemFromMe) item));
        }

        if ( item instanceof CotRuleItem.CotRuleItemToMe)
        {
            return onRuleToMeClick( ((CotRuleItem.CotRuleItemToMe) item));
        }

        // A tap on a deleted received rule is consumed without opening anything, although a
        // long-press still offers a reset.
        if (item instanceof CotRuleItem.CotDeletedRuleItemToMe)
        {
            return true;
        }

        return false;
    }

    private boolean onRuleFromMeClick(CotRuleItem.CotRuleItemFromMe item)
    {
        Rule rule = item.getModel();
        // When the rule's medical content id resolves to no container, the user gets a translated
        // toast and the tap is reported as not handled.
        AmiContainer amiContainer = injectables.amiContainerController.resolveById(rule.getMedicalContentId());

        if (amiContainer == null)
        {
            injectables.logger.toast(injectables.translationsController.getTranslation("noEhrForRuleAndroid"));
            return false;
        }

        ArrayList<Rule> rules = new ArrayList<>();
        ArrayList<String> selectedAmiContainer = new ArrayList<>();
        ArrayList<String> selectedAmiUsers = new ArrayList<>();
        // The filter id is a concatenated string turned into a set of section ids, and this set is
        // used only when the filter type is not ALL.
        Set<String> selectedSections = injectables.ehrContentController.getFromConcatenatedString(rule.getContentFilterId());

        // The snapshot goes into an ArrayList because putSerializable needs a Serializable value,
        // so the list always holds exactly this one rule.
        Rule serializableRule = injectables.ruleController.serializableSnapshot(rule);
        rules.add(serializableRule);

        // The cache lookup needs an open Realm, and try-with-resources closes it after the uuid
        // string is copied out. A missing cache returns false with no toast.
        try (Realm realm = Realm.getDefaultInstance()) {
            AmiContainerCache amiContainerCache = injectables.amiContainerCacheController.getByAmiContainer(realm, amiContainer);
            if (amiContainerCache == null) return false;
            selectedAmiContainer.add(amiContainerCache.getAmiContainerUuid());
        }

        // The single recipient is the rule's destination id.
        selectedAmiUsers.add(serializableRule.getDestinationId());

        ArrayList<String> selectedSectionsOrAll = new ArrayList<>();
        // For ALL, every section id from the content controller is sent. Otherwise only the parsed
        // ids are sent, so a filter naming two sections yields a two-element list.
        if (RuleSelectionType.ALL.equals(serializableRule.getContentFilterTypeEnum()))
        {
            selectedSectionsOrAll.addAll(injectables.ehrContentController.queryForType(EhrContentType.SECTION));
        }
        else
        {
            selectedSectionsOrAll.addAll(selectedSections);
        }

        // The copy keeps the puts below out of the item's own bundle. A null bundle starts empty.
        Bundle prevArgs = item.getBundle();
        Bundle args = prevArgs == null ? new Bundle() : new Bundle(prevArgs);

        // The pencil is shown only when the rule controller allows editing, while "editable" is
        // always passed as false.
        args.putBoolean("displayPencil", injectables.ruleController.canEdit(serializableRule));
        args.putBoolean("editable", false);
        args.putStringArrayList("selectedEhr", selectedAmiContainer);
        args.putStringArrayList("selectedRecipients", selectedAmiUsers);
        args.putSerializable("rules", rules);
        args.putInt("from", 2);
        args.putStringArrayList("selectedSections", selectedSectionsOrAll);
        args.putString("groupTag", "COT_EDIT_RULE");
        CotConfirmFragment fragment = CotConfirmFragment.newInstance(args);

        // The fragment is swapped into the body frame, and true marks the tap as handled.
        SingleInstances.getFragmentManagerController().replaceBodyFrameFragment(fragment);
        return true;
    }

    private boolean onRuleToMeClick(CotRuleItem.CotRuleItemToMe item)
    {
        Rule rule = item.getModel();
        // The dialog needs an AndamanActivity host, so without one the tap is not handled.
        AndamanActivity activity = flexibleListenerHelper.getContext(rulesAdapter, AndamanActivity.class);

        if (activity == null)
        {
            return false;
        }

        Bundle prevArgs = item.getBundle();
        Bundle args = prevArgs == null ? new Bundle() : new Bundle(prevArgs);

        // Unlike the from-me path, a missing container here fails silently with no toast.
        AmiContainer amiContainer = injectables.amiContainerController.resolveById(rule.getMedicalContentId());

        if (amiContainer == null)
        {
            return false;
        }

        // The share-back destination is the rule's creator, which reverses the rule's direction.
        args.putString("DESTINATIONRULE", rule.getCreatorId());
        args.putString("AMICONTAINERUUID", amiContainer.getUuid());
        args.putString("RULEUUID", rule.getUuid());

        String medicalContentType = rule.getMedicalContentType();
        // The key is added only for a non-null type, so the dialog finds it absent otherwise.
        if ( medicalContentType != null )
        {
            args.putString("MEDICALCONTENTTYPE", medicalContentType);
        }

        ShareBackDialog.show( activity,
                              ShareBackDialog.newInstance(args),
                              "ShareBackDialog",
                              null );

        return true;
    }

    @Override
    public void onItemLongClick(int position)
    {
        // Any CotRuleItem subtype is passed on, and other items are ignored.
        DefaultFlexibleItem item = flexibleListenerHelper.getItemForPosition(rulesAdapter, position);

        if (item instanceof CotRuleItem)
        {
            archiveOrResetRule(((CotRuleItem) item));
        }

    }

    /**
     * Public so it can be called outside a long-press. It returns silently for a null item, a
     * missing activity, a non-editable own rule, an unknown subtype, or an item no longer in the
     * adapter.
     */
    public void archiveOrResetRule(CotRuleItem item)
    {
        if (item == null)
        {
            return;
        }
        AndamanActivity activity = flexibleListenerHelper.getContext(rulesAdapter, AndamanActivity.class);

        if (activity == null)
        {
            return;
        }

        String alertTitle = null;
        String alertDescription = null;
        String action = null;

        // Own rules get the "button.delete" title, no message and action "archive". Received and
        // deleted received rules get a reset title, description and action "reset".
        if (item instanceof CotRuleItem.CotRuleItemFromMe)
        {
            Rule rule = item.getModel();
            if (!injectables.ruleController.canEdit(rule))
            {
                return;
            }

            alertTitle = injectables.translationsController.getTranslation("button.delete");
            action = "archive";
        }
        else
        {
            if (!(item instanceof CotRuleItem.CotRuleItemToMe) && !(item instanceof CotRuleItem.CotDeletedRuleItemToMe))
            {
                return;
            }

            alertTitle = injectables.translationsController.getTranslation("resetRuleTitle");
            alertDescription = injectables.translationsController.getTranslation("resetRuleDescription");
            action = "reset";
        }

        Bundle prevArgs = item.getBundle();
        Bundle args = prevArgs == null ? new Bundle() : new Bundle(prevArgs);

        // The position is looked up at this moment, and a negative value means the item has left
        // the adapter, so no dialog opens.
        int position = rulesAdapter.getGlobalPositionOf(item);
        if (position < 0)
        {
            return;
        }

        args.putString("archive_or_reset_rule_title", alertTitle);
        args.putString("archive_or_reset_rule_message", alertDescription);
        args.putString("archive_or_reset_rule_action", action);
        args.putInt("archive_or_reset_rule_position", position);
        args.putString("archive_or_reset_rule_uuid", item.getModel().getUuid());

        // Each dialog gets a new CotRuleListener, plus the action, position and uuid in its
        // arguments.
        ArchiveOrResetRuleDialog.show(activity, ArchiveOrResetRuleDialog.newInstance(args, new CotRuleListener()), "ArchiveOrResetRuleDialog", null);
    }
}
