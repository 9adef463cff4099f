package smk.smartkeeda.data.mapper.book

import smk.smartkeeda.data.dto.book.AppProductDto
import smk.smartkeeda.domain.entities.book.BookDetail
import smk.smartkeeda.shared.BaseMapper

class BookDetailMapper : BaseMapper<AppProductDto, BookDetail> {

    override fun mapToDomain(dto: AppProductDto) : BookDetail {
        // Discount is taken from cutingPrice and netAmount from price. packageId is fixed at 1 for
        // every product.
        return BookDetail(
            name=dto.name,
            discount= dto.cutingPrice,
            netAmount = dto.price,
            packageId = 1
        )
    }

}
