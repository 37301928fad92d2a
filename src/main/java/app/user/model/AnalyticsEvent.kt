package app.user.model

/**
 * The session event sent to users/session: who (userId, the id users/add stored), how the app
 * was reached (medium, source), what (category) and where (countryCode).
 */
data class AnalyticsEvent(
    val userId: String?,
    val medium: String?,
    val source: String?,
    val category: String?,
    val countryCode: String?
)
