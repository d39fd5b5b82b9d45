/*
 * Renders `Language` rows into `language_items_layout` with the same binding and click behaviour
 * as `EnglishLanguagesAdapter`. Each row shows a name, a flag, and a check mark that is visible
 * only while `isChecked` is true. Taps are passed to the supplied callback, which must change the
 * flags and notify the adapter for the check mark to move.
 */
package com.eldevan.tracker.activities.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.eldevan.tracker.R

class HindiLanguagesAdapter(
    private val languages: List<Language>,
    private val itemClickListener: (Language) -> Unit
) : RecyclerView.Adapter<HindiLanguagesAdapter.LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.language_items_layout, parent, false)
        return LanguageViewHolder(view)
    }

    /**
     * `position` indexes straight into the list, so the list must not shrink without a notify, or
     * the lookup goes out of range.
     */
    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        holder.bind(language)
    }

    override fun getItemCount(): Int {
        return languages.size
    }

    /**
     * Each holder resolves its views once, then rebinds them as it is recycled to show different
     * entries.
     */
    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val tvLanguageName: TextView = itemView.findViewById(R.id.textView8)
        private val ivLanguageImage: ImageView = itemView.findViewById(R.id.chinaimg)
        private val engCheck: ImageView = itemView.findViewById(R.id.engCheck)
        private val koreaBack: ConstraintLayout = itemView.findViewById(R.id.koreaBack)
        private val lottie: LottieAnimationView = itemView.findViewById(R.id.lottie)



        fun bind(language: Language) {
            tvLanguageName.text = language.name
            ivLanguageImage.setImageResource(language.imageResId)

            // An unchecked row keeps its check mark's space as `INVISIBLE`, so text and flag
            // positions match the checked rows.
            if (language.isChecked) {
                engCheck.setBackgroundResource(R.drawable.ic_check_1)
                engCheck.visibility = ImageView.VISIBLE
            } else {
                engCheck.setBackgroundResource(R.drawable.tick_unselct)
                engCheck.visibility = ImageView.INVISIBLE
            }

            // Reassigned on every bind so that a recycled holder reports its current `Language`,
            // not one bound earlier.
            itemView.setOnClickListener {
                itemClickListener(language)
            }
        }

    }
}
