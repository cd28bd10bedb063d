package com.lantefen.mobil.core.network.models.enums

import androidx.annotation.Keep

/**
 * The user's answer to the rating prompt, sent as RatingStatusSetRequest.status
 * (user/setRatingUserStatus.do). 0 is left for "not given", the request's default.
 */
@Keep
enum class RatingStatus(val value: Int) {
    /**
     * The value is sent, not the ordinal; keep the numbers stable when adding entries.
     */
    MAY_BE_LATER(1),
    COMMENTED_SUCCESSFULLY(2),
    DONT_WANT_TO_COMMENT(3),
    REDIRECT_SUPPORT(4)
}
