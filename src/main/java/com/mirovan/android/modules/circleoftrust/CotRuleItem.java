package com.mirovan.android.modules.circleoftrust;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ui.AndamanUserThumbnail;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.common.ui.adapter.flexible.DefaultHeaderFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultRealmFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.FlexibleListenerHelper;
import com.mirovan.android.library.datamodel.controllers.RuleController;
import com.mirovan.android.library.datamodel.enums.RuleSelectionType;
import com.mirovan.android.library.datamodel.exceptions.AndamanSQLException;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.AmiContainer;
import com.mirovan.android.library.datamodel.interfaces.AmiContainerCache;
import com.mirovan.android.library.datamodel.interfaces.AndamanUser;
import com.mirovan.android.library.datamodel.interfaces.Rule;
import com.mirovan.android.library.datamodel.util.RealmUtils;
import com.mirovan.utils.StringUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.flexibleadapter.items.IHolder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * A list item backed by a Rule. Subclasses decide whether the switch shows acceptance, shows
 * activation, or is replaced by a reset button.
 */
public class CotRuleItem extends DefaultRealmFlexibleItem<Rule, CotRuleItem.CotViewHolder>
    implements IHolder<Rule> {

  protected CotGridAdapterInjectables injectables;
  protected Bundle bundle;
  protected int backgroundColor;
  protected final FlexibleListenerHelper helper;
  private final boolean pictureIsUser;

  public CotGridAdapterInjectables getInjectables() {
    return injectables;
  }

  public Bundle getBundle() {
    return bundle;
  }

  public int getBackgroundColor() {
    return backgroundColor;
  }

  /**
   * Constructor.
   *
   * @param injectables A POJO containing the injectables needed by this item and all items
   *                    related to the cot.
   * @param rule        the rule associated with this item.
   * @param header      the header of this item.
   * @param bundle      the bundle of this item.
   * @param backgroundColor the background color of the item.
   * @param pictureIsUser whether the image should be loaded for the user or the container.
   */
  public CotRuleItem(CotGridAdapterInjectables injectables, Rule rule,
                     DefaultHeaderFlexibleItem header, Bundle bundle,
                     int backgroundColor, boolean pictureIsUser) {
    super(rule, Rule.class);
    this.injectables = injectables;
    this.bundle = bundle;
    this.backgroundColor = backgroundColor;
    this.helper = new FlexibleListenerHelper();
    this.pictureIsUser = pictureIsUser;
    setHeader(header);
  }

  /**
   * Creates a {@link CotViewHolder}.
   */
    @Override
    public CotViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
      return new CotViewHolder(view, adapter);
    }

    @Override
    public void resetViewHolder(DefaultFlexibleViewHolder holder) {
      super.resetViewHolder(holder);
      // Other holder types may come through here; only a CotViewHolder has the switch and text
      // button to clear.
      if (!(holder instanceof CotViewHolder)) return;

      CotViewHolder cotHolder = (CotViewHolder) holder;
      // The old listener is removed first, so the visibility and state changes below, and the
      // later setChecked in subclasses, cannot fire a listener left over from an earlier bound
      // item.
      cotHolder.activeSwitch.setOnCheckedChangeListener(null);
      cotHolder.activeSwitch.setEnabled(false);
      cotHolder.activeSwitch.setVisibility(View.GONE);
      cotHolder.textButton.setOnClickListener(null);
      cotHolder.textButton.setVisibility(View.GONE);
    }

    /**
     * The base item only resets the holder. Each subclass resolves its container and content ids,
     * calls constructRuleItems, and then sets up the switch or the text button.
     */
    @Override
  public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final CotViewHolder holder,
                             int position, List<Object> payloads) {
    // Reset the holder before binding.
    resetViewHolder(holder);
  }

  /**
   * Constructs the different Flexible Items depending on the specific rule and the info attached.
   * @param rule The rule on which the items will be constructed.
   * @param holder The holder used to modify the different fields.
   * @param amiContainer The amicontainer found with the rule.
   * @param ehrContentIds The EHRContentID found with the rule
   */
  protected void constructRuleItems(Rule rule, CotViewHolder holder, AmiContainer amiContainer,
                                 Set<String> ehrContentIds) {
    final RuleSelectionType ruleFilterType = rule.getContentFilterTypeEnum();
    final String reasonTxt;
    // ID_GROUP rules carry several rubric ids. Their translations are sorted and joined, so ids
    // that translate to "Vaccines" and "Allergies" show as "Allergies, Vaccines".
    if (RuleSelectionType.ID_GROUP.equals(ruleFilterType)) {
      // Common sharing.
      final List<String> sortedTags = new ArrayList<>();
      for( final String rubricId : ehrContentIds ){
        // Translate the rubric IDs.
        sortedTags.add(injectables.translationsController.getTranslation(rubricId));
      }
      Collections.sort(sortedTags);
      reasonTxt = StringUtils.join(sortedTags, ", ");
    } else if (RuleSelectionType.SINGLE_AMIBASE_ID.equals(ruleFilterType)) {
      // Single entity sharing
      final AmiBase amibase = injectables.amiBaseController.queryForId(
              rule.getContentFilterId()
      );
      // A rule whose entity is not found passes a null id to the translation lookup.
      final String amibaseId = amibase == null ? null : amibase.getTamiId();
      reasonTxt = injectables.translationsController.getTranslation(
          amibaseId
      );
    } else {
      // Assuming someone shared "all"
      if (RuleSelectionType.ALL.equals(ruleFilterType)) {
        reasonTxt = injectables.translationsController.getTranslation(
            "ipad.rule.field.all"
        );
      } else {
        // Any other filter type shows an empty reason.
        reasonTxt = "";
      }
    }

    // Set the fields text
    holder.shardFieldTxtView.setText(reasonTxt);
    holder.container.setBackgroundColor(backgroundColor);
    // The listener is cleared before any subclass calls setChecked after this method, so a
    // recycled holder never writes the new state through the previous item's listener.
    holder.activeSwitch.setOnCheckedChangeListener(null);
    // Setup the rule pictures
    // According to the cot item type, load the user or its container picture and name.
    String fallbackId;

      if (pictureIsUser) {

          RuleController ruleController = injectables.ruleController;

          // For rules sent by the current user the picture shows the destination; for received
          // rules it shows the creator.
          final boolean fromMe = this instanceof CotRuleItemFromMe;

          final Context mActivity = holder.getContentView().getContext();
          AndamanUser relatedUser;
          String userName;

          // The user is looked up and its picture and name are set while this Realm instance is
          // still open; the instance is closed when the block ends.
          try (Realm userRealm = Realm.getDefaultInstance()) {

          // Dummy rules never look up a user by id.
          if (ruleController.isDummyRule(rule)) {
              // This is a dummy rule, use the dummy user.
            relatedUser = injectables.andamanUserController.getDummyAndamanUser(mActivity);
          } else if (fromMe) {
              // This is a rule created by oneself for a contact.
              relatedUser = injectables.andamanUserController.queryForUuid(userRealm, rule.getDestinationId());
            } else {
              // This is a rule created by a contact for us.
              relatedUser = injectables.andamanUserController.queryForUuid(userRealm,rule.getCreatorId());
          }

          holder.setPictureLoadingTask(holder.userCircleImageContainer.setUserPicture(mActivity, relatedUser));
            // With no related user, the name field is set to null.
            if (relatedUser != null) {
          userName = injectables.andamanUserController.getAndamanUserName(relatedUser);
            } else {
                userName = null;
            }

          holder.firstNameTxtView.setText(userName);
      }
      } else {
          try (Realm containerRealm = Realm.getDefaultInstance()) {

          // Load the container's name
          String roleName = null;

          AmiContainerCache containerCache = null;

          if (amiContainer != null) {
              containerCache = injectables.amiContainerCacheController.getByAmiContainer(containerRealm, amiContainer);
          }

          // With no container cache, the rule's fallback name is used, and "li.unknow" is
          // translated only when that is null too.
          if (containerCache != null) {
              roleName = injectables.amiContainerCacheController.getPatientName(containerRealm, containerCache);
          } else {

              fallbackId = rule.getFallbackName();

              roleName = fallbackId != null ?
                      fallbackId : injectables.translationsController.getTranslation("li.unknow");
          }


          final Context mActivity = holder.userCircleImageContainer.getContext();

          holder.setPictureLoadingTask(holder.userCircleImageContainer.setUserPicture(mActivity, containerCache));
          holder.firstNameTxtView.setText(roleName);
          }
    }
  }
  /**
   * Returns the layoutId.
   */
  @Override
  public int getLayoutRes() {
    return R.layout.section_cot_user_detail_share;
  }
  /**
   * The related view holder.
   */
  protected static class CotViewHolder extends DefaultFlexibleViewHolder {
    @BindView(R.id.cot_user_card_linear_layout)
    protected View container;
    @BindView(R.id.cot_user_shared_first_name_textview)
    TextView firstNameTxtView;
    @BindView(R.id.cot_user_shared)
    TextView shardFieldTxtView;
    @BindView(R.id.cot_user_shared_switch)
    protected SwitchCompat activeSwitch;
      @BindView(R.id.section_cot_user_detail_share_user_circle_image)
      protected AndamanUserThumbnail userCircleImageContainer;
    @BindView(R.id.cot_user_shared_text_button)
    protected TextView textButton;
    /**
     * Default constructor.
     * @param view The view of the holder.
     * @param adapter The adapter of the holder.
     */
    public CotViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
      super(view, adapter, false);
    }
  }

  /**
   * A class to represent rule items for rules created by a contact for the current user.
   */
  public static class CotRuleItemToMe extends CotRuleItem {

    public CotRuleItemToMe(CotGridAdapterInjectables injectables, Rule rule,
                           DefaultHeaderFlexibleItem header, Bundle bundle, int bgColor, boolean pictureIsUser) {
      super(injectables, rule, header, bundle, bgColor, pictureIsUser);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter,
                               final CotViewHolder holder, int position, List<Object> payloads) {
      super.bindViewHolder(adapter, holder, position, payloads);
      final Rule rule = getModel();
      final String uuid = rule.getUuid();

      final AmiContainer amiContainer = injectables.amiContainerController.resolveById(
          rule.getMedicalContentId());

      final Set<String> ehrContentIds = injectables.ehrContentController
          .getFromConcatenatedString(rule.getContentFilterId());

      constructRuleItems(rule, holder, amiContainer, ehrContentIds);

      // Received rules always get a visible, enabled switch.
      holder.activeSwitch.setVisibility(View.VISIBLE);
      holder.activeSwitch.setEnabled(true);

      // Update the acceptance of the rule when the switch is toggled.
      holder.activeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
          // The listener runs long after binding, so it opens its own Realm and looks the rule up
          // again by UUID inside the transaction instead of using the bound model.
          try (Realm ruleRealm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(ruleRealm, realm -> {
                Rule rule2 = injectables.ruleController.queryForUuid(realm, uuid);
                injectables.ruleController.updateAcceptedByDestination(rule2, isChecked);
            });
          } catch (AndamanSQLException e) {
            // A failed update is only logged; the switch keeps the state the user set.
            injectables.logger.logError(e, CotRuleItemToMe.this.getClass());
          }
        }
      });
    }

    /**
     * Runs after the base method has cleared the listener, so setting the checked state here does
     * not trigger a write.
     */
    @Override
    protected void constructRuleItems(Rule rule, CotViewHolder holder, AmiContainer amiContainer,
                                   Set<String> ehrContentIds) {
      super.constructRuleItems(rule, holder, amiContainer, ehrContentIds);
      // For received rules, the switch reflects whether the destination accepted the rule, not
      // whether it is active.
      holder.activeSwitch.setChecked(rule.isAcceptedByDestination());
    }
  }

  /**
   * A class to represent rule items which are related to current user and created by him.
   * This is, rules created by the user.
   */
  public static class CotRuleItemFromMe extends CotRuleItem {

    public CotRuleItemFromMe(CotGridAdapterInjectables injectables, Rule rule,
                             DefaultHeaderFlexibleItem header, Bundle bundle, int bgColor, boolean pictureIsUser) {
      super(injectables, rule, header, bundle, bgColor, pictureIsUser);
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter,
                               final CotViewHolder holder, int position, List<Object> payloads) {
      super.bindViewHolder(adapter, holder, position, payloads);
      final Rule rule = getModel();

      final AmiContainer amiContainer = injectables.amiContainerController.resolveById(
          rule.getMedicalContentId());

      final Set<String> ehrContentIds = injectables.ehrContentController
          .getFromConcatenatedString(rule.getContentFilterId());

      // canEdit decides both whether the switch can be used and whether a listener is attached at
      // all.
      final boolean isSensibleContent = injectables.ruleController.canEdit(rule);
      holder.activeSwitch.setVisibility(View.VISIBLE);
      holder.activeSwitch.setEnabled(isSensibleContent);
      constructRuleItems(rule, holder, amiContainer, ehrContentIds);

      // Enable or disable the rule when the switch is toggled.
      if (isSensibleContent) {
        final String uuid = rule.getUuid();

        holder.activeSwitch.setOnCheckedChangeListener((CompoundButton buttonView, final boolean isChecked) -> {
          try (Realm ruleRealm = Realm.getDefaultInstance()) {
            RealmUtils.executeTransaction(ruleRealm, realm -> {
              Rule rule1 = injectables.ruleController.queryForUuid(realm, uuid);
              injectables.ruleController.setRuleEnabled(rule1, isChecked);
            });
          } catch (AndamanSQLException e) {
            injectables.logger.logError(e, getClass());
          }
        });
      } else {
        // Rules that cannot be edited still show the switch, but toggling it writes nothing.
        holder.activeSwitch.setOnCheckedChangeListener(null);
      }
    }

    @Override
    protected void constructRuleItems(Rule rule, CotViewHolder holder, AmiContainer amiContainer,
                                   Set<String> ehrContentIds) {
      super.constructRuleItems(rule, holder, amiContainer, ehrContentIds);
      // For rules sent by the current user, the switch reflects the rule's active state.
      holder.activeSwitch.setChecked(rule.isActive());
    }
  }

    /**
     * A class to represent a deleted rule created by a contact for the current user, which can be reset.
     *
     */
    public static class CotDeletedRuleItemToMe extends CotRuleItem {
        private final String resetButtonText;
        private final View.OnClickListener onTextButtonClickListener;
        /**
         * Default constructor.
         * @param injectables injectables
         * @param rule rule
         * @param header header
         * @param bundle bundle
         * @param archiveListener the listener called when the text button is clicked.
         * @param bgColor bgColor
         */
        public CotDeletedRuleItemToMe(CotGridAdapterInjectables injectables, Rule rule,
                                      DefaultHeaderFlexibleItem header, Bundle bundle,
                                      RulesAdapterListener archiveListener, int bgColor, boolean pictureIsUser) {
            super(injectables, rule, header, bundle, bgColor, pictureIsUser);
            // A null listener leaves the reset button visible but without a click action.
            if (archiveListener == null) {
                this.onTextButtonClickListener = null;
            } else {
                this.onTextButtonClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        archiveListener.archiveOrResetRule(CotDeletedRuleItemToMe.this);
                    }
                };
            }
            // The button label is translated once, when the item is built, not on every bind.
            this.resetButtonText = injectables.translationsController.getTranslation("resetRuleAction");

        }

        @Override
        public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final CotViewHolder holder,
                                   int position, List<Object> payloads) {
            super.bindViewHolder(adapter, holder, position, payloads);
            final Rule rule = getModel();
            final AmiContainer amiContainer = injectables.amiContainerController.resolveById(
                    rule.getMedicalContentId());

            final Set<String> ehrContentIds = injectables.ehrContentController
                    .getFromConcatenatedString(rule.getContentFilterId());

            constructRuleItems(rule, holder, amiContainer, ehrContentIds);

            // disable active switch.
            holder.activeSwitch.setVisibility(View.GONE);
            holder.activeSwitch.setOnCheckedChangeListener(null);
            holder.textButton.setText(resetButtonText);
            holder.textButton.setOnClickListener(onTextButtonClickListener);
            holder.textButton.setVisibility(View.VISIBLE);
        }
    }


}
