/*
 * Supplies the data-model mappers to the graph, one per method, each created once per component
 * under @Singleton. Each mapper instance comes from MapStruct's Mappers.getMapper, which loads the
 * implementation class MapStruct builds for that interface. Dagger binds by return type, not
 * method name, so a method's name has no effect on which type it supplies.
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

import dagger.Provides;

import javax.inject.Singleton;

import org.mapstruct.factory.Mappers;

@dagger.Module
public class MapperModule implements MapperModuleInterface {

    @Provides
    @Singleton
    @Override
    public A7ItemDTOMapper a7itemDTOMapper() {
        // Fails with an exception at the first request if no implementation class for the mapper
        // can be loaded.
        return Mappers.getMapper(A7ItemDTOMapper.class);
    }

    @Provides
    @Singleton
    @Override
    public AmiNamespaceDTOMapper amiNamespaceDTOMapper() {
        return Mappers.getMapper(AmiNamespaceDTOMapper.class);
    }

    @Provides
    @Singleton
    @Override
    public BannerMapper bannerMapper() {
        return Mappers.getMapper(BannerMapper.class);
    }

    @Provides
    @Singleton
    @Override
    public RuleMapper ruleMapper() {
        return Mappers.getMapper(RuleMapper.class);
    }

    @Provides
    @Singleton
    @Override
    public SurveyMapper surveyMapper() {
        return Mappers.getMapper(SurveyMapper.class);
    }

    @Provides
    @Singleton
    @Override
    public UserPrefMapper userPrefMapper() {
        return Mappers.getMapper(UserPrefMapper.class);
    }

    @Provides
    @Singleton
    @Override
    public AmiMapper amiMapper() {
        return Mappers.getMapper(AmiMapper.class);
    }


    @Provides
    @Singleton
    @Override
    public TimingMapper reminderMapper() {
        // The method name differs from its type, but this is the binding for TimingMapper.
        return Mappers.getMapper(TimingMapper.class);
    }

}
