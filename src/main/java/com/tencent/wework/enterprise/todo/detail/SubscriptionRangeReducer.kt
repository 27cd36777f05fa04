/*
 * Reducer for ACTION_SUBSCRIPTION_RANGE_CHANGED: copies PublicRangeState.inRange into the state's
 * inPublicRange and logs it. The view model's range check supplies the payload.
 */
package com.tencent.wework.enterprise.todo.detail

import com.tencent.wework.enterprise.todo.detail.CalendarBookDetailViewModel.Companion.TAG
import unnamed.Logger
import unnamed.PublicRangeState

internal object SubscriptionRangeReducer : (CalendarBookDetailState, PublicRangeState) -> CalendarBookDetailState {
    override fun invoke(state: CalendarBookDetailState, range: PublicRangeState): CalendarBookDetailState {
        return state.copyAndModify {
            inPublicRange = range.inRange

            Logger.info(TAG, CalendarAction.ACTION_SUBSCRIPTION_RANGE_CHANGED, inPublicRange)
        }
    }
}
