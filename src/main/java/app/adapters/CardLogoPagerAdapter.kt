/*
 * Supplies the pages of a logo carousel from a list of image URLs or paths, one card per entry.
 * The pager asks pageCount for the number of pages and createPage for each view, and pageWidth
 * sets each page to a full or half width. createPage inflates item_logo, checks its two required
 * children, loads the image into the card and sizes the card from the screen width. The context
 * must be an Activity, because the screen metrics are read through its window manager.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import app.databinding.ItemLogoBinding
import com.lantefen.mobil.R
import e5.ViewPageAdapter
import util2.ViewFinder
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * logoList may be null, and pageCount treats that as zero pages, but pageWidth and createPage
 * dereference it with !! and throw on null.
 */
class CardLogoPagerAdapter(val context: Context, private val logoList: ArrayList<String>?) : ViewPageAdapter() {

    /**
     * Exactly two logos give half-width pages, so both fit on screen together; any other count,
     * including zero or one, keeps full width.
     */
    override fun pageWidth(): Float {
        var pageWidth = 1.0f
        // Throws if logoList is null, even though pageCount allows it.
        logoList!!.let {
            if (it.size == 2) {
                pageWidth = 0.5f
            }
        }
        return pageWidth
    }

    /**
     * Both null and empty lists yield 0 pages, so createPage is never asked for a page in those
     * cases.
     */
    override fun pageCount(): Int {
        return if (logoList == null || logoList.isEmpty()) 0 else logoList.size
    }

    /**
     * position is used directly as an index into logoList, so it must lie in 0 until pageCount().
     */
    override fun createPage(position: Int, container: ViewGroup): RelativeLayout {
        val view = LayoutInflater.from(container.context).inflate(R.layout.item_logo, container, false)
        // missingId always holds the ID of the view being looked up, so the exception at the end
        // names the first child that was not found.
        var missingId = R.id.appimg_card
        val logoImage = ViewFinder.findChildViewById(view, R.id.appimg_card) as AppCompatImageView?
        if (logoImage != null) {
            missingId = R.id.card_logo
            val logoCard = ViewFinder.findChildViewById(view, R.id.card_logo) as CardView?
            if (logoCard != null) {
                // The inflated root must be a RelativeLayout, or this cast throws
                // ClassCastException.
                val binding = ItemLogoBinding(view as RelativeLayout, logoImage, logoCard)
                logoList!!.let {
                    val imageToLoad = it[position]
                    val logoCount = it.size
                    with(binding) {
                        val imageView = appimgCard as AppCompatImageView
                        val cardView = cardLogo as CardView

                        // Screen width comes from the Activity's default display, so a
                        // non-Activity context fails the cast on the next line.
                        val displayMetrics = DisplayMetrics()
                        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
                        // Height-to-width ratio of the card: on a 1080 px wide screen the card
                        // becomes 540 px wide and 324 px tall.
                        val height = 0.6
                        val width = displayMetrics.widthPixels

                        // Loads through ViewFinder's loader with Glide's DiskCacheStrategy.ALL and
                        // shows the given drawable resource until the image arrives.
                        ViewFinder.imageLoader(context).load(imageToLoad).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(2131231163).into(imageView)

                        // if there are more than 2 logos add padding to preview side cards
                        if (logoCount > 2) {
                            // Padding goes on the page root's left and right only; with two or
                            // fewer logos no padding is set here.
                            val logoPadding = binding.root.context.resources.getDimensionPixelSize(R.dimen.viewpager_card_preview_padding)
                            root.setPadding(logoPadding, 0, logoPadding, 0)
                        }

                        cardView.requestLayout()
                        // The card takes half the screen width whatever pageWidth returned, for
                        // example 540 px on a 1080 px screen.
                        cardView.layoutParams.width = width / 2
                        cardView.layoutParams.height = (cardView.layoutParams.width * height).toInt()
                    }
                }
                return binding.root
            }
        }
        // Reached only when a required child is missing; the message names that child's resource.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
