package app.config2

/**
 * This class has no members, so every instance carries no state.
 */
class EmptyHolder {
}
