package com.albeza.flete.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.albeza.flete.R
import com.albeza.flete.models.Document
import unnamed.DocumentAdapter
import unnamed.TypeDocumentUiState
import unnamed.TypeDocumentViewModel

/**
 * The drawer's document entry: lists the document types the driver must hold. Choosing one shows
 * that type's documents (LicenseFragment) in this fragment's container; back returns to the list.
 */
class TypeDocumentFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_type_document, container, false)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_documents)!!
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The list hides while a LicenseFragment is stacked over it.
        childFragmentManager.addOnBackStackChangedListener {
            recyclerView.visibility = if (childFragmentManager.backStackEntryCount > 0) View.GONE else View.VISIBLE
        }

        val viewModel = ViewModelProvider(this)[TypeDocumentViewModel::class.java]
        viewModel.uiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                // Each pair is (name, id).
                is TypeDocumentUiState.Success -> recyclerView.adapter =
                    DocumentAdapter(state.documents.map { Document(it.second, it.first, true) }) { document ->
                        childFragmentManager.beginTransaction()
                            .replace(R.id.fragment_container_documentinfo, LicenseFragment.getInstance(document.id, document.title))
                            .addToBackStack(null)
                            .commit()
                    }
                is TypeDocumentUiState.Error -> Toast.makeText(requireContext(), state.message, Toast.LENGTH_SHORT).show()
                else -> {}
            }
        }
        viewModel.fetchDocuments(requireContext())
        return view
    }
}
