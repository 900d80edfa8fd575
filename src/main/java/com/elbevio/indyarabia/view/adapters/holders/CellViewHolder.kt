/*
 * Holds the views of one news cell, looked up once when the holder is built, so binding code can
 * reach the image, title, play icon and the foreground and background layouts directly.
 */
package com.elbevio.indyarabia.view.adapters.holders

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elbevio.indyarabia.R

class CellViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val newsImage: ImageView = view.findViewById(R.id.news_image)
    val newsTitle: TextView = view.findViewById(R.id.article_title)
    val playIcon: ImageView = view.findViewById(R.id.play_icon)
    val viewForeground: LinearLayout = view.findViewById(R.id.view_foreground)
    val background: FrameLayout = view.findViewById(R.id.background)

}
