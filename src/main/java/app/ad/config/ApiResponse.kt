/*
 * Wraps an API reply's status code, message and generically typed result payload.
 */
package app.ad.config

/**
 * API 响应数据模型
 */
data class ApiResponse<T>(
    val code: Int,
    val message: String,
    val result: T
) {
    override fun toString(): String = "Entity(code=$code, message=$message, result=$result)"
}
