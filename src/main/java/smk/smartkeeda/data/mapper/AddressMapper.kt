/*
 * Converts an address DTO into the domain AddressModel by copying its eight fields by position,
 * with no defaults or checks.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.book.AddressDto
import smk.smartkeeda.domain.entities.AddressModel
import smk.smartkeeda.shared.BaseMapper

class AddressMapper: BaseMapper<AddressDto, AddressModel> {
    override fun mapToDomain(dto: AddressDto): AddressModel{
        return AddressModel(
            dto.id, dto.fullName, dto.mobileNo, dto.pinCode, dto.address1,dto.landmark, dto.city, dto.state
        )
    }
}
