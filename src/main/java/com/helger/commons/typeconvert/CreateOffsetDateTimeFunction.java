/*
 * Builds an OffsetDateTime from any Number by passing it to PDTFactory. It implements IFunction
 * rather than ITypeConverter, but otherwise keeps the same single-instance pattern.
 */
package com.helger.commons.typeconvert;

import com.helger.commons.datetime.PDTFactory;
import com.helger.commons.functional.IFunction;

import java.io.Serializable;
import java.time.OffsetDateTime;

/**
 * Create a {@link OffsetDateTime} from a {@link Number}
 */
public final class CreateOffsetDateTimeFunction implements
                                                   Serializable,
                                                   IFunction <Number, OffsetDateTime>
{
  public static final CreateOffsetDateTimeFunction INSTANCE = new CreateOffsetDateTimeFunction ();

  private CreateOffsetDateTimeFunction ()
  {}

  @Override
  public OffsetDateTime apply (final Number aNumber)
  {
    // PDTFactory.createOffsetDateTime alone decides how the number is read, including its unit and
    // zone.
    return PDTFactory.createOffsetDateTime (aNumber);
  }
}
