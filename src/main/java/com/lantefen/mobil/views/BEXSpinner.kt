/*
 * Shows a spinner as a text-input field: the inflated layout holds a TextInputLayout with an
 * autocomplete field, a spinner and an image button, and tapping the field, the layout or the
 * image opens the list. setAdapter puts the hint at spinner position 0, so callers work in
 * positions shifted by one: spinner row 3 reaches onItemChosen as 2, and setSelection(2) selects
 * row 3. The initialSelection flag drops the next onItemSelected call; it starts true and
 * setInitialSelection can set it again. Clearing the field after a choice reopens the list.
 */
package com.lantefen.mobil.views

import android.animation.ObjectAnimator
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatSpinner
import app.net.AppContextProvider
import app.util.ViewUtils
import com.lantefen.mobil.R
import com.lantefen.mobil.databinding.BexSpinnerBinding
import com.google.android.material.textfield.TextInputLayout

/**
 * A custom view that displays what looks like a TextInputLayout backed by a spinner.
 *
 * The first element holds the hint and is hidden from the drop-down list.
 */
class BEXSpinner(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs), View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Must be set before a non-hint row is chosen, because onItemSelected dereferences it with !!.
     */
    @JvmField
    var listener: OnItemChosenListener? =  null
    /**
     * Assigned only in setAdapter, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var spinnerAdapter: SpinnerAdapter
    /**
     * Becomes true once a real row is chosen. The text watcher reads it to reopen the list a
     * single time when the field is emptied, and then resets it.
     */
    @JvmField
    var selectionMade = false
    /**
     * Holds the hint at index 0 followed by the adapter's items. It stays null until setAdapter
     * runs.
     */
    private var items: ArrayList<String>? = null
    // When true, the next selection callback is ignored
    private var initialSelection = true

    lateinit var spinner: AppCompatSpinner
    lateinit var textView: AppCompatAutoCompleteTextView
    lateinit var inputLayout: TextInputLayout
    lateinit var container: RelativeLayout
    lateinit var spinnerImage: AppCompatImageButton

    private var hint: String? = null
    private var errorText: String? = null
    /* Shake the view when validation fails */
    private var shakeOnError = false
    @JvmField
    var useIcon = false

    init {
        // Indices 0 to 3 of the styleable array give the icon flag, the shake flag, the error text
        // and the hint. Both booleans default to false.
        context.theme.obtainStyledAttributes(attrs, AppContextProvider.BEXSpinner, 0, 0).apply {
            try {
                hint = getString(3)
                errorText = getString(2)
                shakeOnError = getBoolean(1, false)
                useIcon = getBoolean(0, false)
            } finally {
                recycle()
            }
        }
        // The view is inflated with attachToRoot false and added explicitly, so the binding binds
        // to that inflated root.
        val view = LayoutInflater.from(context).inflate(R.layout.bex_spinner, this, false)
        addView(view)
        val binding = BexSpinnerBinding.bind(view)
        container = binding.bexSpinnerContainer
        inputLayout = binding.bexSpinnerTextInput
        textView = binding.bexSpinnerTextView
        spinner = binding.bexSpinner
        inputLayout.hint = hint
        ViewUtils.setOnClick(this, textView)
        ViewUtils.setOnClick(this, inputLayout)
        spinner.onItemSelectedListener = this
        spinnerImage = binding.bexSpinnerImage
        // Tapping the image switches it to its non-down state with 5dp padding, then opens the
        // list.
        spinnerImage.setOnClickListener {
            setSpinnerImage(false)
            spinner.performClick()
        }

        textView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Typed clears with no prior choice do nothing. Clearing after a choice reopens the
            // list once per choice.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty() && selectionMade) {
                    spinner.performClick()
                    selectionMade = false
                }
            }
        })
    }

    private fun setSpinnerImage(down: Boolean) {
        if (down) {
            spinnerImage.setPadding(0, 0, 0, 0)
            spinnerImage.setImageResource(2131231019)
        } else {
            val pad = ViewUtils.dpToPx(5)
            spinnerImage.setPadding(pad, pad, pad, pad)
            spinnerImage.setImageResource(2131231118)
        }
    }

    companion object {
        // Default visual is the empty item that acts as a hint
        const val DEFAULT_SELECTION_INDEX = 0
    }

    /**
     * An empty field sets errorText on the layout and, if enabled, shakes the container through
     * offsets of 25, 15 and 6px in 500 ms, ending back at 0. A non-empty field returns true but
     * leaves any earlier error in place; onItemSelected is what clears it.
     */
    fun validate(): Boolean {
        if (TextUtils.isEmpty(textView.text)) {
            inputLayout.error = errorText
            if (shakeOnError) {
                val mAnimation = ObjectAnimator.ofFloat(container, "translationX", 0f, 25f, -25f, 25f, -25f, 15f, -15f, 6f, -6f, 0f)
                mAnimation.duration = 500
                mAnimation.start()
            }
            return false
        }
        return true
    }

    override fun onClick(view: View) {
        inputLayout.requestFocus()
        spinner.performClick()
    }

    /**
     * Position 0 clears the text, and if a choice had been made the watcher then reopens the list.
     * For any other position, for example spinner position 1, the listener gets 0, which is the
     * adapter's first item, and the field shows items[1].
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (initialSelection) {
            initialSelection = false
            return
        }
        if (position != DEFAULT_SELECTION_INDEX) {
            listener!!.onItemChosen(position - 1)
            textView.setText(items!!.get(position))
            inputLayout.error = null
            selectionMade = true
        } else {
            textView.text.clear()
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>) {
    }

    /**
     * Fills the spinner with the adapter's items, preceded by the hint as a hidden first entry.
     */
    fun setAdapter(arrayAdapter: ArrayAdapter<*>) {
        // A fresh list is built on each call, and a null hint becomes an empty string. Each
        // adapter item is cast to String, so an item of any other type throws ClassCastException.
        items = ArrayList<String>()
        items!!.add(hint ?: "")
        for (i in 0 until arrayAdapter.count) {
            items!!.add(arrayAdapter.getItem(i) as String)
        }
        spinnerAdapter = SpinnerAdapter(context, items!!)
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = spinnerAdapter
        // Set the spinner to the 'empty' element
        spinner.setSelection(DEFAULT_SELECTION_INDEX)
    }

    /**
     * Clears the text and the selection.
     * @param enabled - true to have the next selection callback ignored.
     */
    fun setInitialSelection(enabled: Boolean) {
        // Clearing the text fires the watcher, which reopens the list if selectionMade is still
        // true.
        initialSelection = enabled
        textView.setText("")
        spinner.setSelection(-1)
    }

    fun setOnItemSelectedListener(listener:OnItemChosenListener) {
        this.listener = listener
    }

    /**
     * pos counts from the caller's list without the hint. Clearing initialSelection lets the
     * resulting callback through to the listener.
     */
    fun setSelection(pos:Int) {
        initialSelection = false
        spinner.setSelection(pos + 1)
    }

    /**
     * Drop-down row 0 is a new zero-height TextView marked GONE, so the hint row cannot be picked.
     * Other rows are built with convertView passed as null, so the hidden view is never reused for
     * them. Each call also turns off the parent's vertical scrollbar.
     */
    class SpinnerAdapter(context: Context, objects: ArrayList<String>) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, objects) {
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = if (position == DEFAULT_SELECTION_INDEX) {
                // Hide that first element
                val v = TextView(context)
                v.height = 0
                v.visibility = GONE
                v
            } else {
                super.getDropDownView(position, null, parent)
            }
            parent.isVerticalScrollBarEnabled = false
            return view
        }
    }

    /**
     * Receives positions in the adapter given to setAdapter, not in the spinner.
     */
    interface OnItemChosenListener {
        fun onItemChosen(position: Int)
    }
}
