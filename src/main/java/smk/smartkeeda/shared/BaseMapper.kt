/*
 * Contract for mapping a transfer object, or a list of them, to a domain type.
 */
package smk.smartkeeda.shared

interface BaseMapper<Input, Output> {
    fun mapToDomain(dto: Input): Output
    /**
     * Maps each element through the single-item overload in order; an empty list gives an empty
     * list.
     */
    fun mapToDomain(dto: List<Input>): List<Output> = dto.map { mapToDomain(it) }
}
