/*
 * Shows a form for adding a new address or editing an existing one, then sends it to the server.
 * newInstance packs the mode and the address into the arguments. onCreateView finds every view and
 * builds the binding, and onViewCreated reads the arguments. onViewCreated then fills the fields
 * from the passed address or from the session's account, attaches the watchers and starts
 * loadCities. The fragment's own TextWatcher reformats the phone field while the user types.
 * onClick checks every field, then sends an add or update request and reloads the address list
 * when it succeeds.
 */
package app.transfer

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.push.DialogUtils
import app.util.ApiCallHelper
import app.util.ViewUtils
import di.KoinContext
import app.network.callbacks.ResponseCallback
import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.RetroFitManager
import com.lantefen.mobil.core.network.bexdomain.AddressDetailInfo
import com.lantefen.mobil.core.network.bexrequests.AddAddressRequest
import com.lantefen.mobil.core.network.bexrequests.CityListRequest
import com.lantefen.mobil.core.network.bexrequests.ListAddressRequest
import com.lantefen.mobil.core.network.bexresponses.BaseResponse
import com.lantefen.mobil.core.network.bexresponses.CityListResponse
import com.lantefen.mobil.core.network.bexresponses.CountyListResponse
import com.lantefen.mobil.views.BEXButton
import com.lantefen.mobil.views.BEXEditText
import com.lantefen.mobil.views.BEXRadioButton
import com.lantefen.mobil.views.BEXSpinner
import com.lantefen.mobil.views.BEXTextView
import com.facebook.ToolbarBinding
import com.google.android.material.textfield.TextInputLayout
import databinding.CardInfoBinding
import org.koin.android.ext.android.inject
import payment.state.UserStorage
import ui.FocusRunnable
import java.util.regex.Pattern

