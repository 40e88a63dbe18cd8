package support.util

/**
 * Constant kept private so callers read it only through getIssueTrackerUrl.
 */
private const val issueTrackerUrl = "https://issuetracker.google.com/issues/new?component=413107"

fun getIssueTrackerUrl(): String = issueTrackerUrl
