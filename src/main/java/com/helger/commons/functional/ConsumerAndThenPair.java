package com.helger.commons.functional;

import java.io.Serializable;
import java.util.function.Consumer;

import javax.annotation.Nonnull;

/**
 * Combining {@link IConsumer} of 2 consumers that are called in order.
 *
 * @param <T>
 *        Type of argument
 */
public final class ConsumerAndThenPair <T> implements IConsumer <T>, Serializable
{
  private final Consumer <T> m_aFirst;
  private final Consumer <T> m_aSecond;

  public ConsumerAndThenPair (@Nonnull final Consumer <T> aFirst, @Nonnull final Consumer <T> aSecond)
  {
    m_aFirst = aFirst;
    m_aSecond = aSecond;
  }

  public void accept (final T t)
  {
    // The order is fixed, first then second. An exception from the first consumer skips the second
    // entirely.
    m_aFirst.accept (t);
    m_aSecond.accept (t);
  }
}
