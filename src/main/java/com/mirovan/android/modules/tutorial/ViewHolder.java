/*
 * Holds the title and description text views of one tutorial row; the constructor fills them
 * through ButterKnife from the row's view.
 */
package com.mirovan.android.modules.tutorial;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovan.android.R;

class ViewHolder {
  @BindView(R.id.tuto_text_view)
  TextView tutoTitle;

  @BindView(R.id.tuto_text_description_view)
  TextView tutoDescription;

  public ViewHolder(View view) {
    ButterKnife.bind(this, view);
  }
}
