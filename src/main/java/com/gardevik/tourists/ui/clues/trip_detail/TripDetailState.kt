package com.gardevik.tourists.ui.clues.trip_detail

/**
 * Sealed, so a when over these eight object states can be exhaustive without an else branch.
 */
sealed class TripDetailState {
    object TripDetailStateA : TripDetailState()

    object TripDetailStateB : TripDetailState()

    object TripDetailStateC : TripDetailState()

    object TripDetailStateD : TripDetailState()

    object TripDetailStateE : TripDetailState()

    object TripDetailStateF : TripDetailState()

    object TripDetailStateG : TripDetailState()

    object TripDetailStateH : TripDetailState()
}
