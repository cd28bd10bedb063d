/*
 * Builds the pages of a card carousel, one page per CardInfo, where a card whose id is "ADD"
 * becomes an add-card placeholder page. instantiateItem inflates each page, fills in the masked
 * card number and the holder name, and greys out inactive or blocked cards with a saturation
 * filter. Taps on the card image go to the listener, which must be an InstallmentPresenter. A tap
 * on the already selected card either launches AddCardActivity or opens the installment dialog.
 * getItemPosition returns POSITION_NONE, so the pager rebuilds every page on notifyDataSetChanged.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lantefen.mobil.R;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.card.CardInfo;
import com.lantefen.mobil.bexflowsdk.n.bexdomain.installment.InstallmentList;
import com.lantefen.mobil.bexflowsdk.ui.activity.AddCardActivity;
import com.lantefen.mobil.bexflowsdk.ui.ac.P;
import app.quanelix.ui.ImageLoader;
import androidx.viewpager.widget.PagerAdapter;
import app.auth.InstallmentPresenter;
import util.StringUtils2;

public final class CardPagerAdapter extends PagerAdapter {
    public final CardInfo[] cards;
    public final Context context;
    /**
     * Must be an InstallmentPresenter when set, because the click handler casts it; while it is
     * null, taps do nothing.
     */
    public CardSelectionListener listener;

    public interface CardSelectionListener {

    }

    public CardPagerAdapter(P context, CardInfo[] cards) {
        this.context = context;
        this.cards = cards;
        Typeface.createFromAsset(context.getAssets(), "fonts/card_font_normal.ttf");
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return cards.length;
    }

    @Override
    public int getItemPosition(Object object) {
        // -2 is PagerAdapter.POSITION_NONE, so after notifyDataSetChanged every existing page is
        // treated as gone and instantiated again.
        return -2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final CardInfo card = cards[position];
        View layout = LayoutInflater.from(context).inflate(R.layout.bxflow_card_holder, container, false);
        AppCompatImageView cardImage = (AppCompatImageView) layout.findViewById(R.id.appimg_card);
        AppCompatTextView cardNumberTextView = (AppCompatTextView) layout.findViewById(R.id.aftxt_card_number);
        AppCompatTextView ownerNameTextView = (AppCompatTextView) layout.findViewById(R.id.aftxt_owner_name);
        ConstraintLayout cardHolderRelativeLayout = (ConstraintLayout) layout.findViewById(R.id.rel_card_holder);
        AppCompatImageView appimg_card_shadow = (AppCompatImageView) layout.findViewById(R.id.appimg_card_shadow);

        ColorMatrix matrix = new ColorMatrix();
        // Full colour only for an active card or the add placeholder, and never for a blocked one;
        // saturation 0 renders the image in greyscale.
        float saturation = ((card.isActive() || "ADD".equals(card.getCardId())) && !card.isBlocked()) ? 1 : 0;
        matrix.setSaturation(saturation);
        cardImage.setColorFilter(new ColorMatrixColorFilter(matrix));
        if (!"ADD".equals(card.getCardId())) {
            if (ImageLoader.instance == null) ImageLoader.instance = new ImageLoader();
            ImageLoader.instance.loadImage(card.getCardImageUrl(), cardImage, R.drawable.bxflow_cards_logo);
            ownerNameTextView.setText(card.getCardholdername());
            String ccFirst6Digits = card.getCcFirst6Digits();
            String ccLast4Digits = card.getCcLast4Digits();
            ccFirst6Digits = StringUtils2.isEmpty(ccFirst6Digits) ? "" : ccFirst6Digits;
            ccLast4Digits = StringUtils2.isEmpty(ccLast4Digits) ? "" : ccLast4Digits;
            // Pads the known digits with X up to six and four characters, so missing parts still
            // format; an empty first part becomes XXXXXX.
            ccFirst6Digits += "XXXXXX".substring(ccFirst6Digits.length(), 6);
            ccLast4Digits += "XXXX".substring(ccLast4Digits.length(), 4);
            String space6 = "  ";
            String ccDigitsLastTwo = space6 + ccFirst6Digits.substring(4, 6);
            String ccDigitsFirstFour = ccFirst6Digits.substring(0, 4) + ccDigitsLastTwo;
            String asteriks = "**  ****  ";
            // A leading 3 switches to a 4-6-5 grouping: first six 378282 and last four 1234 give
            // "3782  82****  *1234". Otherwise 454360 and 1234 give "4543  60**  ****  1234".
            if (ccFirst6Digits.charAt(0) == '3') {
                asteriks = "****  *";
            }
            cardNumberTextView.setText(ccDigitsFirstFour + asteriks + ccLast4Digits);
            appimg_card_shadow.setVisibility(View.VISIBLE);
        } else {
            cardImage.setImageResource(R.drawable.bxflow_bex_new_style_new_card_bg);
            ownerNameTextView.setVisibility(View.GONE);
            cardNumberTextView.setVisibility(View.GONE);
            cardHolderRelativeLayout.setBackgroundResource(0);
            appimg_card_shadow.setVisibility(View.INVISIBLE);
        }
        // A disabled view does not react to clicks, so a blocked card's tap never reaches the
        // listener.
        cardImage.setEnabled(!card.isBlocked());
        cardImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    InstallmentPresenter presenter = (InstallmentPresenter) listener;
                    // Acts only when the tapped card is already the presenter's selected card;
                    // taps on any other card are ignored here.
                    if (presenter.selectedCard.equals(card)) {
                        if ("ADD".equals(card.getCardId())) {
                            ComponentActivity activity = presenter.activity;
                            activity.startActivityForResult(new Intent(activity, AddCardActivity.class), 1002);
                        } else {
                            InstallmentList installmentList = presenter.installments;
                            // The dialog opens only when there is more than one installment
                            // option; with zero or one option the tap has no effect.
                            if (installmentList != null && installmentList.getInstallments() != null
                                    && presenter.installments.getInstallments().length > 1) {
                                presenter.showInstallmentDialog();
                            }
                        }
                    }
                }
            }
        });
        // The pager expects instantiateItem to add the page itself and return the key that
        // isViewFromObject later matches, which here is the view itself.
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
