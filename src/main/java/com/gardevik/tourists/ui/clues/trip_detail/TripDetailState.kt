package com.gardevik.tourists.ui.clues.trip_detail

/**
 * Sealed, so a when over these eight object states can be exhaustive without an else branch.
 */
sealed class TripDetailState {
    object Back : TripDetailState()

    object ContactService : TripDetailState()

    object ContactTenant : TripDetailState()

    object StartShowing : TripDetailState()

    object EndShowing : TripDetailState()

    object ShowHouses : TripDetailState()

    object Navigate : TripDetailState()

    object TripDetailStateH : TripDetailState()
}
