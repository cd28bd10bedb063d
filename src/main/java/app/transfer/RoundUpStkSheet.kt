/*
 * Shows a bottom sheet that lists the merchants from stkMerchantsResponse and passes the one the
 * user taps to roundUpStkListener before closing. The caller must set both public lateinit
 * properties before use: onViewCreated reads the response to build the adapter, and a tap reads
 * the listener. The view binding is assembled by hand in onCreateView, and onViewCreated attaches
 * a BottomSheetExpander global layout listener, sets up a one-column list and wires the cancel
 * button.
 */
package app.transfer

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.MerchantSTKInfo
import com.lantefen.mobil.core.network.bexresponses.STKMerchantsResponse
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import n2.FragmentBottomsheetRoundupStkBinding
import app.listeners.ClickActionHandler
import app.adapters.MerchantAdapter
import app.listeners2.MerchantListener

class RoundUpStkSheet : BottomSheetDialogFragment(), MerchantAdapter.OnMerchantClickListener {

    private lateinit var binding: FragmentBottomsheetRoundupStkBinding
    lateinit var stkMerchantsResponse: STKMerchantsResponse
    private lateinit var stkMerchantAdapter: MerchantAdapter
    lateinit var roundUpStkListener: MerchantListener

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    @NonNull
    override fun onCreateDialog(@Nullable savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The root is cast to RelativeLayout, so a layout with another root type throws a
        // ClassCastException. missingId is moved to each ID before its lookup, so if a view is
        // absent the exception below names the first one not found.
        val view = inflater.inflate(R.layout.fragment_bottomsheet_roundup_stk, null, false)
        val rlRoundup = view as RelativeLayout
        var missingId = R.id.roundup_cancel_btn
        val rlBtn = view.findViewById<AppCompatImageButton>(R.id.roundup_cancel_btn)
        if (rlBtn != null) {
            missingId = R.id.stk_list
            val stkList = view.findViewById<RecyclerView>(R.id.stk_list)
            if (stkList != null) {
                missingId = R.id.tlbr_roundup
                val rlRoundup1 = view.findViewById<RelativeLayout>(R.id.tlbr_roundup)
                if (rlRoundup1 != null) {
                    missingId = R.id.tlbr_title
                    val atxtTlbrTitle = view.findViewById<AppCompatTextView>(R.id.tlbr_title)
                    if (atxtTlbrTitle != null) {
                        // The root RelativeLayout is passed twice, once as the binding root and
                        // once as the first layout field.
                        binding = FragmentBottomsheetRoundupStkBinding(rlRoundup, rlRoundup, rlBtn, stkList, rlRoundup1, atxtTlbrTitle)
                        return binding.root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.viewTreeObserver.addOnGlobalLayoutListener(BottomSheetExpander(this))

        // A null merchantInfoList, or a null context when the fragment is detached, throws here.
        stkMerchantAdapter = MerchantAdapter(context!!, stkMerchantsResponse.merchantInfoList!!, this)
        // A span count of 1 places the merchants in a single column.
        binding.stkList.layoutManager = GridLayoutManager(context, 1)
        binding.stkList.adapter = stkMerchantAdapter

        binding.roundupCancelBtn.setOnClickListener(ClickActionHandler(this, 1))
    }

    /**
     * The listener receives the tapped merchant first, and only then is the sheet dismissed.
     */
    override fun onMerchantSelected(merchantSTKInfo: MerchantSTKInfo) {
        roundUpStkListener.onMerchantSelected(merchantSTKInfo)
        dismiss()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
