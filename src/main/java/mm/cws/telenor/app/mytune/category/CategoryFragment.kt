/*
 * Shows a category's subcategories in a list and passes search queries onward. onCreateView
 * inflates the layout, fills the list from the navigation arguments and wires the search view to
 * submitSearch, which navigates to the search screen.
 */
package mm.cws.telenor.app.mytune.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation.findNavController
import androidx.navigation.fragment.navArgs
import mm.cws.telenor.app.mytune.customview.MyTuneSearchView
import unnamed.CategoryFragmentArgs
import unnamed.FragmentMyTuneCategoryBinding
import unnamed.SubCategoryAdapter

class CategoryFragment : BaseCategoryFragment() {

    private val viewModel: CategoryViewModel by viewModels()

    private val args by navArgs<CategoryFragmentArgs>()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMyTuneCategoryBinding.inflate(inflater, container, false)

        // The subcategories come from the arguments this fragment was opened with, which navArgs
        // reads lazily.
        val adapter = SubCategoryAdapter(args.subCategories)

        binding.rvSubCategories.adapter = adapter

        binding.searchView.setOnSearchListener(::submitSearch)

        return binding.root
    }

    private fun submitSearch(query: CharSequence, view: MyTuneSearchView) {
        // The controller is found from the search view that was passed in, and the query is
        // converted to a String for the Bundle.
        findNavController(view).navigate(
            CategoryDirections.toSearchFragment(
                query = query.toString()
            )
        )
    }

}
