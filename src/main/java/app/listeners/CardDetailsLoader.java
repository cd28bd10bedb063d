/*
 * Runs one of four card-detail actions for an ACardDetails screen, chosen by a case number fixed
 * at construction. Cases 0 and 1 set the card switch off or on without triggering the screen's own
 * change listener, and case 1 then shows progress and requests status. Case 2 builds a hashed JSON
 * request for the current card and sends it through IotCardTask. It waits for the reply and passes
 * the parsed result to CardTaskRunnable on the UI thread. Any other number reloads the screen. The
 * branches read binding, clientInfo, cardsInfo and cardDetail from the activity, so those must be
 * set before the matching case runs.
 */
package app.listeners;

import android.os.Bundle;

import com.lantefen.mobil.activities.ACardDetails;
import com.lantefen.mobil.core.network.bexdomain.CardsMWInfo;
import com.lantefen.mobil.core.network.bexresponses.CardDetailResponse;

import java.util.UUID;

import org.json.JSONObject;

import app.dispatch.CardTaskRunnable;
import app.ui.views.Labels;
import app.net.IotCardTask;
import databinding.CardDetailsBinding;
import logging.LogWriter;
import runtime.NullChecks;
import util.CodecUtils;
import util.Defaults;

public final class CardDetailsLoader implements Runnable {
    /**
     * 0 unchecks the switch, 1 checks it and refreshes status, 2 sends the card request, and any
     * other value reloads.
     */
    public final int caseId;
    public final ACardDetails details;

    public CardDetailsLoader(int caseId, ACardDetails details) {
        this.caseId = caseId;
        this.details = details;
    }

