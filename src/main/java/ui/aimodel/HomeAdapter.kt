/*
 * Flattens a category map into one grid list at construction and binds each entry with data
 * binding and Glide. The list is built once, so later changes to the map or its lists do not reach
 * the adapter.
 */
package ui.aimodel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageFilterBinding
import com.bumptech.glide.Glide
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.bean.entity.AiModelEntity
import listener.AiModelClickListener

/**
 * The models of every category, each as its cover and name. The random entry that heads each
 * category is left out; a tap hands the model to the listener.
 */
class HomeAdapter(val listener: AiModelClickListener, categoryMap: Map<Int, ArrayList<AiModelEntity>>) :
    RecyclerView.Adapter<HomeAdapter.ModelViewHolder>() {

    /**
     * Keeps only ids above zero, in the map's own iteration order. For example, lists with ids [0,
     * 5, 7] and [-1, 9] give [5, 7, 9].
     */
    private val models = categoryMap.values.flatten().filter { it.id > 0 }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val binding = DataBindingUtil.inflate<ImageFilterBinding>(
            LayoutInflater.from(parent.context), R.layout.item_model_category, parent, false
        )
        return ModelViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val model = models[position]
        holder.binding.tvLabel.text = model.name
        // Glide ties the load to the item view, so when a holder is recycled its earlier load is
        // replaced by the new one.
        Glide.with(holder.itemView).load(model.cover).into(holder.binding.ivFilter)
        // A new listener on every bind, so a recycled view always reports the model it currently
        // shows.
        holder.itemView.setOnClickListener { listener.onModelSelected(model, false) }
    }

    override fun getItemCount(): Int = models.size

    class ModelViewHolder(val binding: ImageFilterBinding) : RecyclerView.ViewHolder(binding.root)
}
