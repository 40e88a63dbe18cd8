/*
 * Parses Java version strings into major, minor and optional update numbers and orders them.
 * parseOrNull accepts both the legacy "1.x.y_z" form, where the second token becomes the major
 * number, and the newer "N.M…" form; parse wraps it and throws instead of returning null. The
 * current property reads the running JVM's property on every access. Ordering is built from nested
 * comparators: UpdateComparator asks MinorComparator, which asks MajorComparator, so a later field
 * is looked at only when all earlier ones tie.
 */
package app.database.migration

import java.util.Comparator
import u00.g_2

data class SimpleJavaVersion(
    val major: Int,
    val minor: Int,
    val update: Int? = null,
) : Comparable<SimpleJavaVersion> {

    companion object {
        /**
         * Recomputed on each read; null when the property is missing or cannot be parsed.
         */
        val current: SimpleJavaVersion?
            get() = parseOrNull(System.getProperty("java.runtime.version"))

        val JAVA_11 = SimpleJavaVersion.parse("11.0.0")
        val EMPTY = SimpleJavaVersion(0, 0)

        fun parse(version: String): SimpleJavaVersion {
            return parseOrNull(version)
                ?: throw IllegalArgumentException("Unable to parse Java version $version")
        }

        // Keeps the characters before the first non-digit one.
        private fun String.leadingDigits(): String {
            // An empty receiver returns "", and the caller's toInt then throws
            // NumberFormatException, which parseOrNull turns into null.
            for (i in indices) {
                val c = this[i]
                if (!c.isDigit()) {
                    return this.substring(0, i)
                }
            }
            return this
        }

        fun parseOrNull(version: String?): SimpleJavaVersion? {
            if (version == null) return null
            // Splits on dots only, so "11.0.2+9" gives ["11", "0", "2+9"].
            val tokens = version.split(*".".toCharArray())
            try {
                if (tokens.size == 1) {
                    // A single token such as "17+35" keeps only its leading digits, giving major
                    // 17, minor 0 and a null update.
                    return SimpleJavaVersion(tokens[0].leadingDigits().toInt(), 0)
                }
                // Legacy form: "1.8.0_292-b10" gives the tokens ["1", "8", "0_292-b10"]; the
                // suffix after '-' is dropped and "0_292" is split on '_', giving
                // SimpleJavaVersion(8, 0, 292).
                return if (tokens[0] == "1") {
                    // A legacy string with fewer than three tokens, such as "1.8", yields null.
                    if (tokens.size < 3) null else {
                        val minor = tokens[1]
                        val lastTokens = tokens[2].substringBefore('-').split(*"_".toCharArray())
                        // Without exactly one underscore in the third token, for example "1.8.0",
                        // the result is null.
                        if (lastTokens.size != 2) null else {
                            SimpleJavaVersion(
                                minor.toInt(),
                                lastTokens[0].toInt(),
                                lastTokens[1].toInt()
                            )
                        }
                    }
                } else {
                    // Modern form: "11.0.2+9" gives major 11 and minor 0; tokens after the second
                    // are ignored, so update stays null.
                    SimpleJavaVersion(tokens[0].toInt(), tokens[1].leadingDigits().toInt())
                }
            } catch (e: NumberFormatException) { }
            // Reached only when a toInt call threw, so any non-numeric major or update part yields
            // null.
            return null
        }
    }

    // Orders by major, then minor, then update.
    override fun compareTo(other: SimpleJavaVersion): Int {
        // A new comparator chain is built on every call; how updates are ordered, null updates
        // included, comes entirely from the Comparator<Int?> passed as the second argument.
        return UpdateComparator(MinorComparator(MajorComparator()), g_2.s(g_2.q())).compare(this, other)
    }

    class MajorComparator : Comparator<SimpleJavaVersion> {
        override fun compare(o1: SimpleJavaVersion, o2: SimpleJavaVersion): Int {
            return compareValues(o1.major, o2.major)
        }
    }

    /**
     * Wraps the major comparator and falls through to minor only when the majors are equal.
     */
    class MinorComparator(val major: Comparator<SimpleJavaVersion>) : Comparator<SimpleJavaVersion> {
        override fun compare(o1: SimpleJavaVersion, o2: SimpleJavaVersion): Int {
            val majorComparison = major.compare(o1, o2)
            if (majorComparison != 0) {
                return majorComparison;
            }
            return compareValues(o1.minor, o2.minor)
        }
    }

    /**
     * Applies the updates comparator only after both the major and the minor numbers tie.
     */
    class UpdateComparator(val minor: Comparator<SimpleJavaVersion>, val updates: Comparator<Int?>) : Comparator<SimpleJavaVersion> {
        override fun compare(o1: SimpleJavaVersion, o2: SimpleJavaVersion): Int {
            val minorCompare = minor.compare(o1, o2)
            if (minorCompare != 0) {
                return minorCompare
            }
            return updates.compare(o1.update, o2.update)
        }
    }
}
