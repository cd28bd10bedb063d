/*
 * Builds a search bar from an inflated toolbar, which carries a search action, and a bank list
 * beneath it. toggleSearch drives open and close: it runs a circular reveal on the toolbar,
 * expands the search action or clears its text, shows or hides the list, and records searchOpen.
 * Query text goes to a SearchQueryListener, and item selection goes to a
 * BankIconSelectionCallback, each built with this view. setBankItems must run before
 * filterBankItems or bankItemList, because both dereference bankIcons with !!. Lists handed to the
 * adapter or returned by filterBankItems begin with a "show all" entry whose id is "-99".
 */
package com.lantefen.mobil.views

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.util.Log
import android.view.MenuItem
import android.view.ViewAnimationUtils
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration

import app.adapters.BankIconAdapter
import app.listeners.ClickActionHandler
import app.listeners2.BankIconListener
import app.util.ViewUtils

import com.lantefen.mobil.R
import com.lantefen.mobil.core.network.bexdomain.BankIcon

import java.util.Locale

import menu.ExpandListenerAdapter

import widgets.BankIconSelectionCallback
import widgets.SearchExpandCallback
import widgets.SearchQueryListener

/**
 * Open:
 * toggleSearch(true) geldiğinde:
 *      - search_toolbar'ın clip edilmesi ile açılır.
 *      - recyclerview görünür yapılır.
 *      - Toolbar'daki arama action view'ı genişletilir.
 *
 * Close:
 * 1) toggleSearch(false), recyclerview'ı gizle.
 * 2) Search'ü temizle, toolbar kapansın.
 *
 */

class SearchToolbar : RelativeLayout {

    var bankIcons: List<BankIcon>? = null
    var adapter: BankIconAdapter? = null
    var listener: BankIconListener? = null
    var recyclerView: RecyclerView? = null
    var toolbar: Toolbar? = null
    var searchMenuItem: MenuItem? = null
    var searchEditText: EditText? = null
    var searchOpen = false

    /**
     * Starts at DEFAULT_ITEM_WIDTH, which is 0. With 0, animateReveal gets stroke 0 and a radius
     * equal to the toolbar width.
     */
    var itemWidth = DEFAULT_ITEM_WIDTH


    constructor(context: Context, attr: AttributeSet) : super(context, attr) {
        // The !! calls below assume the inflated layout holds these ids and the menu holds
        // action_search. Otherwise the constructor throws.
        inflate(context, R.layout.search_toolbar, this)

        toolbar = findViewById(R.id.customSearchToolbar)
        recyclerView = findViewById(R.id.bankList)

        toolbar!!.inflateMenu(R.menu.menu_search)
        toolbar!!.setNavigationOnClickListener(ClickActionHandler(this, 4))

        searchMenuItem = toolbar!!.menu.findItem(R.id.action_search)
        searchMenuItem!!.setOnActionExpandListener(
            ExpandListenerAdapter(SearchExpandCallback(this))
        )

        // Bu SearchView'dur.
        val searchView = searchMenuItem?.actionView as SearchView
        searchView.isSubmitButtonEnabled = false

        // search_src_text is the SearchView's inner text field, so styling and clearing act on the
        // field the user actually types into.
        val searchEditText = searchView.findViewById<EditText>(R.id.search_src_text)
        this.searchEditText = searchEditText

        searchEditText!!.hint = searchEditText.context.getString(R.string.arama_daralt)

        searchEditText.setHintTextColor(
            ContextCompat.getColor(
                searchEditText.context,
                R.color.bex_gray
            )
        )
        searchEditText.setTextColor(
            ContextCompat.getColor(
                searchEditText.context,
                R.color.bex_black
            )
        )

        searchEditText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        searchView.setOnQueryTextListener(SearchQueryListener(this))
    }

    /**
     * Returns a fresh copy of bankIcons with the "show all" entry at index 0, so bankIcons itself
     * never gains that entry. It throws if bankIcons is still null.
     */
    private val bankItemList: List<BankIcon>
        get() {
            val list: MutableList<BankIcon> = ArrayList(bankIcons!!)
            list.add(
                0, BankIcon("-99", context.getString(R.string.show_all))
            )
            return list
        }

