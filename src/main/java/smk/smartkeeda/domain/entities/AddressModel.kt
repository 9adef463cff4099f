/*
 * Holds one contact address, with every field defaulting to empty or zero, and formats it as a
 * single line.
 */
package smk.smartkeeda.domain.entities

data class AddressModel(
    val id : String = "",
    val fullName: String = "",
    val mobileNo: String = "",
    val pinCode: Int = 0,
    val address1: String = "",
    val landmark: String = "",
    val city: String = "",
    val state: String = "",
){
    fun getFullAddress():String{
    var fullAdd = ""
    if(address1.isNotBlank()){
        fullAdd = "$address1, "
    }
    if(landmark.isNotBlank()){
        fullAdd += "$landmark, "
    }
    if(city.isNotBlank()){
        fullAdd += "$city, "
    }
    if(state.isNotBlank()){
        fullAdd += "$state, "
    }
    // Example: address1 "5 Hill Rd", city "Agra", pinCode 282001 and the rest blank give "5 Hill
    // Rd, Agra, 282001".
    if(pinCode > 0){
        fullAdd += "$pinCode"
    }
    return fullAdd
}
}
