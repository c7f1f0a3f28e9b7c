/*
 * Declares the eight mapper accessors that a Dagger module exposes. Each takes no arguments and
 * returns one datamodel mapper, so components can be wired against this contract.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.datamodel.mapper.A7ItemDTOMapper;
import com.mirovan.android.library.datamodel.mapper.AmiMapper;
import com.mirovan.android.library.datamodel.mapper.AmiNamespaceDTOMapper;
import com.mirovan.android.library.datamodel.mapper.BannerMapper;
import com.mirovan.android.library.datamodel.mapper.RuleMapper;
import com.mirovan.android.library.datamodel.mapper.SurveyMapper;
import com.mirovan.android.library.datamodel.mapper.TimingMapper;
import com.mirovan.android.library.datamodel.mapper.UserPrefMapper;

public interface MapperModuleInterface {

    A7ItemDTOMapper a7itemDTOMapper();

    AmiNamespaceDTOMapper amiNamespaceDTOMapper();

    AmiMapper amiMapper();

    SurveyMapper surveyMapper();

    UserPrefMapper userPrefMapper();

    RuleMapper ruleMapper();

    /**
     * Named reminderMapper but typed as TimingMapper. MapperModule_ReminderMapperFactory calls a
     * module method of this same name and returns a TimingMapper.
     */
    TimingMapper reminderMapper();

    BannerMapper bannerMapper();
}
