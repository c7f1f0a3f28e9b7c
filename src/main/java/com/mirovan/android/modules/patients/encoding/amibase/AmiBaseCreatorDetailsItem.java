/*
 * Shows a list item with an AmiBase's creation date, invalidation date and creator name, plus help
 * text for a tami. Translated labels are read once in the constructor and only put on views at
 * bind time. Values from the AmiBase and the help text are looked up again on each bind. The
 * creator name comes from a Realm opened just for that lookup, and the help text tries several
 * translation sources in turn. equals and hashCode make every instance equal, so any two of these
 * items count as the same item.
 */
package com.mirovan.android.modules.patients.encoding.amibase;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import com.mirovan.android.R;
import com.mirovan.android.common.ExpandableTextView;
import com.mirovan.android.common.ui.SubsectionBar;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleItem;
import com.mirovan.android.common.ui.adapter.flexible.DefaultFlexibleViewHolder;
import com.mirovan.android.library.core.log.Logger;
import com.mirovan.android.library.core.util.DateUtils;
import com.mirovan.android.library.datamodel.controllers.AndamanUserController;
import com.mirovan.android.library.datamodel.controllers.TranslationsController;
import com.mirovan.android.library.datamodel.interfaces.AmiBase;
import com.mirovan.android.library.datamodel.interfaces.dict.tami.AbstractTami;
import com.mirovan.utils.NullUtils;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.IFlexible;

import io.realm.Realm;

import java.util.Date;
import java.util.List;

public class AmiBaseCreatorDetailsItem extends DefaultFlexibleItem<AmiBaseCreatorDetailsItem.AmiBaseCreatorDetailsViewHolder>  {

    private final AndamanUserController andamanUserController;
    private final TranslationsController translationsController;
    private final AbstractTami tami;
    private final Logger logger;
    /**
     * Not final, but only assigned in the constructor here.
     */
    private AmiBase amiBase;
    private final String helpTextBar;
    private final String creatorInfoBar;
    private final String creationDateText;
    private final String invalidationDateText;
    private final String creatorText;

    /**
     * All label translations are read once here. The creation and invalidation labels become "-"
     * when their translation is null; the other labels are kept as returned.
     */
    public AmiBaseCreatorDetailsItem(AndamanUserController andamanUserController, Logger logger, TranslationsController translationsController, AbstractTami tami, AmiBase amiBase) {
        this.andamanUserController = andamanUserController;
        this.logger = logger;
        this.translationsController = translationsController;
        this.tami = tami;
        this.amiBase = amiBase;
        helpTextBar = translationsController.getTranslation("menu.about.information");
        String creationDateTranslation = translationsController.getTranslation("creationDate");
        String invalidationDateTranslation = translationsController.getTranslation("ipad.invalidation.date");
        creatorInfoBar = translationsController.getTranslation("ipad.amiDialog.creatorInfo");
        creationDateText = NullUtils.safeString(creationDateTranslation, "-");
        invalidationDateText = NullUtils.safeString(invalidationDateTranslation, "-");
        creatorText = translationsController.getTranslation("ipad.creator.label");
    }

    @Override
    public boolean equals(Object o) {
        // Any instance equals any other, whatever its AmiBase or tami.
        return o instanceof AmiBaseCreatorDetailsItem;
    }

    @Override
    public int hashCode() {
        // Constant hash, matching equals: all instances share the class hash code.
        return AmiBaseCreatorDetailsItem.class.hashCode();
    }

