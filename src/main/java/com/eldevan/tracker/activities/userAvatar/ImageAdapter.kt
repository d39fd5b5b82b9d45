package com.eldevan.tracker.activities.userAvatar

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.eldevan.tracker.R

/**
 * The avatar grid: one cell per ImgModel, in list order. A tap hands the cell's position to the
 * listener, so positions match the order the list was filled in.
 */
class ImageAdapter(
    private val context: Context,
    private val images: MutableList<ImgModel>,
    private val listener: ItemClickListener
) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.imageView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        val view = LayoutInflater.from(context).inflate(R.layout.avatar_item_image, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imageView.setImageResource(images[position].image)
        holder.itemView.setOnClickListener {
            // The holder's current position, so a cell that moved still reports where it is now.
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                listener.onItemClick(current)
            }
        }
    }

    override fun getItemCount(): Int = images.size
}
