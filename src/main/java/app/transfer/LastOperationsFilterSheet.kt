/*
 * Shows a bottom sheet with a list of filter options and passes the chosen position on to
 * filterListener. onCreateView binds the RecyclerView. onViewCreated gives it a linear layout,
 * soft gray dividers, and a FilterAdapter that reports choices back through onFilterSelected.
 */
package app.transfer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.FilterAdapter
import app.listeners2.TabSelectListener
import androidx.core.content.ContextCompat
import app.ui.views.ListViews
import com.lantefen.mobil.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class LastOperationsFilterSheet: BottomSheetDialogFragment(), FilterAdapter.FilterSelectionListener {

    private lateinit var binding: ListViews
    var filterListener: TabSelectListener? = null

    /**
     * onCreateDialog passes the same style to the dialog it builds.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_last_operations_filter, null, false)
        // A layout without rc_filter fails here, and the error names the missing resource.
        val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.rc_filter)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rc_filter)
            )
        binding = ListViews(view as RelativeLayout, recyclerView, 1)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter gets four entries, with this sheet as its selection listener.
        val items = listOf("", "", "", "")
        val adapter = FilterAdapter(requireContext(), items, this)
        val layoutManager = LinearLayoutManager(requireContext())

        // Dividers follow the layout manager's orientation. If the drawable is not found, the !!
        // throws.
        val itemDecorator = DividerItemDecoration(requireContext(), layoutManager.orientation)
        itemDecorator.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.divider_soft_gray)!!)

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
            addItemDecoration(itemDecorator)
            this.adapter = adapter
        }
    }

    override fun onFilterSelected(index: Int) {
        // If no listener has been set, the selection is dropped.
        filterListener?.onTabSelected(index)
    }

}
