package smk.smartkeeda.data.mapper.book

import smk.smartkeeda.data.dto.book.AppProductDto
import smk.smartkeeda.domain.entities.book.BookDetail
import smk.smartkeeda.shared.BaseMapper

class BookDetailMapper : BaseMapper<AppProductDto, BookDetail> {

    override fun mapToDomain(dto: AppProductDto) : BookDetail {
        // The cutting price is taken from cutingPrice and the final price from price. The maximum
        // quantity is fixed at 1 for every product.
        return BookDetail(
            title=dto.name,
            cuttingPrice= dto.cutingPrice,
            finalPrice = dto.price,
            maxQuantity = 1
        )
    }

}
