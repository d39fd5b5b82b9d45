/*
 * Shows a list of Day items as rows with the day number and a three-letter month, highlighting the
 * row whose isToday flag is set. Tapping a row first reports its Day to an optional listener, then
 * moves the flag to that row and rebinds the whole list. isToday therefore serves as the
 * single-selection state, and it lives on the Day objects the caller passed in, so the caller sees
 * the change too.
 */
package com.eldevan.tracker.activities.locHistory

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.eldevan.tracker.R
import java.text.DateFormatSymbols
import java.util.Calendar

class DaysAdapter(private val daysList: List<Day>) :
    RecyclerView.Adapter<DaysAdapter.DayViewHolder>() {

    /**
     * Stays null until set; taps still move the highlight without it.
     */
    private var onItemClickListener: ((Day) -> Unit)? = null

    fun setOnItemClickListener(listener: (Day) -> Unit) {
        onItemClickListener = listener
    }

    class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val dayTextView: TextView = itemView.findViewById(R.id.dayTextView)
        val monthTextView: TextView = itemView.findViewById(R.id.monthTextView)
        val mainlay: ConstraintLayout = itemView.findViewById(R.id.mainlay)
        /**
         * Captured once when the holder is created, so a recycled row can return to its original
         * background after showing the highlight.
         */
        val defaultBackground = mainlay.background

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.day_items, parent, false)
        return DayViewHolder(view)
    }


    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = daysList[position]
        holder.dayTextView.text = day.day.toString()
        // Keeps only the first three characters, so "September" shows as "Sep".
        holder.monthTextView.text = day.month.take(3)

        // Set the background based on whether it's today's date
        if (day.isToday) {
            Log.e("TAG", "onBindViewHolder: 1", )
            holder.mainlay.setBackgroundResource(R.drawable.btn_add_his)
            holder.dayTextView.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.white))
            holder.monthTextView.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.white))
        } else {
            // Recycled holders may still carry the highlight from an earlier position, so both
            // branches must set the background and both text colors.
            holder.mainlay.background = holder.defaultBackground
            holder.dayTextView.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.black))
            holder.monthTextView.setTextColor(ContextCompat.getColor(holder.itemView.context,R.color.black))
        }



        // The listener runs before the flags are reset, so it still sees the clicked Day's old
        // isToday value.
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(day)
            daysList.forEach { it.isToday = false } // Reset all days to false
            day.isToday = true // Mark the clicked day as today
            notifyDataSetChanged() // Refresh RecyclerView
        }


    }

    /**
     * Builds a Calendar at the item's date, keeping the current time of day, and checks whether it
     * comes after now.
     */
    private fun isFutureDate(day: Day): Boolean {
        val currentDate = Calendar.getInstance()
        val itemDate = Calendar.getInstance()
        itemDate.set(day.year, getMonthIndex(day.month), day.day)
        return itemDate.after(currentDate)
    }


    override fun getItemCount(): Int {
        return daysList.size
    }

    /**
     * Gives 0 for January through 11 for December, matching Calendar's month numbering, for the
     * default-locale names LocationHisActivity puts in each Day; other names give -1.
     */
    private fun getMonthIndex(monthName: String): Int {
        return DateFormatSymbols.getInstance().months.indexOf(monthName)
    }

}
