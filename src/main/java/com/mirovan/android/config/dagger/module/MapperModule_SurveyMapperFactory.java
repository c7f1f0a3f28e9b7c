/*
 * Adapts MapperModule.surveyMapper() to Dagger's Factory so a SurveyMapper can be requested on
 * demand. The module reference is fixed at construction.
 */
package com.mirovan.android.config.dagger.module;

import com.mirovan.android.library.datamodel.mapper.SurveyMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MapperModule_SurveyMapperFactory implements Factory<SurveyMapper> {
  private final MapperModule module;

  public MapperModule_SurveyMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public SurveyMapper get() {
    return surveyMapper(module);
  }

  public static MapperModule_SurveyMapperFactory create(MapperModule module) {
    return new MapperModule_SurveyMapperFactory(module);
  }

  /**
   * The null check makes a module method that returns null fail at this call with a
   * NullPointerException.
   */
  public static SurveyMapper surveyMapper(MapperModule instance) {
    return Preconditions.checkNotNull(instance.surveyMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
