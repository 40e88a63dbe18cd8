package event

/** Posted by BusinessCardDialog: confirm is true for its confirm button, false for cancel. */
class BusinessCardClickEvent(val confirm: Boolean)
