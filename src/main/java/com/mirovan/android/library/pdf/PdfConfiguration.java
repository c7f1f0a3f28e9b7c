/*
 * Immutable display options for PdfController's file loading, built with the Lombok builder; the
 * defaults give swipeable vertical paging of every page and no empty view.
 */
package com.mirovan.android.library.pdf;

import android.view.View;

import androidx.annotation.Nullable;

import lombok.Builder;
import lombok.ToString;
import lombok.Value;

@Value
@ToString
@Builder(toBuilder = true)
public class PdfConfiguration {
  @Builder.Default
  boolean enableSwipe            = true;
  @Builder.Default
  boolean enableSwipeHorizontal  = false;
  @Builder.Default
  boolean onlyFirstPage          = false;
  @Builder.Default
  @Nullable
  View    emptyView              = null;
}
