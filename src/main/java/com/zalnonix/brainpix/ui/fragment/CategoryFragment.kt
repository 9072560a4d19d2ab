/*
 * A grid page that lists the models passed in through its arguments. Taps go to the callback given
 * at construction or, when there is none, to the parent fragment. newInstance stores the list
 * under the "models" key, and the list is read lazily on first access.
 */
package com.zalnonix.brainpix.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.binding.RecyclerBaseBinding
import com.zalnonix.brainpix.R
import com.zalnonix.brainpix.bean.entity.AiModelEntity
import listener.AiModelClickListener
import ui.aimodel.ModelCategoryAdapter

class CategoryFragment(private val callback: AiModelClickListener? = null) :
    BaseFragment<RecyclerBaseBinding>(R.layout.fragment_category) {
    private var adapter: ModelCategoryAdapter? = null

    /**
     * Evaluated once. It stays null when there are no arguments or no "models" entry, and in that
     * case onViewCreated leaves the list without an adapter.
     */
    private val models: ArrayList<AiModelEntity>? by lazy {
        arguments?.getParcelableArrayList("models")
    }

    companion object {
        fun newInstance(callback: AiModelClickListener, list: ArrayList<AiModelEntity>): CategoryFragment {
            val fragment = CategoryFragment(callback)
            // The list travels in the arguments, so it survives the framework recreating the
            // fragment. The callback does not survive.
            fragment.arguments = bundleOf("models" to list)
            return fragment
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        models?.let {
            // Three columns: for example, 7 models fill rows of 3, 3 and 1.
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            // Setting the animator to null turns off item change animations.
            binding.recyclerView.itemAnimator = null
            // A page the framework rebuilt has no callback and reports to the dialog holding it.
            adapter = ModelCategoryAdapter(callback ?: parentFragment as AiModelClickListener, it)
            binding.recyclerView.adapter = adapter
        }
    }
}
