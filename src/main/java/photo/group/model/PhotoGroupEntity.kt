package photo.group.model

/**
 * groupId defaults to 0 and groupName to null until assigned.
 */
data class PhotoGroupEntity(var groupId: Int = 0, var groupName: String? = null)
