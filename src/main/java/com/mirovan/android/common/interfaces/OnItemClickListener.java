/*
 * Callback for a RecyclerView item click, given its view holder and position.
 */
package com.mirovan.android.common.interfaces;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
    void onItemClick(RecyclerView.ViewHolder viewHolder, int position);
}
