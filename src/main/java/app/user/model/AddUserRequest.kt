package app.user.model

/**
 * Body of users/add: the device identifier and its kind, the app set id, the instance id (the id
 * that the server stores) and the notification type.
 */
data class AddUserRequest(
    val deviceId: String?,
    val deviceIdType: String,
    val appId: String,
    val instanceId: String,
    val notificationType: String
)
