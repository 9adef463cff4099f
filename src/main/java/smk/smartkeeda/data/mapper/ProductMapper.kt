/*
 * Maps a book cart reply to ProductCartModel. It copies the totals, turns a missing coupon code
 * into an empty string, and rebuilds each product as a ProductModel in reply order.
 */
package smk.smartkeeda.data.mapper

import smk.smartkeeda.data.dto.book.ProductCartDto
import smk.smartkeeda.domain.entities.book.ProductCartModel
import smk.smartkeeda.domain.entities.book.ProductModel
import smk.smartkeeda.shared.BaseMapper
import smk.smartkeeda.ui.util.smartDiBookImage

class ProductMapper : BaseMapper<ProductCartDto, ProductCartModel> {
    override fun mapToDomain(dto: ProductCartDto): ProductCartModel {
        // The totals are copied as they come and are not recomputed from the products. A product
        // with a null imageUrl gets the first entry of smartDiBookImage, and first() throws
        // NoSuchElementException if that list is empty.
        return ProductCartModel(
            orderId = dto.orderId,
            totalMainPrice = dto.totalMainPrice,
            totalPrice = dto.totalPrice,
            totalDiscount = dto.totalDiscount,
            couponCode = dto.couponCode ?: "",
            products = dto.products.map { product ->
                ProductModel(
                    id = product.id,
                    name = product.name,
                    quantity = product.quantity,
                    price = product.price,
                    totalPrice = product.totalPrice,
                    imageUrl = product.imageUrl ?: smartDiBookImage.first()
                )
            }
        )
    }
}
