package app.placeholder

/**
 * Declares no members and holds no state.
 */
class Placeholder {
}
