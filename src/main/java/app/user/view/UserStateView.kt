package app.user.view

import app.refresh.Refreshable

/**
 * This adds no members, so a user state screen offers only what Refreshable declares.
 */
interface UserStateView : Refreshable
