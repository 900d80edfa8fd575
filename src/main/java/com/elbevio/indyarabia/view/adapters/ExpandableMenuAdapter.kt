/*
 * Drives an expandable navigation menu. Each top-level Menu is a group, and its sub list supplies
 * that group's children. Recycled row views come in as convertView and are rebound on every call.
 * One group index is highlighted, drawn red while all other groups are black, and highlightGroup
 * changes it. Taps on a group's arrow and on its title go to two abstract methods, so a subclass
 * decides what expanding and selecting do; child rows get no listener here and report as
 * selectable.
 */
package com.elbevio.indyarabia.view.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.elbevio.indyarabia.R
import com.elbevio.indyarabia.models.data.Menu
import com.elbevio.indyarabia.utils.GeneralUtils

abstract class ExpandableMenuAdapter
    (//Need context to Inflate Layouts
    private val context: Context,
    private val parentSections: List<Menu>?,
) : BaseExpandableListAdapter() {
    // This starts at 0, so the first group is drawn highlighted until highlightGroup is called.
    private var positionClicked = 0
    override fun getGroupCount(): Int {
        return parentSections!!.size
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        val sub: List<Menu>? = parentSections!![groupPosition].sub
        // A null or empty sub list gives 0 children, so the list never asks getChild for such a
        // group.
        return if (!sub.isNullOrEmpty()) {
            sub.size
        } else {
            0
        }
    }

    // Sets the highlighted group and redraws all rows so the old highlight clears.
    fun highlightGroup(position: Int) {
        positionClicked = position
        notifyDataSetChanged()
    }

    override fun getGroup(groupPosition: Int): Any {
        return parentSections!![groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        return parentSections!![groupPosition].sub!![childPosition]
    }

    // Ids are plain positions, matching the false result of hasStableIds.
    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    // Child ids restart at 0 in every group, so they are unique only within a group.
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun getGroupView(
        groupPosition: Int,
        isExpanded: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {

        val menu: Menu = getGroup(groupPosition) as Menu
        var convertView = convertView
        // A layout is inflated only when the list hands over no recycled view; otherwise the old
        // view is refilled.
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.nav_item, convertView as ViewGroup?)
        }
        val menuTitle = convertView!!.findViewById<TextView>(R.id.menu_title)
        // Both branches set a colour because a recycled view keeps whatever colour it was last
        // given.
        if (positionClicked == groupPosition) {
            menuTitle.setTextColor(ContextCompat.getColor(context, R.color.red))
        } else {
            menuTitle.setTextColor(ContextCompat.getColor(context, R.color.black))
        }
        val indicator = convertView.findViewById<ImageView>(R.id.arrow)
        menuTitle.text = menu.title
        val sub: List<Menu>? = menu.sub
        if (!sub.isNullOrEmpty()) {
            indicator.visibility = View.VISIBLE
            // The arrow image follows the isExpanded flag passed in for this draw.
            if (isExpanded) indicator.setImageResource(R.drawable.arrow_expanded) else indicator.setImageResource(
                R.drawable.arrow
            )
            // In the dark theme the arrow is tinted opaque white.
            if (GeneralUtils.isDarkTheme(context)) {
                indicator.setColorFilter(Color.argb(255, 255, 255, 255))
            }
        } else {
            indicator.visibility = View.GONE
        }
        // Listeners are set again on every draw, so each one captures the isExpanded and group
        // position of the latest draw.
        indicator.setOnClickListener { onIndicatorSelected(isExpanded, groupPosition) }
        menuTitle.setOnClickListener { onTextSelected(groupPosition) }

        return convertView
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val menu: Menu = getChild(groupPosition, childPosition) as Menu
        var convertView = convertView
        if (convertView == null) {
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater.inflate(R.layout.nav_child_item, convertView as ViewGroup?)
        }
        val menuTitle = convertView!!.findViewById<TextView>(R.id.menu_child_title)
        menuTitle.text = menu.title
        return convertView
    }

    // Both callbacks receive the group position; the indicator callback also gets the expansion
    // state as it was when the row was drawn.
    abstract fun onIndicatorSelected(isExpanded: Boolean, position: Int)
    abstract fun onTextSelected(groupPosition: Int)
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
