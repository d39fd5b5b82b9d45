/*
 * Binds a list of Language rows into a RecyclerView, showing each name and image, a check mark on
 * the selected row and a Lottie view for English. Row taps go to itemClickListener with the bound
 * Language. The adapter never changes selection itself, so the caller must update isChecked and
 * notify the adapter for the check marks to redraw.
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

class LanguagesAdapter(
    private val languages: List<Language>,
    private val itemClickListener: (Language) -> Unit
) : RecyclerView.Adapter<LanguagesAdapter.LanguageViewHolder>() {

    inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Views are looked up once per holder and reused across rebinds.
         */
        private val tvLanguageName: TextView = itemView.findViewById(R.id.textView8)
        private val ivLanguageImage: ImageView = itemView.findViewById(R.id.chinaimg)
        private val engCheck: ImageView = itemView.findViewById(R.id.engCheck)
        private val koreaBack: ConstraintLayout=itemView.findViewById(R.id.koreaBack)
        private val lottie: LottieAnimationView=itemView.findViewById(R.id.lottie)

        fun bind(language: Language) {
            tvLanguageName.text = language.name
            ivLanguageImage.setImageResource(language.imageResId)

            // Only the code "en" shows the animation; any other code, including "hi", hides it.
            if (language.languageCode.equals("en")){
                lottie.visibility= View.VISIBLE
            }else{
                lottie.visibility= View.GONE
            }

            // Unchecked rows use INVISIBLE rather than GONE, so the check area keeps its space in
            // the layout.
            if (language.isChecked) {
                engCheck.setBackgroundResource(R.drawable.ic_check_1)
                engCheck.visibility = View.VISIBLE
            } else {
                engCheck.setBackgroundResource(R.drawable.tick_unselct)
                engCheck.visibility = View.INVISIBLE
            }
            // The listener is reset on each bind, so a recycled holder reports the language now
            // bound to it rather than an earlier one.
            itemView.setOnClickListener {
                itemClickListener(language)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.language_items_layout, parent, false)
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.bind(languages[position])
    }

    override fun getItemCount(): Int = languages.size
}
