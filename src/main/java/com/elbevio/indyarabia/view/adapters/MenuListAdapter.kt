/*
 * Lists menu entries so they can be reordered by drag and switched on or off, reporting the whole
 * list to OnMenuChanged after every change. Drag callbacks arrive through
 * ItemTouchHelperAdapter.onItemMove, which swaps two entries in place. Taps on the check icon flip
 * the entry's checked flag. The adapter holds the caller's mutable list and changes it directly,
 * so the listener receives the same list instance it passed in.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Menu
import com.elbevio.indyarabia.utils.GeneralUtils
import com.elbevio.indyarabia.view.ui.ItemTouchHelperAdapter
import com.elbevio.indyarabia.view.ui.OnMenuChanged

import java.util.Collections

class MenuListAdapter(
    private val menuList: MutableList<Menu>,
    private val onMenuChanged: OnMenuChanged
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemTouchHelperAdapter {

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        // Exchanges only the two entries; for example, moving from 1 to 2 in [A, B, C] gives [A,
        // C, B], and the listener sees the new order before the row animates.
        Collections.swap(menuList, fromPosition, toPosition)

        onMenuChanged.triggerChange(menuList)

        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onItemDismiss(position: Int) {

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MenuListViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.menu_settings_item,
                parent,
                false
            )
        )
    }


    override fun getItemCount(): Int {

        return menuList.size
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val menu = menuList[position]
        val menuListViewHolder = holder as MenuListViewHolder


        // Menu title
        menuListViewHolder.menuTitle.text = menu.title


        val menuChecked = menuListViewHolder.menuChecked

        // Show menu is checked
        if(menu.checked == 0) {

            menuChecked.setImageResource(R.drawable.menu_checked)
        }

        else {

            menuChecked.setImageResource(R.drawable.menu_unchecked)
        }


        // Dark theme checking
        val context = menuListViewHolder.itemView.context

        if(GeneralUtils.isDarkTheme(context)) {

            menuChecked.setColorFilter(Color.argb(255, 255, 255, 255));
        }


        // Menu checked click listener
        menuChecked.setOnClickListener(object: View.OnClickListener {

            override fun onClick(view: View) {


                // Menu checked
                if(menu.checked == 1) {

                    menu.checked = 0
                }

                else {

                    menu.checked = 1
                }

                // Rebinds every row so the icon reflects the new flag before the full list is
                // reported.
                notifyDataSetChanged()
                onMenuChanged.triggerChange(menuList)
            }

        })
    }

    class MenuListViewHolder(view: View): RecyclerView.ViewHolder(view) {

        val menuTitle: TextView = view.findViewById(R.id.menu_title)
        val menuChecked: ImageView = view.findViewById(R.id.menu_checked)
    }
}
