/*
 * Sealed state wrapper. Success carries data, Error carries a message, and Loading and
 * NetworkError carry neither.
 */
package smk.smartkeeda.network

sealed class Responce<A>(var data: A? = null, val error:String?=null){
    class Success<A>(data: A? = null):Responce<A>(data)
    class Error<A>(errorMesseage: String):Responce<A>(error = errorMesseage)
    class Loading<A>:Responce<A>()
    class NetworkError<A>:Responce<A>()
}
