package support.util

import javax.lang.model.SourceVersion

/**
 * Accepts a dotted qualified name built from identifiers; a keyword or an empty string fails.
 */
fun String.isValidName(): Boolean = SourceVersion.isName(this)
/**
 * Null or invalid names fall back to a positional name, e.g. index 2 gives "p2".
 */
internal fun String?.paramNameOrDefault(argIndex: Int) =
    if (this != null && isValidName()) this else "p$argIndex"