class AddressEntryFragment : BaseFragment(), TextWatcher, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Assigned in onCreateView, which runs before onViewCreated and before any listener can fire,
     * so every later access relies on that order.
     */
    lateinit var binding: CardInfoBinding

    /**
     * Both are resolved lazily through Koin on first use. session supplies the token, userId and
     * account data for every request and for prefilling.
     */
    val session by inject<UserStorage>()
    internal val apiManager by inject<RetroFitManager>()

    /**
     * Both are read from the arguments in onViewCreated. Edit prefill and the update request need
     * editMode to be true and addressDetail to be non-null.
     */
    var editMode: Boolean = false
    var addressDetail: AddressDetailInfo? = null

    /**
     * Kept so the spinner listeners can map a selected position back to a list entry. loadCities
     * replaces it on each successful city load.
     */
    var cityListResponse: CityListResponse? = null
    var countyListResponse: CountyListResponse? = null
    /**
     * Both start at 0 and are copied into the saved address exactly as they stand when Save is
     * pressed.
     */
    var cityId: Int = 0
    var countyId: Int = 0
    /**
     * The phone text as it was before the current edit, captured in beforeTextChanged.
     * onTextChanged restores it when an edit is rejected.
     */
    var previousText = ""
    /**
     * The last phone text the watcher accepted. onTextChanged compares it with the new text to
     * skip repeated or initial changes.
     */
    var previousFormatted = ""

    /**
     * Makes the first successful city load clear the back stack once. Later reloads leave the back
     * stack alone.
     */
    var firstCityLoad = true
    /**
     * Set to false by focusTitleField after it moves focus to the title field.
     */
    var titleFocusPending = true

    companion object Factory {
        const val defaultCameFrom = 0

        /**
         * Stores the three values under string keys, and onViewCreated reads them back under the
         * same keys. A null addressDetailInfo is stored as null and read back as null.
         */
        fun newInstance(cameFrom: Int, editMode: Boolean, addressDetailInfo: AddressDetailInfo?): AddressEntryFragment {
            val instance = AddressEntryFragment()
            val bundle = Bundle()
            bundle.putInt("CAME_FROM_KEY", cameFrom)
            bundle.putBoolean("EDIT_MODE_KEY", editMode)
            bundle.putParcelable("ADDRESS_DETAIL_INFO_KEY", addressDetailInfo)
            instance.arguments = bundle
            return instance
        }

        /**
         * Moves the phone cursor to its end, then gives the title field focus. It also posts a
         * FocusRunnable for the title and puts the title cursor at the end of its text. Needs
         * binding to be set, so call it only after onCreateView.
         */
        fun focusTitleField(fragment: AddressEntryFragment) {
            fragment.binding.appedtAddrTelno!!.setSelection(fragment.binding.appedtAddrTelno!!.text!!.length)
            fragment.binding.appedtAddrTitle!!.post(FocusRunnable(fragment.binding.appedtAddrTitle, 1))
            fragment.binding.appedtAddrTitle!!.requestFocus()
            fragment.binding.appedtAddrTitle!!.setSelection(fragment.binding.appedtAddrTitle!!.text!!.length)
            fragment.titleFocusPending = false
        }

        /**
         * Requests the user's address list with the session token and passes the result to
         * AddressListCallback. Runs after a successful add or update.
         */
        fun reloadAddressList(fragment: AddressEntryFragment) {
            ApiCallHelper.subscribeWithCallbacks(
                    fragment.apiManager.requestAddressList(fragment.session.sessionToken, ListAddressRequest(fragment.session.userId)),
                    fragment.context,
                    AddressListCallback(fragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            requireArguments().getInt("CAME_FROM_KEY", defaultCameFrom)
            editMode = requireArguments().getBoolean("EDIT_MODE_KEY", false)
            // The safe cast yields null for a missing or foreign parcelable, and a null address
            // sends the code down the new-address branch.
            addressDetail = requireArguments().getParcelable<Parcelable>("ADDRESS_DETAIL_INFO_KEY") as? AddressDetailInfo
        }

        val address = addressDetail

        // The phone watcher is attached before any setText below, so prefilling goes through
        // onTextChanged. The field starts empty and previousFormatted starts empty, so that first
        // fill is left as it is.
        binding.appedtAddrTelno!!.addTextChangedListener(this)
        binding.rdBtnBireysel!!.setOnCheckedChangeListener(this)
        binding.rdBtnKurumsal!!.setOnCheckedChangeListener(this)

        ViewUtils.setClickListener(this, binding.btnSaveAddress!!)

        // Each remaining field gets its own watcher class, built with this fragment.
        binding.appedtAddrText!!.addTextChangedListener(PrimaryErrorWatcher(this))
        binding.appedtAddrTitle!!.addTextChangedListener(SecondaryErrorWatcher(this))
        binding.appedtAddrName!!.addTextChangedListener(TitleErrorClearWatcher(this))
        binding.appedtAddrSurname!!.addTextChangedListener(DescriptionErrorClearWatcher(this))
        binding.appedtAddrTckn!!.addTextChangedListener(CounterErrorWatcherT(this))
        binding.appedtAddrVergino!!.addTextChangedListener(CounterErrorWatcherY(this))
        binding.appedtAddrVergidaire!!.addTextChangedListener(TaxOfficeWatcher(this))
        binding.appedtAddrCompany!!.addTextChangedListener(CompanyWatcher(this))

        // Edit mode without an address falls through to the new-address branch and is prefilled
        // from the account.
        if (this.editMode && address != null) {
            binding.appedtAddrTitle!!.setText(address.alias)
            binding.appedtAddrText!!.setText(address.address)
            binding.appedtAddrName!!.setText(address.name)
            binding.appedtAddrSurname!!.setText(address.surname)
            binding.appedtAddrTelno!!.setText(formatPhone(address.telephone))
            previousText = formatPhone(address.telephone)
            previousFormatted = formatPhone(address.telephone)
            // Setting isChecked fires onCheckedChanged. Only the button that becomes checked
            // changes which identity fields are visible.
            binding.rdBtnBireysel!!.isChecked = "B" == address.type
            binding.rdBtnKurumsal!!.isChecked = "K" == address.type

            // Optional identity and company values pass through ViewUtils.normalizeText before
            // they are shown.
            val citizenId = ViewUtils.normalizeText(address.tckn, false)
            binding.appedtAddrTckn!!.setText(citizenId)

            val companyName = ViewUtils.normalizeText(address.companyName, false)
            binding.appedtAddrCompany!!.setText(companyName)

            val taxNumber = ViewUtils.normalizeText(address.taxNumber, false)
            binding.appedtAddrVergino!!.setText(taxNumber)

            val taxOffice = ViewUtils.normalizeText(address.taxOffice, false)
            binding.appedtAddrVergidaire!!.setText(taxOffice)

            if (previousText.isEmpty()) {
                binding.appedtAddrTelno!!.setText(getString(R.string.default_phone_number))
            }

            // The stored city id is passed as a string, because loadCities compares it with each
            // city's id to preselect the spinner.
            loadCities(address.cityId.toString() + "")
        } else {
            // An account whose name and surname equal this fixed pair gets blank name fields
            // instead of a copy of those values.
            if (session.currentAccountModel.name == "Misafir" && session.currentAccountModel.surname == "Kullanıcı") {
                binding.appedtAddrName!!.setText("")
                binding.appedtAddrSurname!!.setText("")
            } else {
                binding.appedtAddrName!!.setText(session.currentAccountModel.name)
                binding.appedtAddrSurname!!.setText(session.currentAccountModel.surname)
            }

            // A null or zero citizenId leaves the field empty rather than showing "0".
            val citizenId = if (session.currentAccountModel.citizenId != null && session.currentAccountModel.citizenId != 0L) session.currentAccountModel.citizenId.toString() else ""
            binding.appedtAddrTckn!!.setText(citizenId)

            previousText = formatPhone(session.currentAccountModel.msisdn)
            previousFormatted = formatPhone(session.currentAccountModel.msisdn)
            binding.appedtAddrTelno!!.setText(formatPhone(session.currentAccountModel.msisdn))
            // New addresses default to rdBtnBireysel, which hides rlKurumsalBox through
            // onCheckedChanged.
            binding.rdBtnBireysel!!.isChecked = true

            if (previousText.isEmpty()) {
                binding.appedtAddrTelno!!.setText(getString(R.string.default_phone_number))
            }

            // "-1" means no city is preselected, so loadCities moves focus to the title field
            // instead.
            loadCities("-1")
        }

        setHasOptionsMenu(true)

        // The toolbar binding wraps the included toolbar layout.
        val toolbar = binding.toolbar.tlbrGreen
        toolbar.setTitle(if (editMode) R.string.edit_addess else R.string.add_new_address)

        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Inflated without a parent. Every lookup throws through findRequiredView if its view is
     * missing, so a layout change fails here at once instead of failing later on a null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_address_entry, null, false)
        val appedtAddrCompany = findRequiredView<BEXEditText>(rootView, R.id.appedt_addr_company)
        val appedtAddrName = findRequiredView<BEXEditText>(rootView, R.id.appedt_addr_name)
        val appedtAddrSurname = findRequiredView<BEXEditText>(rootView, R.id.appedt_addr_surname)
        val appedtAddrTckn = findRequiredView<BEXEditText>(rootView, R.id.appedt_addr_tckn)
        val appedtAddrTelno = findRequiredView<BEXEditText>(rootView, R.id.appedt_addr_telno)
        val appedtAddrText = findRequiredView<BEXEditText>(rootView, R.id.appedt_addr_text)
        val appedtAddrTitle = findRequiredView<BEXEditText>(rootView, R.id.appedt_addr_title)
        val appedtAddrVergidaire = findRequiredView<BEXEditText>(rootView, R.id.appedt_addr_vergidaire)
        val appedtAddrVergino = findRequiredView<BEXEditText>(rootView, R.id.appedt_addr_vergino)
        val btnSaveAddress = findRequiredView<BEXButton>(rootView, R.id.btn_save_address)
        val ilSpinner = findRequiredView<BEXSpinner>(rootView, R.id.il_spinner)
        val ilceSpinner = findRequiredView<BEXSpinner>(rootView, R.id.ilce_spinner)
        // These views are only checked for presence. Their results are not kept.
        findRequiredView<LinearLayout>(rootView, R.id.ll_name_surname)
        findRequiredView<BEXTextView>(rootView, R.id.radio_group_text)
        val rdBtnBireysel = findRequiredView<BEXRadioButton>(rootView, R.id.rd_btn_bireysel)
        val rdBtnKurumsal = findRequiredView<BEXRadioButton>(rootView, R.id.rd_btn_kurumsal)
        findRequiredView<RelativeLayout>(rootView, R.id.rl_after_radiogroup)
        findRequiredView<RelativeLayout>(rootView, R.id.rl_invoice_type)
        val rlKurumsalBox = findRequiredView<RelativeLayout>(rootView, R.id.rl_kurumsal_box)
        findRequiredView<ScrollView>(rootView, R.id.scroll_container)
        // The included toolbar is bound on its own and handed to the binding, and onViewCreated
        // later installs it as the support action bar.
        val toolbar = ToolbarBinding.bind(findRequiredView<View>(rootView, R.id.toolbar))
        val txtinpAddrCompany = findRequiredView<TextInputLayout>(rootView, R.id.txtinp_addr_company)
        val txtinpAddrName = findRequiredView<TextInputLayout>(rootView, R.id.txtinp_addr_name)
        val txtinpAddrSurname = findRequiredView<TextInputLayout>(rootView, R.id.txtinp_addr_surname)
        val txtinpAddrTckn = findRequiredView<TextInputLayout>(rootView, R.id.txtinp_addr_tckn)
        val txtinpAddrTelno = findRequiredView<TextInputLayout>(rootView, R.id.txtinp_addr_telno)
        val txtinpAddrText = findRequiredView<TextInputLayout>(rootView, R.id.txtinp_addr_text)
        val txtinpAddrTitle = findRequiredView<TextInputLayout>(rootView, R.id.txtinp_addr_title)
        val txtinpAddrVergidaire = findRequiredView<TextInputLayout>(rootView, R.id.txtinp_addr_vergidaire)
        val txtinpAddrVergino = findRequiredView<TextInputLayout>(rootView, R.id.txtinp_addr_vergino)
        // The constructor takes its arguments by position, so this order must match
        // CardInfoBinding's parameter order exactly.
        binding = CardInfoBinding(
            rootView as RelativeLayout,
            toolbar,
            rdBtnBireysel,
            rdBtnKurumsal,
            txtinpAddrTitle,
            appedtAddrTitle,
            txtinpAddrName,
            appedtAddrName,
            txtinpAddrSurname,
            appedtAddrSurname,
            txtinpAddrTckn,
            appedtAddrTckn,
            rlKurumsalBox,
            txtinpAddrCompany,
            appedtAddrCompany,
            txtinpAddrVergino,
            appedtAddrVergino,
            txtinpAddrVergidaire,
            appedtAddrVergidaire,
            txtinpAddrTelno,
            appedtAddrTelno,
            ilSpinner,
            ilceSpinner,
            txtinpAddrText,
            appedtAddrText,
            btnSaveAddress
        )

        return binding.root
    }

    // Layout views are mandatory; a missing one fails with its resource name.
    private fun <T : View> findRequiredView(rootView: View, id: Int): T =
        rootView.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

    /**
     * Reacts only to the button that becomes checked, so the unchecking event of the other button
     * does nothing. rdBtnBireysel shows the citizen-id field, and rdBtnKurumsal shows the company
     * box instead.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView === binding.rdBtnBireysel) {
            if (isChecked) {
                binding.rlKurumsalBox!!.visibility = View.GONE
                binding.txtinpAddrTckn!!.visibility = View.VISIBLE
            }
        } else if (buttonView === binding.rdBtnKurumsal) {
            if (isChecked) {
                binding.rlKurumsalBox!!.visibility = View.VISIBLE
                binding.txtinpAddrTckn!!.visibility = View.GONE
            }
        }
    }

    /**
     * Reformats the phone field as the user types. Any change first clears the field's error.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        binding.txtinpAddrTelno!!.isErrorEnabled = false
        binding.txtinpAddrTelno!!.error = null

        // The default placeholder text is never reformatted.
        if (s == getString(R.string.default_phone_number)) return

        // Skips text identical to the last accepted value, which is the echo of this method's own
        // setText. It also skips the first non-empty text written into an empty field, such as the
        // prefill in onViewCreated.
        if (s != null && (s.toString() == previousFormatted || (!s.isEmpty() && previousFormatted.isEmpty()))) return
        previousFormatted = s.toString()

        // Detached while the text is rewritten, so the setText calls below do not call this method
        // again. Every path below reattaches it.
        binding.appedtAddrTelno!!.removeTextChangedListener(this)

        // An edit starting before index 2 touches the "(" and the first digit. Such an edit, or
        // one making the text longer than 14 characters, is undone by restoring previousText. 14
        // is the length of a formatted ten-digit number.
        if (s != null && (start < 2 || s.length > 14)) {
            binding.appedtAddrTelno!!.setText(previousText)
            val editTextSelection = binding.appedtAddrTelno!!.text
            binding.appedtAddrTelno!!.setSelection(editTextSelection!!.length)
            binding.appedtAddrTelno!!.addTextChangedListener(this)
            return
        }

        // Removes every "(", ")" and space, so formatPhone rebuilds the separators from the bare
        // digits.
        var txt = s.toString()
        var m = Pattern.compile("\\(").matcher(txt)
        txt = m.replaceAll("")
        m = Pattern.compile("\\)").matcher(txt)
        txt = m.replaceAll("")
        m = Pattern.compile(" ").matcher(txt)
        txt = m.replaceAll("")

        txt = formatPhone(txt)

        // Indexes 4, 8 and 11 are where formatPhone inserts ")" or a space. When the rebuilt text
        // does not end on a separator, the cursor steps past the one now at that position.
        var position = start
        if (position == 4 || position == 8 || position == 11) {
            if (txt[txt.length - 1] != ' ' && txt[txt.length - 1] != ')')
                position++
        }

        binding.appedtAddrTelno!!.setText(txt)
        // When count is 0 (a deletion), the cursor stays at position. Otherwise it goes one past,
        // after the inserted character.
        binding.appedtAddrTelno!!.setSelection(if (count == 0) position else position + 1)

        binding.appedtAddrTelno!!.addTextChangedListener(this)
    }

    /**
     * Both values are taken from the field before the change. previousText lets a rejected edit be
     * restored, and previousFormatted feeds the comparisons in onTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        previousText = s.toString()
        previousFormatted = binding.appedtAddrTelno!!.text.toString()
    }

    override fun afterTextChanged(s: Editable) {}

    /**
     * Runs when the save button is pressed. Every check runs even after one fails, so all invalid
     * fields show their errors together. The Boolean and function evaluates both operands, unlike
     * &&.
     */
    override fun onClick(v: View) {
        var isValid = true

        // Only whitespace counts as empty. The error replaces the character counter on this field.
        if (binding.appedtAddrTitle!!.text.toString().trim().isEmpty()) {
            binding.txtinpAddrTitle!!.isErrorEnabled = true
            binding.txtinpAddrTitle!!.error = getString(R.string.error_address_title)
            binding.txtinpAddrTitle!!.isCounterEnabled = false
            isValid = false
        }

        if (binding.appedtAddrName!!.text.toString().trim().isEmpty()) {
            binding.txtinpAddrName!!.isErrorEnabled = true
            binding.txtinpAddrName!!.error = getString(R.string.error_address_name)
            isValid = false
        }

        if (binding.appedtAddrSurname!!.text.toString().trim().isEmpty()) {
            binding.txtinpAddrSurname!!.isErrorEnabled = true
            binding.txtinpAddrSurname!!.error = getString(R.string.error_address_surname)
            isValid = false
        }

        // Phone, city and county checks are delegated. Each sets its own error and returns false
        // when invalid.
        isValid = isValid and KoinContext.validatePhone(context, binding.appedtAddrTelno!!, binding.txtinpAddrTelno!!)
        isValid = isValid and binding.ilSpinner!!.validate()
        isValid = isValid and binding.ilceSpinner!!.validate()

        if (binding.appedtAddrText!!.text.toString().trim().isEmpty()) {
            binding.txtinpAddrText!!.isErrorEnabled = true
            binding.txtinpAddrText!!.error = getString(R.string.error_address_address)
            binding.txtinpAddrText!!.isCounterEnabled = false
            isValid = false
        }

        // rdBtnBireysel requires a valid citizen id. Otherwise the company name, tax number and
        // tax office are all required.
        if (binding.rdBtnBireysel!!.isChecked) {
            if (!KoinContext.validateTckn(context, binding.appedtAddrTckn!!, binding.txtinpAddrTckn!!)) {
                binding.txtinpAddrTckn!!.isCounterEnabled = false
                isValid = false
            }
        } else {
            if (binding.appedtAddrCompany!!.text.toString().trim().isEmpty()) {
                binding.txtinpAddrCompany!!.isErrorEnabled = true
                binding.txtinpAddrCompany!!.error = getString(R.string.error_address_company)
                isValid = false
            }

            val vergiNo = ViewUtils.normalizeText(binding.appedtAddrVergino!!.text.toString(), false)
            var validTaxNumber = true
            // The tax number must be exactly ten characters from '0' to '9' after normalizing. Any
            // other input gets the format error and skips the checksum.
            if (vergiNo.isEmpty() || vergiNo.length != 10 || !vergiNo.all { it in '0'..'9' }) {
                binding.txtinpAddrVergino!!.error = context?.getString(R.string.error_address_vergino)
                validTaxNumber = false
            } else {
                // check digit of the 10-digit tax number
                val numbers = IntArray(10)
                val last = IntArray(10)
                var total = 0

                // The first nine digits each give a term. The digit at i is shifted by weight 9 -
                // i, then multiplied by 2 to the weight, then reduced mod 9. For example,
                // "1234567890" gives digit i + 1 and weight 9 - i, so every shifted value is 10 %
                // 10 = 0 and the total is 0.
                for (i in 0..8) {
                    // Every character is a digit here, because the check above rejects any other
                    // character.
                    numbers[i] = Integer.parseInt(vergiNo[i].toString())
                    numbers[i] = (numbers[i] + (10 - (i + 1))) % 10
                    // Weight runs from 9 down to 1 as i goes from 0 to 8. The largest product, 9
                    // times 512, fits easily in an Int.
                    last[i] = (10 - (i + 1)) % 10
                    last[i] = (numbers[i].toDouble() * Math.pow(2.0, last[i].toDouble())).toInt() % 9
                    // A nonzero shifted value whose product is divisible by 9 counts as 9, not 0.
                    // For example, digit 8 at i = 8 gives (8 + 1) % 10 = 9 and 9 * 2 % 9 = 0, so
                    // the term becomes 9.
                    if (numbers[i] != 0 && last[i] == 0) last[i] = 9
                    total += last[i]
                }

                numbers[9] = Integer.parseInt(vergiNo[9].toString())
                // The tenth digit must make the total a multiple of ten. A total of 23 needs 7,
                // and a total of 0 (as in the example above) needs 0.
                if (numbers[9] != if (total % 10 == 0) 0 else 10 - total % 10) {
                    binding.txtinpAddrVergino!!.error = context?.getString(R.string.error_address_invalid_vergino)
                    validTaxNumber = false
                }
            }

            // Either tax number failure turns off the counter so the error text shows, and marks
            // the form invalid.
            if (!validTaxNumber) {
                binding.txtinpAddrVergino!!.isCounterEnabled = false
                isValid = false
            }

            if (binding.appedtAddrVergidaire!!.text.toString().trim().isEmpty()) {
                binding.txtinpAddrVergidaire!!.isErrorEnabled = true
                binding.txtinpAddrVergidaire!!.error = getString(R.string.error_address_vergidaire)
                isValid = false
            }
        }

        if (isValid) {
            // Only userId is set by the constructor. The remaining fields are filled from the
            // form below, and id is filled only in edit mode.
            val address = AddressDetailInfo(null, session.userId, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
            address.alias = binding.appedtAddrTitle!!.text.toString()
            address.name = binding.appedtAddrName!!.text.toString()
            address.surname = binding.appedtAddrSurname!!.text.toString()
            address.address = binding.appedtAddrText!!.text.toString()
            // The formatted phone is sent as bare digits, with its parentheses and spaces removed.
            address.telephone = binding.appedtAddrTelno!!.text.toString().replace("(", "").replace(")", "").replace(" ", "")
            address.countyId = countyId
            address.cityId = cityId

            if (binding.rdBtnBireysel!!.isChecked) {
                address.type = "B"
                address.tckn = binding.appedtAddrTckn!!.text.toString()
            } else {
                address.type = "K"
                address.companyName = binding.appedtAddrCompany!!.text.toString()
                // Dashes are removed from the tax number before sending.
                address.taxNumber = binding.appedtAddrVergino!!.text.toString().replace("-", "")
                address.taxOffice = binding.appedtAddrVergidaire!!.text.toString()
            }

            hideProgress()

            // Updating reuses the id of the address passed in. That address is non-null here only
            // when onViewCreated took the edit branch, and the !! relies on that.
            if (editMode) {
                address.id = addressDetail!!.id

                // Both the update and add paths reload the address list on success. On failure
                // they clear the back stack and show the server message with the false flag.
                ApiCallHelper.subscribeWithCallbacks(
                        apiManager.requestUpdateAddress(session.sessionToken, AddAddressRequest(session.userId, address)),
                        context,
                        object : ResponseCallback<BaseResponse> {
                            override fun onSuccess(response: BaseResponse) {
                                reloadAddressList(this@AddressEntryFragment)
                            }

                            override fun onFailure(response: BaseResponse, code: String, message: String) {
                                clearBackStack()
                                DialogUtils.showErrorAlert(this@AddressEntryFragment.context, message, false)
                            }
                        }
                )
            } else {
                ApiCallHelper.subscribeWithCallbacks(
                        apiManager.requestAddAddress(session.sessionToken, AddAddressRequest(session.userId, address)),
                        context,
                        object : ResponseCallback<BaseResponse> {
                            override fun onSuccess(response: BaseResponse) {
                                reloadAddressList(this@AddressEntryFragment)
                            }

                            override fun onFailure(response: BaseResponse, code: String, message: String) {
                                clearBackStack()
                                DialogUtils.showErrorAlert(this@AddressEntryFragment.context, message, false)
                            }
                        }
                )
            }
        } else {
            Toast.makeText(context, getString(R.string.warning_address_entry), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Fetches all cities. It then resets both spinners, leaving the county spinner empty and
     * disabled. Finally it preselects existingCityId, or focuses the title field when no city is
     * given.
     */
    private fun loadCities(existingCityId: String) {
        hideProgress()

        ApiCallHelper.subscribeWithCallbacks(
                apiManager.requestCityList(session.sessionToken, CityListRequest(session.userId, "")),
                context,
                object : ResponseCallback<CityListResponse> {
                    override fun onSuccess(cityListResponse: CityListResponse) {
                        if (firstCityLoad) {
                            clearBackStack()
                            firstCityLoad = false
                        }

                        this@AddressEntryFragment.cityListResponse = cityListResponse
                        val cities = ArrayList<String>()
                        // Assumes the response has a non-null list and that each city has a
                        // non-null name. A null in either throws here.
                        for (city in cityListResponse.cityList!!) {
                            cities.add(city.name!!)
                        }

                        val cityAdapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_item,
                                cities
                        )
                        cityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.ilSpinner!!.setAdapter(cityAdapter)
                        binding.ilSpinner!!.setOnItemSelectedListener(CitySpinnerListener(this@AddressEntryFragment))

                        // The county spinner gets a fresh empty adapter and is disabled each time
                        // the cities load, so no county from an earlier load survives.
                        val countyAdapter = ArrayAdapter(
                                requireContext(),
                                android.R.layout.simple_spinner_item,
                                ArrayList<String>()
                        )
                        countyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        binding.ilceSpinner!!.setAdapter(countyAdapter)
                        binding.ilceSpinner!!.setEnabled(false)
                        binding.ilceSpinner!!.setOnItemSelectedListener(CountySpinnerListener(this@AddressEntryFragment))

                        // Cities are matched by comparing each id with the given string. The first
                        // match is selected and the callback returns. If nothing matches, no city
                        // is selected and the title field is not focused.
                        if (!(existingCityId == "-1" || cityListResponse.cityList == null)) {
                            for (i in cityListResponse.cityList!!.indices) {
                                if (cityListResponse.cityList!![i].id == existingCityId) {
                                    binding.ilSpinner!!.setSelection(i)
                                    return
                                }
                            }
                        } else {
                            focusTitleField(this@AddressEntryFragment)
                        }

                    }

                    // A failed city load clears the back stack and shows the server message with
                    // the true flag.
                    override fun onFailure(response: CityListResponse, code: String, message: String) {
                        clearBackStack()
                        DialogUtils.showErrorAlert(this@AddressEntryFragment.context, message, true)
                    }
                }
        )
    }

    /**
     * Builds the display form by walking each character. It appends ")" when the text reaches 4
     * characters and a space at 8 and 11. "5321234567" becomes "(532)123 45 67".
     */
    fun formatPhone(phone: String?): String {
        var phoneFormatted = "("

        // Null or empty input returns the default_phone_number string instead of a bare "(".
        if (phone == null || phone.isEmpty()) return getString(R.string.default_phone_number)

        for (i in 0 until phone.length) {
            phoneFormatted += phone[i]

            // Checking the length after each append puts the separators after the 3rd, 6th and 8th
            // characters. A partial number can therefore end on a separator, for example "(532)"
            // after three digits.
            when (phoneFormatted.length) {
                4 -> phoneFormatted += ")"
                8, 11 -> phoneFormatted += " "
            }
        }
        return phoneFormatted
    }
}
