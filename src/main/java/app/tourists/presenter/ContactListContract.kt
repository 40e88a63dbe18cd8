package app.tourists.presenter

/**
 * The contact lists' presenter contract (ContactPresenter): the pages' presenter type
 * ContactListView, with nothing more.
 */
interface ContactListContract : ContactListView