    @Override
    public AmiBaseCreatorDetailsViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The holder is created with stickyHeader set to true.
        return new AmiBaseCreatorDetailsViewHolder(view, adapter, true);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AmiBaseCreatorDetailsViewHolder holder, int position, List<Object> payloads) {
        holder.helpTextBar.setTitle(helpTextBar);
        holder.creatorInfoBar.setTitle(creatorInfoBar);
        holder.creationDateTextView.setText(creationDateText);
        holder.invalidationDateTextView.setText(invalidationDateText);
        holder.creatorTextView.setText(creatorText);
        // Values are set after the labels. When amiBase is null the value views keep whatever text
        // they already had.
        initCreationInfoLayout(holder, amiBase);
        createHelpTextViews(holder);
    }

    private void initCreationInfoLayout(AmiBaseCreatorDetailsViewHolder holder, AmiBase amiBase){
        if (amiBase == null){
            return;
        }
        Date creationDate = amiBase.getCreationDate();
        holder.creationDateValueTextView.setText(DateUtils.longFormatDateTime(creationDate));

        // Invalidated items show the group with its date; other items hide it with GONE so it
        // takes no space.
        boolean invalidated = amiBase.isInvalidated();
        if(invalidated){
            Date invalidationDate = amiBase.getInvalidationDate();
            holder.invalidationDateValueTextView.setText(DateUtils.longFormatDateTime(invalidationDate));
            holder.invalidationDateLayout.setVisibility(View.VISIBLE);
        }
        else{
            holder.invalidationDateLayout.setVisibility(View.GONE);
        }

        holder.creatorValueTextView.setText(getCreatorName(amiBase));
    }

    private void createHelpTextViews(AmiBaseCreatorDetailsViewHolder holder){
        // With no tami there is no key to look up, so the error is logged and the whole help text
        // group is hidden. The logger must be non-null here.
        if (tami == null){
            logger.logError(new NullPointerException("Tami is null"), this.getClass());
            holder.helpTexts.setVisibility(View.GONE);
            return;
        }
        holder.helpTexts.setVisibility(View.VISIBLE);
        // The key is the tami id plus ".helpText", so id "ami.x" gives "ami.x.helpText".
        String helpTextKey = String.format("%s%s", tami.getId(), ".helpText");
        String helpText = null;
        String json;
        // Raw lookup, treated as null when the key has no translation.
        json = translationsController.getTranslationRaw(helpTextKey);
        // Document tamis without their own text share one generic help text.
        if (tami.getId().startsWith("ami.document.") && null == json) {
            json = translationsController.getTranslation("ami.document.helpText");
        }

        //Next, try fallback translations for this key.
        if (json == null) {
            // Fallback source; if it is also null or empty, the translated request to translate
            // this text is shown instead.
            json = translationsController.getFallbackTranslationRaw(helpTextKey);
            helpText = NullUtils.isStringEmpty(json) ?
                    translationsController.getTranslation("helpTranslateThisText") : json;
        }

        // Reached when the primary or document translation was found, so that value is shown.
        if(helpText == null) {
            helpText = json;
        }
        holder.helpTextView.setText(helpText);

    }

    /**
     * Returns "-" without opening Realm when there is no creator id, and also "-" when the name
     * lookup gives null.
     */
    private String getCreatorName(AmiBase amiBase){
        if (amiBase == null || NullUtils.isStringEmpty(amiBase.getCreatorId())){
            return "-";
        }
        // try-with-resources closes this Realm instance after the lookup, also when the lookup
        // throws.
        try(Realm realm = Realm.getDefaultInstance()){
            return NullUtils.safeString(andamanUserController.getAndamanUserNameFromAmiBase(realm, amiBase), "-");
        }
    }


    @Override
    public int getLayoutRes() {
        return R.layout.amibase_creator_details;
    }

    /**
     * Its annotated fields are filled by
     * AmiBaseCreatorDetailsItem$AmiBaseCreatorDetailsViewHolder_ViewBinding and must exist in the
     * amibase_creator_details layout.
     */
    public static class AmiBaseCreatorDetailsViewHolder extends DefaultFlexibleViewHolder {

        @BindView(R.id.invalidation_date_layout) protected Group invalidationDateLayout;

        @BindView(R.id.creator_info_subsection_bar) protected SubsectionBar creatorInfoBar;
        @BindView(R.id.creation_date_label) protected TextView creationDateTextView;
        @BindView(R.id.invalidation_date_label) protected TextView invalidationDateTextView;
        @BindView(R.id.creator_label) protected TextView creatorTextView;
        @BindView(R.id.creation_date_value) protected TextView creationDateValueTextView;
        @BindView(R.id.invalidation_date_value) protected TextView invalidationDateValueTextView;
        @BindView(R.id.creator_value) protected TextView creatorValueTextView;

        @BindView(R.id.ami_base_detail_helptext_group) protected Group helpTexts;
        @BindView(R.id.ami_base_detail_helptext_textview) protected ExpandableTextView helpTextView;
        @BindView(R.id.ami_base_detail_helptext_subsection_bar) protected SubsectionBar helpTextBar;

        public AmiBaseCreatorDetailsViewHolder(View view, FlexibleAdapter<IFlexible> adapter, boolean stickyHeader) {
            super(view, adapter, stickyHeader);
        }


    }
}
