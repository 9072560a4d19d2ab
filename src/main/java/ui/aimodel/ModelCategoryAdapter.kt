/*
 * Shows a list of AI model entities as tiles, each with its name capitalised and a cover bitmap
 * loaded through Glide, and keeps one tile marked as selected. The selected id is stored with
 * SpUtil under "lastId" and read back on every bind, so the stored value decides which tile is
 * highlighted. A click clears the old selection, stores the new id and category name, refreshes
 * both tiles and then tells the listener after a 100 ms delay. onCreateViewHolder must run before
 * any bind because it sets screenWidth and itemOffset, which the tile sizing uses.
 */
package ui.aimodel

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageFilterBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.nordera.common.R
import com.nordera.common.utils.AppUtil
import com.nordera.common.utils.SpUtil
import com.zalnonix.brainpix.App
import com.zalnonix.brainpix.bean.MCategory
import com.zalnonix.brainpix.bean.entity.AiModelEntity
import listener.AiModelClickListener

class ModelCategoryAdapter(val listener: AiModelClickListener, val models: ArrayList<AiModelEntity>) : RecyclerView.Adapter<ModelCategoryAdapter.ModelViewHolder>() {

    private var screenWidth = 0

    /**
     * Only the first character changes, so "pixel" becomes "Pixel" and the rest is kept as it is.
     * An empty name makes first() throw NoSuchElementException.
     */
    private fun capitalizeFirst(value: String): String {
        return if (value.first().isUpperCase()) {
            value
        } else {
            value.first().uppercaseChar().toString() + value.substring(1)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val model = models[position]

        // -996 is the default when nothing has been stored, so no tile is highlighted unless a
        // model has that id.
        selectedId = SpUtil.getInt(key = "lastId", -996)
        // This is recomputed on every bind, so a stale isSelected left on the entity is
        // overwritten by the stored id.
        model.isSelected = (selectedId == model.id)

        holder.binding.llFirst.isSelected = model.isSelected
        holder.binding.tvLabel.text = capitalizeFirst(model.name)
        Glide.with(holder.itemView.context).asBitmap()
                .load(Uri.parse(model.cover))
                .into(object : SimpleTarget<Bitmap?>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                        // Resizing waits until the bitmap arrives, so a tile keeps its inflated
                        // size until its cover has loaded.
                        holder.binding.llFirst.post {
                            // Three items per row, height derived from the width
                            val params = holder.binding.llFirst.layoutParams as LinearLayout.LayoutParams
                            params.width = screenWidth / 3 - itemOffset
                            // Example: with screenWidth 1080 and itemOffset 66, the width is 360 -
                            // 66 = 294 and the height is 294 / 0.88 ≈ 334.
                            params.height = (params.width / 0.88).toInt()
                            holder.binding.llFirst.layoutParams = params
                            holder.binding.ivFilter.setImageBitmap(resource)
                        }
                    }
                })
        holder.itemView.setOnClickListener {
            // Only the first model whose id equals the old selection is cleared and refreshed,
            // because break stops the loop after that match.
            for (m in models) {
                if (m.id == selectedId) {
                    m.isSelected = false
                    notifyItemChanged(models.indexOf(m))
                    break
                }
            }

            model.isSelected = true
            selectedId = model.id
            SpUtil.putInt(key = "lastId", selectedId)
            // Stores the string resource named by cname of the object that getMC returns for this
            // model's category_id.
            SpUtil.putString(key = "lastCategory", App.getAppContext().getString(MCategory.getMC(model.category_id).cname))
            notifyItemChanged(position)

            // Handler() takes the Looper of the calling thread, which for a click handler is the
            // main thread. The listener always receives false as its second argument.
            Handler().postDelayed(
                    {
                        listener.onModelSelected(model, false)
                    }, 100)
        }
    }

    /**
     * This is public and mutable, but every bind replaces it with the stored value.
     */
    var selectedId = 0

    private var itemOffset = 0
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ModelViewHolder {
        itemOffset = viewGroup.context.resources.getDimensionPixelOffset(R.dimen.dp_22)
        screenWidth = AppUtil.getScreenWidth(viewGroup.context)
        val binding = DataBindingUtil.inflate<ImageFilterBinding>(LayoutInflater.from(viewGroup.context), com.zalnonix.brainpix.R.layout.item_model_category, viewGroup, false)
        return ModelViewHolder(binding.root)
    }

    inner class ModelViewHolder(root: View) : RecyclerView.ViewHolder(root) {
        /**
         * getBinding returns a binding only for views inflated through DataBindingUtil. For any
         * other root, the !! throws.
         */
        val binding: ImageFilterBinding = DataBindingUtil.getBinding(root)!!
    }

    override fun getItemCount(): Int {
        return models.size
    }

}
