/*
 * Lists share targets in a bottom sheet and, when one is tapped, passes its text to
 * shareClientListener and dismisses. onViewCreated builds the list in a fixed order: SMS first,
 * WhatsApp only if its package is installed, a further entry only if a second package lookup
 * succeeds, and E-Posta last, and then hands that list to a ShareAdapter. shareClientListener must
 * be set by the caller before any tap, and clientList exists only once onViewCreated has run.
 */
package app.transfer

import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.annotation.Nullable
import androidx.recyclerview.widget.RecyclerView
import com.lantefen.mobil.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import n2.FragmentBottomsheetShareBinding
import app.adapters.ShareAdapter
import app.listeners2.TextListener

class ShareClientSheet : BottomSheetDialogFragment(), ShareAdapter.OnShareClickListener {

    private lateinit var binding: FragmentBottomsheetShareBinding
    private lateinit var clientList: ArrayList<String>
    lateinit var shareClientListener: TextListener

    /**
     * The position indexes clientList in the order built below. For example, with WhatsApp
     * installed and the second lookup failing, the list is SMS, WhatsApp, E-Posta, and position 1
     * gives "WhatsApp".
     */
    override fun onClick(position: Int) {
        shareClientListener.run {
            onTextReceived(clientList[position])
        }
        dismiss()
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    @NonNull
    override fun onCreateDialog(@Nullable savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_bottomsheet_share, null, false)
        // Only the list view is looked up; the root is then cast to RelativeLayout, which throws a
        // ClassCastException for any other root type.
        val rlShare = view.findViewById<RecyclerView>(R.id.client_list)
        if (rlShare == null) {
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.client_list)))
        }
        binding = FragmentBottomsheetShareBinding(view as RelativeLayout, rlShare)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // client'ları yükle
        clientList = ArrayList<String>().apply {
            // sms her zaman varsayılan olarak kurulu kabul edilir
            add("SMS")
            // whatsApp kuruluysa listeye UI'a eklenir
            var isWWPresent = true
            // getPackageInfo throws NameNotFoundException for a package that is not installed;
            // catching it clears the flag, so the entry is left out.
            try {
                requireActivity().packageManager.getPackageInfo("com.whatsapp", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                isWWPresent = false
            }
            if (isWWPresent) add("WhatsApp")

            var isSecondClientPresent = true
            // This lookup follows the same install check as the one above, and its flag decides
            // whether the next entry is added.
            try {
                requireActivity().packageManager.getPackageInfo("", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                isSecondClientPresent = false
            }
            if (isSecondClientPresent) add("")

            // eposta listeye UI'a eklenir
            add("E-Posta")
        }.also {
            // The finished list goes to the adapter with this sheet as its click listener, so the
            // positions that onClick receives match the indexes of clientList.
            binding.clientList.adapter = ShareAdapter(requireActivity(), it, this)
        }
    }
}
