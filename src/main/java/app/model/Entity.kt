/*
 * Wraps a payload of any type with a numeric code and a message.
 */
package app.model

data class Entity<T> (val code: Int,val message: String,val result: T)
