/*
 * A bare view holder that only wraps the inflated row view.
 */
package com.dortano.haoban.base.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