    @Override
    public final void run() {
        int caseId = this.caseId;
        ACardDetails details = this.details;
        // Stays null when the activity has no cardsInfo. org.json's put with a null value removes
        // the key, so the request then lacks that field.
        String first6Digits = null;
        switch (caseId) {
            case 0:
                {
                    Bundle bundle = ACardDetails.bundle;
                    NullChecks.checkParameter(details, "");
                    CardDetailsBinding binding = details.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("");
                        throw null;
                    }
                    // The listener is detached before setChecked and reattached after it, so this
                    // programmatic change never reaches the activity's checked-change handler.
                    // Skipping the detach would make the screen react as if the user had toggled
                    // the switch.
                    binding.cardSwitch.setOnCheckedChangeListener(null);
                    CardDetailsBinding binding1 = details.binding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("");
                        throw null;
                    }
                    binding1.cardSwitch.setChecked(false);
                    CardDetailsBinding binding2 = details.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("");
                        throw null;
                    }
                    binding2.cardSwitch.setOnCheckedChangeListener(details);
                    return;
                }
            case 1:
                {
                    Bundle bundle = ACardDetails.bundle;
                    NullChecks.checkParameter(details, "");
                    CardDetailsBinding binding = details.binding;
                    if (binding == null) {
                        NullChecks.throwUninitialized("");
                        throw null;
                    }
                    binding.cardSwitch.setOnCheckedChangeListener(null);
                    CardDetailsBinding binding1 = details.binding;
                    if (binding1 == null) {
                        NullChecks.throwUninitialized("");
                        throw null;
                    }
                    binding1.cardSwitch.setChecked(true);
                    CardDetailsBinding binding2 = details.binding;
                    if (binding2 == null) {
                        NullChecks.throwUninitialized("");
                        throw null;
                    }
                    binding2.cardSwitch.setOnCheckedChangeListener(details);
                    // Progress is shown only after the switch is checked and listening again, and
                    // requestStatus is then called with false.
                    details.showProgress();
                    details.requestStatus(false);
                    return;
                }
            case 2:
                {
                    // Builds a hashed request for the card, sends it and hands the result to the UI thread
                    Bundle bundle = ACardDetails.bundle;
                    NullChecks.checkParameter(details, "");
                    model.ClientInfo resetFields = details.clientInfo;
                    CardsMWInfo cardsInfo = details.cardsInfo;
                    if (cardsInfo != null) {
                        first6Digits = cardsInfo.getFirst6Digits();
                    }
                    CardDetailResponse cardResponse = details.cardDetail;
                    // This check runs outside the try block, so a missing card detail throws out
                    // of run instead of being reported through labels.
                    NullChecks.checkNotNull(cardResponse);
                    String card_id = cardResponse.getCard_id();
                    Labels labels = new Labels(8);
                    try {
                        // A fresh nonce goes into both hashes and into the request, so repeated
                        // requests for the same card and customer carry different hash values.
                        String nonce = CodecUtils.randomDigits();
                        StringBuilder builder = new StringBuilder();
                        String[] keys = Defaults.keys;
                        // The concatenation order is card_id, customerId, deviceId, nonce and then
                        // the default key. Changing the order or any part changes payloadHash.
                        String payload = builder.insert(0, "").append(card_id).append((String) resetFields.customerId)
                                .append((String) resetFields.deviceId).append(nonce).append(Defaults.defaultKey()).append("")
                                .toString();
                        String payloadHash = CodecUtils.hashToBase64(payload);
                        // The second hash covers only the nonce followed by the default key,
                        // independent of card and customer.
                        String hashInput = new StringBuilder().insert(0, nonce).append(Defaults.defaultKey())
                                .append("").toString();
                        String hashOfInput = CodecUtils.hashToBase64(hashInput);
                        JSONObject json = new JSONObject();
                        json.put(Labels.unscramble(""), "");
                        json.put(Labels.unscramble(""), (String) resetFields.channel);
                        json.put(Labels.unscramble(""), first6Digits);
                        json.put(Labels.unscramble(""), card_id);
                        json.put(Labels.unscramble(""), (String) resetFields.appVersion);
                        json.put(Labels.unscramble(""), (String) resetFields.customerId);
                        json.put(Labels.unscramble(""), (String) resetFields.deviceId);
                        json.put(Labels.unscramble(""), nonce);
                        json.put(Labels.unscramble(""), payloadHash);
                        json.put(Labels.unscramble(""), hashOfInput);
                        // A random UUID is added per request alongside the nonce.
                        json.put(Labels.unscramble(""), UUID.randomUUID().toString());
                        String requestBody = json.toString();
                        LogWriter.log(new StringBuilder()
                                .insert(0, Labels.unscramble("")).append(requestBody)
                                .toString());
                        // get() waits for IotCardTask's result, so the reply is parsed on the
                        // thread running this runnable. The task receives the request body plus
                        // two further strings.
                        String responseBody = (String) new IotCardTask().execute(new String[]{requestBody, "", Labels.unscramble("")})
                                .get();
                        LogWriter.log(new StringBuilder()
                                .insert(0, Labels.unscramble(""))
                                .append(responseBody).toString());
                        // The reply is read as a top-level object holding a nested object. The
                        // outer one supplies the message, and the inner one supplies the numeric
                        // code and description. A missing key or a wrong type throws and lands in
                        // the catch.
                        JSONObject response = (JSONObject) new JSONObject(responseBody).get("");
                        JSONObject data = (JSONObject) response.get("");
                        String message = response.getString("");
                        int code = data.getInt("");
                        String description = data.getString("");
                        LogWriter.log(new StringBuilder().insert(0, Labels.unscramble("")).append(message).toString());
                        labels.setPrimaryNumber(code);
                        labels.secondary = description;
                        // The message is kept as tertiary only for code 0. For any other code,
                        // labels carry just the code and description.
                        if (code == 0) {
                            labels.tertiary = message;
                        }
                    } catch (Exception exception) {
                        LogWriter.log(new StringBuilder()
                                .insert(0,
                                Labels.unscramble(""))
                                .append(exception.getMessage()).toString());
                        labels.formatPrimary("");
                        labels.secondary = new StringBuilder()
                                .insert(0, Labels.unscramble(""))
                                .append(exception.getMessage()).toString();
                    }
                    // Reached on both the success and the failure path, and this is the only step
                    // of case 2 that touches the UI.
                    details.runOnUiThread(new CardTaskRunnable(1, labels, details));
                    return;
                }
            default:
                {
                    Bundle bundle = ACardDetails.bundle;
                    NullChecks.checkParameter(details, "");
                    // Any case number above 2 or below 0 reloads the activity.
                    details.reload();
                    return;
                }
        }
    }
}
