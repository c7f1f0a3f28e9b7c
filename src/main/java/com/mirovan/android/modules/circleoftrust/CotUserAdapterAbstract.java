/*
 * Base RecyclerView adapter type that fixes the holder to plain RecyclerView.ViewHolder.
 */
package com.mirovan.android.modules.circleoftrust;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CotUserAdapterAbstract extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
