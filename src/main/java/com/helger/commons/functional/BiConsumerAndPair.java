package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.BiConsumer;

import javax.annotation.Nonnull;

/**
 * Combining {@link IBiConsumer} of 2 consumers that are called in order.
 *
 * @param <T1>
 *        Type of first input argument
 * @param <T2>
 *        Type of second input argument
 */
public final class BiConsumerAndPair <T1, T2> implements IBiConsumer <T1, T2>, Serializable
{
  private final BiConsumer <T1, T2> m_aFirst;
  private final BiConsumer <T1, T2> m_aSecond;

  public BiConsumerAndPair (@Nonnull final BiConsumer <T1, T2> aFirst, @Nonnull final BiConsumer <T1, T2> aSecond)
  {
    m_aFirst = aFirst;
    m_aSecond = aSecond;
  }

  public void accept (final T1 t1, final T2 t2)
  {
    // The first consumer always runs before the second. If the first throws, the second is never
    // called for that pair.
    m_aFirst.accept (t1, t2);
    m_aSecond.accept (t1, t2);
  }
}
