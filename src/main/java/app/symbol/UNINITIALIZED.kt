package app.symbol

/**
 * Marks a value not yet set, so that null stays an ordinary value.
 */
object UNINITIALIZED
