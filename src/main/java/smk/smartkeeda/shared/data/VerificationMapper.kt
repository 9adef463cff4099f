/*
 * Turns a VerifyDto's id and token into a VerificationAuth, and lists are mapped by BaseMapper's
 * default overload.
 */
package smk.smartkeeda.shared.data

import smk.smartkeeda.shared.BaseMapper

class VerificationMapper : BaseMapper<VerifyDto, VerificationAuth> {
    override fun mapToDomain(dto: VerifyDto): VerificationAuth {
        return VerificationAuth(
            userId = dto.id,
            token = dto.token
        )
    }
}
