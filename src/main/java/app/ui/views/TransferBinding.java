/*
 * Holds eight untyped slots that two constructors fill. One takes transfer-related sources, two
 * strings, a view finder and a lock. The other takes the views of a swipeable transfer row.
 */
package app.ui.views;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.lantefen.mobil.views.SwipeLayout;

import java.util.concurrent.locks.ReentrantLock;

import receiver.ReceiverSource;
import status.StatusSource;
import transfer.TransferSource;
import util2.ViewFinder;

public final class TransferBinding {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    /**
     * Slots do not follow argument order: the status source goes to fourth, the view finder to
     * fifth, the money-type string to seventh and the lock to eighth. sixth stays null.
     */
    public TransferBinding(final String textBillDateVal, final TransferSource llMoneyTransferLayoutVal, final ReceiverSource llMoneyReceiverNameLayoutVal, final String moneyTypeTextViewVal, final StatusSource statusTextViewVal, final ViewFinder statusImageViewVal, final ReentrantLock layoutReceiptDetailVal) {
        this.first = textBillDateVal;
        this.second = llMoneyTransferLayoutVal;
        this.third = llMoneyReceiverNameLayoutVal;
        this.fourth = statusTextViewVal;
        this.fifth = statusImageViewVal;
        this.sixth = null;
        this.eighth = layoutReceiptDetailVal;
        this.seventh=moneyTypeTextViewVal;
    }


    /**
     * The swipe root goes in first. imageView goes in fifth and thirdTextView in fourth, swapped
     * against their argument order, and the two containers fill sixth and eighth.
     */
    public TransferBinding(final SwipeLayout rootLayout, final AppCompatTextView firstTextView, final AppCompatTextView secondTextView, final AppCompatImageView imageView, final AppCompatTextView thirdTextView, final RelativeLayout firstContainer, final SwipeLayout swipeLayout, final RelativeLayout secondContainer) {
        this.first = rootLayout;
        this.second = firstTextView;
        this.third = secondTextView;
        this.fifth = imageView;
        this.fourth = thirdTextView;
        this.sixth = firstContainer;
        this.seventh = swipeLayout;
        this.eighth = secondContainer;
    }
}
