/*
 * Binds a list of `Language` entries to `language_items_layout` rows, each showing a name, a flag
 * image and a check mark visible only when `isChecked` is set. A tap hands the row's `Language` to
 * the caller's callback. The adapter never changes selection itself, so the caller must update the
 * flags and notify it.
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

class EnglishLanguagesAdapter(
    private val languages: List<Language>,
    private val itemClickListener: (Language) -> Unit
) : RecyclerView.Adapter<EnglishLanguagesAdapter.LanguageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.language_items_layout, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        holder.bind(language)
    }

    /**
     * Reads the list's current size, so items the caller adds to the underlying mutable list count
     * after a notify.
     */
    override fun getItemCount(): Int {
        return languages.size
    }

    /**
     * Views are looked up once per holder and reused across rebinds.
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


            // `INVISIBLE` rather than `GONE` keeps the check mark's space, so rows keep the same
            // layout whether or not they are checked.
            if (language.isChecked) {
                engCheck.setBackgroundResource(R.drawable.ic_check_1)
                engCheck.visibility = ImageView.VISIBLE
            } else {
                engCheck.setBackgroundResource(R.drawable.tick_unselct)
                engCheck.visibility = ImageView.INVISIBLE
            }

            // Set again on every bind because holders are recycled; the click reports the item
            // currently bound, not the one first shown.
            itemView.setOnClickListener {
                itemClickListener(language)
            }
        }

    }
}