    fun animateReveal(open: Boolean) {
        if (toolbar == null) return

        val width = toolbar!!.width
        // Integer division: an itemWidth of 41 gives 41 - 20 = 21.
        val stroke = itemWidth - itemWidth / 2
        val radius = width - stroke - itemWidth
        // Example: toolbar width 1000 and itemWidth 40 give stroke 20, radius 940, and x = 940
        // plus 15dp in pixels. y is half the toolbar height.
        val x = radius + ViewUtils.dpToPx(15)
        val y = toolbar!!.height / 2

        val rev: Animator = if (open) {
            ViewAnimationUtils.createCircularReveal(
                toolbar, x, y, 0f, radius.toFloat()
            )
        } else {
            ViewAnimationUtils.createCircularReveal(
                toolbar, x, y, radius.toFloat(), 0f
            )
        }

        rev.duration = 220
        // The listener acts only on close, making the toolbar invisible once the circle has shrunk
        // to 0.
        rev.addListener(ToolbarHideListener(open, this))
        // On open, the toolbar is shown before start so the growing circle is visible. On close,
        // it stays visible until the listener hides it.
        if (open) ViewUtils.show(toolbar!!)
        rev.start()
    }

    fun setBankItems(bankIconList: List<BankIcon>, listener: BankIconListener) {

        bankIcons = bankIconList
        this.listener = listener

        // The adapter receives bankItemList, so its first row is "show all".
        adapter = BankIconAdapter(context, bankItemList, BankIconSelectionCallback(this))
        recyclerView?.adapter = adapter

        val linearLayoutManager = LinearLayoutManager(context)

        val itemDecoration = DividerItemDecoration(context, linearLayoutManager.orientation)
        val dividerDrawable = resources.getDrawable(R.drawable.divider_soft_gray)

        // Throws IllegalArgumentException if the divider drawable lookup returns null.
        require(dividerDrawable != null) { "Drawable cannot be null." }
        itemDecoration.setDrawable(dividerDrawable)

        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.addItemDecoration(itemDecoration)
    }


    fun toggleSearch(open: Boolean) {
        if (open) {
            animateReveal(true)

            /** Aramayı açıyoruz. */
            searchMenuItem?.expandActionView()
            recyclerView?.let { ViewUtils.show(it) }
            (searchMenuItem?.actionView as SearchView).clearFocus()
            /** Listeyi en başa kaydırıyoruz. */
            recyclerView?.smoothScrollToPosition(0)

            searchOpen = true

        } else {

            // Closing starts the shrink animation, hides the list and empties the query.
            // searchEditText!! throws if the constructor did not find the field.
            animateReveal(false)
            /** recyclerview'ı gizliyoruz. */
            recyclerView?.let { ViewUtils.hide(it) }
            /** Search'ün kapatıyoruz. */
            searchEditText!!.text.clear()

            searchOpen = false
        }
    }

    /** Filters item list using the given sequence. */
    fun filterBankItems(sequence: CharSequence): List<BankIcon> {
        // An empty query returns the full list from bankItemList.
        return if (sequence.isNotEmpty()) {
            val filteredBanks:MutableList<BankIcon> = mutableListOf()
            bankIcons!!.forEach {
                // Entries with a null name are logged and never match.
                if(it.name == null) {
                    Log.i("BANK LIST ADAPTER", "Empty name detected :: ${it.id}")
                }else {
                    // Both sides are lowercased with the default locale, so matching is a
                    // case-insensitive substring test. For example, query "Ban" matches "Bank A".
                    val itemName: String = it.name!!.lowercase(Locale.getDefault())
                    val query: String = sequence.toString().lowercase(Locale.getDefault())

                    if (itemName.contains(query)) {
                        filteredBanks.add(it)
                    }
                }
            }
            // "show all" is added even when nothing matches, so the result always has at least one
            // entry.
            filteredBanks.add(
                    0,
                    BankIcon("-99", context.getString(R.string.show_all))
            )
            filteredBanks

        } else {
            bankItemList
        }
    }

    class ToolbarHideListener(private val reveal: Boolean, private val searchToolbar: SearchToolbar) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            if (!reveal) {
                super.onAnimationEnd(animation)
                ViewUtils.makeInvisible(searchToolbar.toolbar!!)
            }
        }
    }

    companion object {
        const val DEFAULT_ITEM_WIDTH = 0
    }
}
