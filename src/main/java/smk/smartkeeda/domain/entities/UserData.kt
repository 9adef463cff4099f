package smk.smartkeeda.domain.entities

/**
 * The user shown in the live drill header.
 */
data class UserData(
    val name: String?,
    val phone: String?
)
