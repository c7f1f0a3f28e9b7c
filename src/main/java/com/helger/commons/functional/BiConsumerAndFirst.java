package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.BiConsumer;

import javax.annotation.Nonnull;

/**
 * {@link IBiConsumer} that forwards to a single consumer - first variant.
 *
 * @param <T1>
 *        Type of first input argument
 * @param <T2>
 *        Type of second input argument
 */
public final class BiConsumerAndFirst <T1, T2> implements IBiConsumer <T1, T2>, Serializable
{
  private final BiConsumer <T1, T2> m_aConsumer;

  /**
   * The consumer is stored without a null check, so a null one fails only at the first accept
   * call.
   */
  public BiConsumerAndFirst (@Nonnull final BiConsumer <T1, T2> aConsumer)
  {
    m_aConsumer = aConsumer;
  }

  public void accept (final T1 t1, final T2 t2)
  {
    // Both arguments go to the wrapped consumer unchanged, and anything it throws reaches the
    // caller.
    m_aConsumer.accept (t1, t2);
  }
}
